/*
 * Immutable, serializable pairing of a commodity string with its contract list, stored by
 * reference and exposing no getters.
 */
package com.talsaza.femas.estar.bean;

import java.io.Serializable;
import java.util.List;

public class EsCommodity implements Serializable {
    private final String commodity;

     private final List<EsContract> contracts;

    public EsCommodity(String commodity, List<EsContract> contracts) {
        this.commodity = commodity;
        this.contracts = contracts;
    }
}
