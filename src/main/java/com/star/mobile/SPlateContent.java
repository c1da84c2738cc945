/*
 * Holds a plate number, a char attribute and a plate code as one entry. toPlateContent copies
 * these three fields unchanged into a new quote PlateContent. No field is validated.
 */
package com.star.mobile;

import com.zenbenia.data.quote.bean.PlateContent;

public class SPlateContent {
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

    /**
     * contAttr passes through as the raw char, or char value 0 if it was never set.
     */
    public PlateContent toPlateContent() {
        PlateContent plateContent = new PlateContent();
        plateContent.setContAttr(this.contAttr);
        plateContent.setPlateCode(this.plateCode);
        plateContent.setPlateNo(this.plateNo);
        return plateContent;
    }
}
