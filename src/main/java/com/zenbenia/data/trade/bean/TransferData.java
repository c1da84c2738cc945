package com.zenbenia.data.trade.bean;

/**
 * A bank-futures transfer and its state.
 */
public class TransferData {

    /**
     * A plain holder: setters store what they are given without checks. Unset text reads null,
     * numbers read 0 and codes read '\0'.
     */
    private String addressNo;

    private String bankAccount;

    /**
     * The fees and transFund are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004. Round, or
     * compare with a tolerance, before showing or matching amounts.
     */
    private double bankFee;

    private String bankNo;

    /**
     * The bank and futures serial ids are separate longs; a zero id cannot be told apart from one
     * never set.
     */
    private long bankSerialId;

    private String companyNo;

    private String currencyNo;

    private int errorCode;

    private String errorText;

    private double futureFee;

    private long futureSerialId;

    /**
     * initiator, transDirect and transState are raw one-character codes passed through unchanged.
     */
    private char initiator;

    private char transDirect;

    private double transFund;

    private char transState;

    private String transTime;

    private String userNo;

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
}
