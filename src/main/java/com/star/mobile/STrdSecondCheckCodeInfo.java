/*
 * Holds a send type and a send account, and toTrdSecondCheckCodeInfo copies both into a new
 * TrdSecondCheckCodeInfo; StarApiAndroid.S_GetSMSAuthMethod accepts an instance of this class.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.TrdSecondCheckCodeInfo;

public class STrdSecondCheckCodeInfo {
	private char sendType;
	private String sendAccount;

	public String getSendAccount() {
		return sendAccount;
	}

	public char getSendType() {
		return sendType;
	}

	public void setSendAccount(String sendAccount) {
		this.sendAccount = sendAccount;
	}

	public void setSendType(char sendType) {
		this.sendType = sendType;
	}

	public TrdSecondCheckCodeInfo toTrdSecondCheckCodeInfo() {
		TrdSecondCheckCodeInfo info = new TrdSecondCheckCodeInfo();
		info.setSendType(sendType);
		info.setSendAccount(sendAccount);
		return info;
	}

}
