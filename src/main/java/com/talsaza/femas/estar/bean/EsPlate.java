package com.talsaza.femas.estar.bean;

import java.io.Serializable;

/**
 * A plate as the page lists it: number, name and the number of its parent plate.
 */
public class EsPlate implements Serializable {
    /**
     * Fields are final and set only in the constructor, so a plate stays the same after being
     * handed on as Serializable.
     */
    private final String plateNo;

    private final String plateName;

    private final String parentPlateNo;

    public EsPlate(String plateNo, String plateName, String parentPlateNo) {
        this.plateNo = plateNo;
        this.plateName = plateName;
        this.parentPlateNo = parentPlateNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getParentPlateNo() {
        return parentPlateNo;
    }
}
