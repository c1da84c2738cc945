/*
 * Holds one account's funds record for a currency, together with a fixed table of up to 128 extra
 * money fields, and converts it to the data-layer MoneyData bean. setDataEx fills the table from
 * the front. toMoneyData converts each filled slot with SMoneyField.toMoneyField. The address
 * number is kept here but is not passed to the bean.
 */
package com.star.mobile;

import com.zenbenia.data.trade.bean.MoneyData;
import com.zenbenia.data.trade.bean.MoneyField;

public class SMoneyData
{
    private String companyNo;                /* 公司编号 */
    private String addressNo;                /* 地址代号 */
    private String userNo;                   /* 资金账号 */
    private String currencyGroupNo;          /* 货币组 */
    private String currencyNo;               /* 币别 */
    private double exchangeRate;            /* 汇率 */

    /**
     * The table is allocated once with 128 slots and never replaced. getDataEx returns this live
     * array, so writes through it change this record.
     */
    private SMoneyField[] dataEx = new SMoneyField[128];/* 扩展字段 */

    public SMoneyData()
    {

    }

    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getCurrencyGroupNo() {
        return currencyGroupNo;
    }

    public String getCurrencyNo() {
        return currencyNo;
    }

    public SMoneyField[] getDataEx() {
        return dataEx;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setCurrencyGroupNo(String currencyGroupNo) {
        this.currencyGroupNo = currencyGroupNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public void setDataEx(SMoneyField[] ext)
    {
        // copy into the fixed-size array, at most 128 entries
        short len;
        // ext must not be null. Its entries are stored by reference, and table slots past its
        // length keep whatever they held before.
        len = (short) ext.length;
        // Example: 200 entries are cut to 128, while 5 entries fill slots 0 to 4.
        len = (short)(len > 128 ? 128 : len);
        for(short i = 0; i < len; i++)
        {
            this.dataEx[i] = ext[i];
        }

    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public MoneyData toMoneyData()
    {
        MoneyData moneyData = new MoneyData();

        moneyData.setCompanyNo(companyNo);
        moneyData.setUserNo(userNo);
        moneyData.setCurrencyGroupNo(currencyGroupNo);
        moneyData.setCurrencyNo(currencyNo);
        moneyData.setExchangeRate(exchangeRate);

        // The result always has 128 slots, matching the table. A null slot stays null, so a record
        // given 5 fields yields 5 beans followed by 123 nulls.
        MoneyField[] ext = new MoneyField[dataEx.length];
        for(int i = 0; i < dataEx.length; i++)
        {
            if(dataEx[i] != null)
            {
                ext[i] = dataEx[i].toMoneyField();
            }
        }

        moneyData.setDataEx(ext);

        return moneyData;
    }
}
