/*
 * Ties a plate number to a plate code with one char attribute. Its string form is just the plate
 * number, so lists and logs show it by that number.
 */
package com.zenbenia.data.quote.bean;

public class PlateContent {

    private String plateNo;

    private char contAttr;

    private String plateCode;

    public char getContAttr() {
        return contAttr;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setContAttr(char contAttr) {
        this.contAttr = contAttr;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    @Override
    public String toString() {
        // Gives back plateNo unchanged, which is null when it was never set.
        return getPlateNo();
    }
}
