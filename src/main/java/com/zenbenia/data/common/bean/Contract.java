package com.zenbenia.data.common.bean;

/**
 * A contract, e.g. "ZCE|F|SR|2405": exchange, commodity type, commodity and month. The type letter
 * (second part of the commodity code) tells futures ('F'), options ('O'), spreads ('S', 'M', and
 * their lower-case SPD forms) and stocks ('T') apart.
 */
public class Contract {

    // Exchanges whose orders carry an open/cover offset.
    private static final String[] DOMESTIC_EXCHANGES = {"ZCE", "DCE", "SHFE", "INE", "CFFEX", "GFEX", "SGE", "SSE", "SZSE"};

    /**
     * Null until set; a contract with no commodity falls back to this code when its type or
     * exchange is read.
     */
    private String contractNo;

    private String contractName;

    private Commodity commodity;

    public Commodity getCommodity() {
        return commodity;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * Splits the commodity code when there is one, otherwise the contract code, on '|'.
     * "ZCE|F|SR|2405" gives "ZCE" at index 0 and "F" at index 1. A missing code or part gives "",
     * never null or an index error.
     */
    private String getCodePart(int index) {
        String code = commodity != null && commodity.getCommodityNo() != null ? commodity.getCommodityNo() : contractNo;
        if (code == null) {
            return "";
        }
        // The bar is escaped because split takes a regular expression.
        String[] parts = code.split("\\|");
        return parts.length > index ? parts[index] : "";
    }

    public boolean isArbitrageContract() {
        String type = getCodePart(1);
        // Case is ignored here so the lower-case spread letters match as well.
        return "S".equalsIgnoreCase(type) || "M".equalsIgnoreCase(type);
    }

    public boolean isOptionContract() {
        // Case-sensitive: a lower-case "o" is not taken as an option.
        return "O".equals(getCodePart(1));
    }

    public boolean isStock() {
        return "T".equals(getCodePart(1));
    }

    /**
     * Any exchange part not in the list and not "SPD" counts as foreign, including an empty one
     * from a missing code.
     */
    public boolean isForeignContract() {
        String exchangeNo = getCodePart(0);
        for (String domestic : DOMESTIC_EXCHANGES) {
            if (domestic.equals(exchangeNo)) {
                return false;
            }
        }
        return !"SPD".equals(exchangeNo);
    }
}
