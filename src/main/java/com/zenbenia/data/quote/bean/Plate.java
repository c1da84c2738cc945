package com.zenbenia.data.quote.bean;

/**
 * A plate (a group in the quote menu); plates with no parent are first-level plates.
 */
public class Plate {

    /**
     * Null or empty marks a first-level plate; isFirstPlate treats the two the same.
     */
    private String parentPlateNo;

    private String plateName;

    private String plateNo;

    public String getParentPlateNo() {
        return parentPlateNo;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setParentPlateNo(String parentPlateNo) {
        this.parentPlateNo = parentPlateNo;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * Checks null before isEmpty, so an unset parent never throws here.
     */
    public boolean isFirstPlate() {
        return parentPlateNo == null || parentPlateNo.isEmpty();
    }
}
