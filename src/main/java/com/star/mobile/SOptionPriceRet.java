/*
 * Result holder for an option pricing calculation: the theoretical price of the call and of the
 * put, each with its delta, gamma, theta, vega and rho. It has no logic and no conversion method.
 * Every value is a double, set through its own setter after default construction and read back
 * unchanged.
 */
package com.star.mobile;

public class SOptionPriceRet
{
    /**
     * Values come in call and put pairs with matching names, so adding a new measure means a
     * field, getter and setter for each side.
     */
    private double callPrice;
    private double putPrice;
    /**
     * All fields start at 0.0, so a getter called before its setter returns 0.0 and gives no sign
     * that the value is missing.
     */
    private double callDelta;
    private double putDelta;
    private double callGamma;
    private double putGamma;
    private double callTheta;
    private double putTheta;
    private double callVega;
    private double putVega;
    private double callRho;
    private double putRho;

    public SOptionPriceRet() {

    }

    public double getCallDelta() {
        return callDelta;
    }

    public double getCallGamma() {
        return callGamma;
    }

    public double getCallPrice() {
        return callPrice;
    }

    public double getCallRho() {
        return callRho;
    }

    public double getCallTheta() {
        return callTheta;
    }

    public double getCallVega() {
        return callVega;
    }

    public double getPutDelta() {
        return putDelta;
    }

    public double getPutGamma() {
        return putGamma;
    }

    public double getPutPrice() {
        return putPrice;
    }

    public double getPutRho() {
        return putRho;
    }

    public double getPutTheta() {
        return putTheta;
    }

    public double getPutVega() {
        return putVega;
    }

    public void setCallDelta(double callDelta) {
        this.callDelta = callDelta;
    }

    public void setCallGamma(double callGamma) {
        this.callGamma = callGamma;
    }

    public void setCallPrice(double callPrice) {
        this.callPrice = callPrice;
    }

    public void setCallRho(double callRho) {
        this.callRho = callRho;
    }

    public void setCallTheta(double callTheta) {
        this.callTheta = callTheta;
    }

    public void setCallVega(double callVega) {
        this.callVega = callVega;
    }

    public void setPutDelta(double putDelta) {
        this.putDelta = putDelta;
    }

    public void setPutGamma(double putGamma) {
        this.putGamma = putGamma;
    }

    public void setPutPrice(double putPrice) {
        this.putPrice = putPrice;
    }

    public void setPutRho(double putRho) {
        this.putRho = putRho;
    }

    public void setPutTheta(double putTheta) {
        this.putTheta = putTheta;
    }

    public void setPutVega(double putVega) {
        this.putVega = putVega;
    }
}
