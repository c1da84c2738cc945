/*
 * Plain request holder for a user number, certificate type and number, phone number and email,
 * passed as is to StarApiAndroid.S_VerCertificationQry; unlike its sibling classes it has no
 * conversion method.
 */
package com.star.mobile;

public class SVerifyIdentityReq {
	private String userNo;
	private char certificateType;
	private String certificateNo;
	private String phoneNumber;
	private String email;

	public String getCertificateNo() {
		return certificateNo;
	}

	public char getCertificateType() {
		return certificateType;
	}

	public String getEmail() {
		return email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public void setCertificateType(char certificateType) {
		this.certificateType = certificateType;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

}
