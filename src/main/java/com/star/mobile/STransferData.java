/*
 * Mutable holder for one bank transfer record: seventeen fields, each with a plain getter and
 * setter, plus toTransferData, which copies every field into a new TransferData from the trade
 * bean package. Callers fill an instance through the setters in any order and convert it when a
 * TransferData is needed; nothing is validated or derived along the way.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.TransferData;

public class STransferData {
	/**
	 * String fields left unset stay null and are copied across as null.
	 */
	private String companyNo;
	private String userNo;
	private String addressNo;
	private String bankNo;
	private String bankAccount;
	private String currencyNo;
	private char transDirect;
	private double transFund;
	private char transState;
	private long bankSerialId;
	private long futureSerialId;
	private String transTime;
	private double bankFee;
	private double futureFee;
	private int errorCode;
	private String errorText;
	private char initiator;

	public String getAddressNo() {
		return addressNo;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public double getBankFee() {
		return bankFee;
	}

	public String getBankNo() {
		return bankNo;
	}

	public long getBankSerialId() {
		return bankSerialId;
	}

	public String getCompanyNo() {
		return companyNo;
	}

	public String getCurrencyNo() {
		return currencyNo;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorText() {
		return errorText;
	}

	public double getFutureFee() {
		return futureFee;
	}

	public long getFutureSerialId() {
		return futureSerialId;
	}

	public char getInitiator() {
		return initiator;
	}

	public char getTransDirect() {
		return transDirect;
	}

	public double getTransFund() {
		return transFund;
	}

	public char getTransState() {
		return transState;
	}

	public String getTransTime() {
		return transTime;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setAddressNo(String addressNo) {
		this.addressNo = addressNo;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBankFee(double bankFee) {
		this.bankFee = bankFee;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public void setBankSerialId(long bankSerialId) {
		this.bankSerialId = bankSerialId;
	}

	public void setCompanyNo(String companyNo) {
		this.companyNo = companyNo;
	}

	public void setCurrencyNo(String currencyNo) {
		this.currencyNo = currencyNo;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public void setFutureFee(double futureFee) {
		this.futureFee = futureFee;
	}

	public void setFutureSerialId(long futureSerialId) {
		this.futureSerialId = futureSerialId;
	}

	public void setInitiator(char initiator) {
		this.initiator = initiator;
	}

	public void setTransDirect(char transDirect) {
		this.transDirect = transDirect;
	}

	public void setTransFund(double transFund) {
		this.transFund = transFund;
	}

	public void setTransState(char transState) {
		this.transState = transState;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	/**
	 * Builds a fresh TransferData on every call, so later setter calls on this object do not alter
	 * one already returned. Primitives are copied by value and String references are shared, which
	 * cannot leak changes because strings are immutable. Any field added to this class has to be
	 * added here too, or the conversion drops it.
	 */
	public TransferData toTransferData() {
		TransferData data = new TransferData();
		data.setCompanyNo(companyNo);
		data.setUserNo(userNo);
		data.setAddressNo(addressNo);
		data.setBankNo(bankNo);
		data.setBankAccount(bankAccount);
		data.setCurrencyNo(currencyNo);
		data.setTransDirect(transDirect);
		data.setTransFund(transFund);
		data.setTransState(transState);
		data.setBankSerialId(bankSerialId);
		data.setFutureSerialId(futureSerialId);
		data.setTransTime(transTime);
		data.setBankFee(bankFee);
		data.setFutureFee(futureFee);
		data.setErrorCode(errorCode);
		data.setErrorText(errorText);
		data.setInitiator(initiator);
		return data;
	}

}
