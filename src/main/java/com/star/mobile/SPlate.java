/*
 * Holds a plate's number, name and parent plate number as three strings, and toPlate copies all
 * three into a new quote Plate object. The parent number refers to another plate by its number,
 * and nothing here checks that such a plate exists.
 */
package com.star.mobile;

import com.zenbenia.data.quote.bean.Plate;

public class SPlate {
    private String plateNo;
    private String plateName;
    private String parentPlateNo;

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
     * Returns a new Plate on each call; null fields pass through as null.
     */
    public Plate toPlate() {
        Plate plate = new Plate();
        plate.setParentPlateNo(this.parentPlateNo);
        plate.setPlateName(this.plateName);
        plate.setPlateNo(this.plateNo);
        return plate;
    }
}
