/*
 * Extends the condition fields of SPOrderInsert with an order number, insert and update times, a
 * state code, error details and an array of state entries. toOrder builds a new MonitorOrder from
 * part of this data: the contract, error fields, number, times and state, plus priceMax1,
 * priceMin1 and both growth-width bounds, and it converts each state entry through
 * SPMonitorStateData.toOrderState. toOrder does not copy priceMax2, priceMin2, the position and
 * volume bounds, the growth-speed bounds, the count, the remark, the limit flags or lastVol.
 */
package com.star.mobile;

import com.zenbenia.data.common.bean.MonitorOrder;
import com.zenbenia.data.common.bean.MonitorStateData;

public class SPMonitorOrder extends SPOrderInsert {
    private String orderNo;
    private String insertDateTime;
    private String updateDateTime;
    private char orderState;
    private int errorCode;
    private String errorText;
    private SPMonitorStateData[] data;

    public SPMonitorStateData[] getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getInsertDateTime() {
        return insertDateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public char getOrderState() {
        return orderState;
    }

    public String getUpdateDateTime() {
        return updateDateTime;
    }

    public void setData(SPMonitorStateData[] data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setInsertDateTime(String insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(char orderState) {
        this.orderState = orderState;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public MonitorOrder toOrder() {
        MonitorOrder order = new MonitorOrder();
        order.setContractNo(this.getContractNo());
        order.setErrorCode(this.errorCode);
        order.setErrorText(this.errorText);
        order.setOrderNo(this.orderNo);
        order.setInsertDateTime(this.insertDateTime);
        order.setUpdateDateTime(this.updateDateTime);
        order.setOrderState(this.orderState);
        // Inherited values are read through getters because SPOrderInsert keeps its fields
        // private; a bound that was never set still holds the constructor value 0xFFFFFFFFL.
        order.setPriceMax1(this.getPriceMax1());
        order.setPriceMin1(this.getPriceMin1());
        order.setGrowthWidthMax(this.getGrowthWidthMax());
        order.setGrowthWidthMin(this.getGrowthWidthMin());

        // A null array leaves the MonitorOrder data unset; an empty array yields an empty
        // MonitorStateData array.
        if (null != this.data) {
            int state_len = data.length;
            MonitorStateData[] state = new MonitorStateData[state_len];
            for (int i = 0; i < state_len; i++) {
                SPMonitorStateData state_data = this.data[i];
                if (null == state_data) {
                    // Stops at the first null entry, so later slots of state stay null even when
                    // later source entries are non-null; for example, [a, null, b] gives [a',
                    // null, null].
                    break;
                }
                state[i] = state_data.toOrderState();
            }
            order.setData(state);
        }
        return order;
    }
}
