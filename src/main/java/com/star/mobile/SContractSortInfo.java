/*
 * Groups an array of SContractSortData entries with a count and a sort type char, and turns the
 * whole set into a ContractSortInfo by converting each entry in array order.
 */
package com.star.mobile;

import com.zenbenia.data.quote.bean.ContractSortData;
import com.zenbenia.data.quote.bean.ContractSortInfo;

public class SContractSortInfo {

    /**
     * Stored apart from sortData.length and never checked against it.
     */
    private int count;
    private char sortType;
    private SContractSortData[] sortData;

    public int getCount() {
        return count;
    }

    public SContractSortData[] getSortData() {
        return sortData;
    }

    public char getSortType() {
        return sortType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSortData(SContractSortData[] sortData) {
        this.sortData = sortData;
    }

    public void setSortType(char sortType) {
        this.sortType = sortType;
    }


    public ContractSortInfo toContractSortInfo() {
        ContractSortInfo info = new ContractSortInfo();
        info.setCount(getCount());
        info.setSortType(getSortType());
        // The output array takes sortData.length, not count, and a null sortData or null element
        // throws NullPointerException; with 3 entries and count 2, all 3 are still converted.
        ContractSortData[] datas = new ContractSortData[sortData.length];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = sortData[i].toContractSortData();
        }
        info.setSortData(datas);
        return info;
    }
}
