/*
 * Result of a contract sort: the sort type, an array of contract/value entries and a count.
 */
package com.zenbenia.data.quote.bean;

public class ContractSortInfo {

    /**
     * Stored apart from sortData and never checked against its length, so callers that loop should
     * not assume the two match.
     */
    private int count;

    private char sortType;

    private ContractSortData[] sortData;

    public int getCount() {
        return count;
    }

    public ContractSortData[] getSortData() {
        return sortData;
    }

    public char getSortType() {
        return sortType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSortData(ContractSortData[] sortData) {
        this.sortData = sortData;
    }

    public void setSortType(char sortType) {
        this.sortType = sortType;
    }
}
