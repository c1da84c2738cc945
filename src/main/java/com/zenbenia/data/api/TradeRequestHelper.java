/*
 * Translates the app's trade beans into calls on the native trading library and turns its packed
 * results back into beans. Most methods first check EsDataApi.isContainTrade and return a sentinel
 * (-1000, 0 or null) when it is false. They then validate input, copy bean fields into
 * StarApiAndroid request structs or ObjectToByteUtil byte arrays, and return the native status or
 * the value written into a JNILongPoint. Query methods unpack SByteObject results, which hold
 * getNum() fixed-length records of getLen() bytes, through ByteToObjectUtil. Order entry passes
 * prices through roundPrice, and available quantity comes from a summed position reduced by
 * working orders in getSinglePositionQty and adjustAvailableQty.
 */
package com.zenbenia.data.api;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zenbenia.crypto.ReportUtils;
import com.zenbenia.trade.cache.TradeDataManager;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.trade.bean.AvailableQty;
import com.zenbenia.data.trade.bean.BankBalanceQry;
import com.zenbenia.data.trade.bean.BankTransferReq;
import com.zenbenia.data.trade.bean.BillConfirmReq;
import com.zenbenia.data.trade.bean.CalOpenCoverParam;
import com.zenbenia.data.trade.bean.CertificationSecondReq;
import com.zenbenia.data.trade.bean.CloudTradeCompany;
import com.zenbenia.data.trade.bean.DepositParam;
import com.zenbenia.data.trade.bean.FeeParam;
import com.zenbenia.data.trade.bean.InsertOrder;
import com.zenbenia.data.trade.bean.MatchData;
import com.zenbenia.data.trade.bean.MoneyData;
import com.zenbenia.data.trade.bean.OpenCompanyInfo;
import com.zenbenia.data.trade.bean.OrderData;
import com.zenbenia.data.trade.bean.PositionData;
import com.zenbenia.data.trade.bean.PushClientInfo;
import com.zenbenia.data.trade.bean.SASXParam;
import com.zenbenia.data.trade.bean.TradeLogin;
import com.zenbenia.data.trade.bean.TrdSecondCheckCodeInfo;
import com.zenbenia.data.trade.bean.VerifyIdentityReq;
import com.zenbenia.data.util.ByteToObjectUtil;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.ObjectToByteUtil;
import com.zenbenia.data.util.ParseUtil;
import com.star.mobile.JNILongPoint;
import com.star.mobile.SBankBalanceQry;
import com.star.mobile.SBankTransferReq;
import com.star.mobile.SBillConfirmReq;
import com.star.mobile.SBillQryReq;
import com.star.mobile.SByteObject;
import com.star.mobile.SCertificationSecondReq;
import com.star.mobile.SOpenCompanyInfo;
import com.star.mobile.SOrderDelete;
import com.star.mobile.SOrderInsert;
import com.star.mobile.SOrderModify;
import com.star.mobile.SPushClientInfo;
import com.star.mobile.STradeLogin;
import com.star.mobile.STrdSecondCheckCodeInfo;
import com.star.mobile.SVerifyIdentityReq;
import com.star.mobile.StarApiAndroid;
import com.star.mobile.UnixJNI;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Package-private holder of static methods with no fields of its own; the only shared state it
 * touches is the TradeDataManager singleton, updated after accepted cancels and modifies and after
 * successful login or logout.
 */
class TradeRequestHelper {

    /**
     * Parses the text as a decimal or fractional price, then snaps it to the commodity's tick
     * grid. ret is the grid point below the value (or on it, for positive values) and priceUp the
     * point above (or on it, for negative values). If the typed text already equals one of them
     * once formatted, that one is kept; otherwise the direction decides. Returns 0 for a null
     * contract or price, for unparsable text and for a value of zero.
     */
    static double roundPrice(Contract contract, String price, char direct) {
        double ret = 0;

        if (contract == null || price == null) {
            return ret;
        }

        Commodity commodity = contract.getCommodity();
        double priceTick = commodity.getPriceTick();
        int priceDeno = commodity.getPriceDeno();

        boolean bFraction = false;
        double value = 0;
        // Fractional reading applies only when the denominator is above 1 and the text starts with
        // a digit and has no decimal point, so negative or decimal input takes the plain branch.
        // With priceDeno 8, "3+5/8" drops "/8", splits into "3" and "5" and gives 3 + 5/8 = 3.625;
        // a bare "5" has no integer part and reads as 0 + 5/8 = 0.625.
        if (priceDeno > 1 && price.length() > 0 && Character.isDigit(price.charAt(0))
                && !price.contains(".")) {//分数报价
            String fractionPart = price;
            if (price.contains("/")) {
                // Only the text before the first slash is kept; the written denominator is ignored
                // in favour of priceDeno, and bFraction is passed on to formatPrice below.
                fractionPart = price.split("/")[0];
                bFraction = true;
            }

            String intPart = "0";
            if (fractionPart.contains("+")) {
                intPart = fractionPart.split("\\+")[0];
                fractionPart = fractionPart.split("\\+", -1)[1];
            }

            // The catch covers malformed parts such as "3+" where split leaves an empty second element.
            // That case raises NumberFormatException, which is caught here.
            try {
                value = Double.parseDouble(intPart) + Double.parseDouble(fractionPart) / priceDeno;
            } catch (NumberFormatException | NullPointerException e) {
                value = 0.0;
            }
        } else {
            try {
                value = Double.parseDouble(price);
            } catch (NumberFormatException | NullPointerException e) {
                value = 0.0;
            }
        }

        // The cast truncates toward zero, which is why the two signs need different arithmetic.
        // Tick 0.05 and value 10.07: 201.4 truncates to 201, so ret = 10.05 and priceUp = 202 ×
        // 0.05 = 10.10. Value -10.07: -201.4 truncates to -201, so ret = -202 × 0.05 = -10.10 and
        // priceUp = -201 × 0.05 = -10.05, again a lower and an upper grid point.
        int mutiple = (int) (value / priceTick);

        if (value > 0) {//正数下调价
            ret = mutiple * priceTick;
            mutiple++;
        } else if (value < 0) {
            ret = (mutiple - 1) * priceTick;
        } else {//零不调整
            return ret;
        }

        double priceUp = mutiple * priceTick;

        // Both candidates are formatted the same way so that they can be compared with the text
        // the caller passed in.
        String priceStr = EsDataApi.formatPrice(commodity, ret, bFraction);
        String priceUpStr = EsDataApi.formatPrice(commodity, priceUp, bFraction);

        // Plain decimal text is compared numerically, so differences such as trailing zeros do not
        // matter; fractional text is compared as strings, against both the formatted candidate and
        // the raw double text. In the 10.07 example neither candidate equals the input, so the
        // choice falls through to the direction test at the end.
        if ((!price.contains("+") && !price.contains("/"))
                && (!priceStr.contains("+") && !priceStr.contains("/"))) {
            double originalNumber = Double.parseDouble(price);

            if (originalNumber == Double.parseDouble(priceStr)) {
                return ret;//已经符合规则下调的价格
            } else if (originalNumber == Double.parseDouble(priceUpStr)) {
                return priceUp;//已经符合规则上调的价格
            }
        } else if (price.equals(priceStr) || String.valueOf(ret).equals(price)) {
            return ret;
        } else if (price.equals(priceUpStr) || String.valueOf(priceUp).equals(price)) {
            return priceUp;
        }

        // 'B' takes the lower grid point and any other char, including 'S', takes the upper one,
        // so with tick 0.05 a buy at 10.07 is sent at 10.05 and a sell at 10.10.
        return (direct == 'B' ? ret : priceUp);
    }

    /**
     * Shared body of cancelOrder ('C'), revokeOrder ('R') and suspendOrder ('S'). Copies the
     * identifying fields of the existing order into an SOrderDelete tagged with the action type
     * and sends it. On a 0 status the order is refreshed through TradeDataManager.updateOrder and
     * the value the native call wrote into info is returned as an int; on any other status that
     * code is logged and returned unchanged.
     */
    private static int deleteTradeOrder(char orderActionType, OrderData order) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (order == null) {
            return -1030;
        }

        // Risk orders are refused only for the 'C' action; the same order can still be sent with
        // 'R' or 'S'.
        if (order.isRiskOrder() && orderActionType == 'C') {
            //风险单无法撤单
            return -1030;
        }

        SOrderDelete sOrderDelete = new SOrderDelete();
        sOrderDelete.setCompanyNo(order.getCompanyNo());
        sOrderDelete.setContractNo(order.getContractNo());
        sOrderDelete.setOrderNo(order.getOrderNo());
        sOrderDelete.setOrderActionType(orderActionType);
        sOrderDelete.setStrategyType(order.getStrategyType());
        sOrderDelete.setUserNo(order.getUserNo());
        sOrderDelete.setAddressNo(order.getAddressNo());

        JNILongPoint info = new JNILongPoint();
        int ret = StarApiAndroid.S_OrderDelete(info, sOrderDelete);
        if (0 == ret) {
            // The cache is refreshed only when the native call returns 0; a rejected request
            // leaves TradeDataManager untouched.
            TradeDataManager.getInstance().updateOrder(order, true);
            return (int) info.getValue();
        }

        EsLog.d("EsTradeApi", "deleteTradeOrder ret = " + ret);
        return ret;
    }

    /**
     * Each bean converts itself with its own toS… method. The fresh JNILongPoint is never read
     * afterwards, so only the native status reaches the caller. transferBank and confirmBill below
     * follow the same pattern.
     */
    static int queryBankBalance(BankBalanceQry bankBalanceQry) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        SBankBalanceQry sBankBalanceQry = bankBalanceQry.toSBankBalanceQry();
        return StarApiAndroid.S_QryBankBalance(new JNILongPoint(), sBankBalanceQry);
    }

    /**
     * Same shape as queryBankBalance: guard, convert the bean, return the native status.
     */
    static int transferBank(BankTransferReq bankTransferReq) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        SBankTransferReq sBankTransferReq = bankTransferReq.toSBankTransferReq();
        return StarApiAndroid.S_BankTransfer(new JNILongPoint(), sBankTransferReq);
    }

    /**
     * Same shape as queryBankBalance, using the bill-confirm request.
     */
    static int confirmBill(BillConfirmReq billConfirmReq) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        SBillConfirmReq sBillConfirmReq = billConfirmReq.toSBillConfirmReq();
        return StarApiAndroid.S_BillConfirm(new JNILongPoint(), sBillConfirmReq);
    }

    /**
     * Sends an opening order. After the trade, null-order, null-contract, empty-contract-number
     * and negative-quantity checks, the order's fields are copied into SOrderInsert with the price
     * replaced by roundPrice's result and the offset forced to 'O'. A quantity of zero passes this
     * check, unlike in coverOrder, which needs it above zero. Returns the value written into info
     * when the status is 0, otherwise the native status.
     */
    static int openOrder(InsertOrder order) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (order == null) {
            return -1001;
        }
        Contract contract = order.getContract();
        if (contract == null) {
            return -1001;
        }
        String contractNo = contract.getContractNo();
        if (contractNo == null || contractNo.isEmpty()) {
            return -1001;
        }
        if (order.getOrderQty().compareTo(BigInteger.ZERO) < 0) {
            return -1001;
        }

        // 价格校正
        double orderPrice = roundPrice(contract, order.getOrderPrice(), order.getDirect());

        SOrderInsert sOrderInsert = new SOrderInsert();
        sOrderInsert.setContractNo(contractNo);
        sOrderInsert.setCompanyNo(order.getCompanyNo());
        sOrderInsert.setUserNo(order.getUserNo());
        sOrderInsert.setAddressNo(order.getAddressNo());
        sOrderInsert.setOrderWay(order.getOrderWay());
        sOrderInsert.setOrderType(order.getOrderType());
        sOrderInsert.setValidType(order.getValidType());
        sOrderInsert.setOrderPrice(orderPrice);
        sOrderInsert.setOrderPriceOver(order.getOrderPriceOver());
        sOrderInsert.setOrderQty(order.getOrderQty());
        sOrderInsert.setOffset('O');
        sOrderInsert.setDirect(order.getDirect());
        sOrderInsert.setHedge(order.getHedge());
        sOrderInsert.setStrategyType(order.getStrategyType());
        sOrderInsert.setOrderPriceType(order.getOrderPriceType());
        sOrderInsert.setTimeCondition(order.getTimeCondition());
        sOrderInsert.setTriggerPrice(order.getTriggerPrice());
        sOrderInsert.setTriggerMode(order.getTriggerMode());
        sOrderInsert.setTriggerCondition(order.getTriggerCondition());
        sOrderInsert.setTriggerPrice2(order.getTriggerPrice2());
        sOrderInsert.setTriggerMode2(order.getTriggerMode2());
        sOrderInsert.setTriggerCondition2(order.getTriggerCondition2());
        sOrderInsert.setStopPriceType(order.getStopPriceType());
        sOrderInsert.setStopPrice(order.getStopPrice());
        sOrderInsert.setMaxOrderQty(order.getMaxOrderQty());
        sOrderInsert.setAutoCloseFlag(order.isAutoCloseFlag() ? (byte) 1 : (byte) 0);
        sOrderInsert.setAddOne(order.isAddOne() ? (byte) 1 : (byte) 0);

        // When isForeignContract is true the offset is cleared to '\0', overriding the 'O' set
        // above.
        if (contract.isForeignContract()) {
            sOrderInsert.setOffset('\0');
        }

        JNILongPoint info = new JNILongPoint();
        int ret = StarApiAndroid.S_OrderInsert(info, sOrderInsert);
        if (0 == ret) {
            return (int) info.getValue();
        }

        EsLog.d("EsTradeApi", "openTradeOrder ret = " + ret);
        return ret;
    }

	/**
	 * Minimal insert that copies only company, user, address, order type and contract number and
	 * uses qty instead of the order's own quantity. Price, direction, offset and the other fields
	 * are left as SOrderInsert starts them. There is no isContainTrade or null check, so the order
	 * must not be null. Returns the value written into info on a 0 status, otherwise the status.
	 */
	static int insertOrderWithQty(InsertOrder order, BigInteger qty) {
        SOrderInsert sOrderInsert = new SOrderInsert();

        sOrderInsert.setCompanyNo(order.getCompanyNo());
        sOrderInsert.setUserNo(order.getUserNo());
        sOrderInsert.setAddressNo(order.getAddressNo());
        sOrderInsert.setOrderType(order.getOrderType());
        sOrderInsert.setContractNo(order.getContractNo());
        sOrderInsert.setOrderQty(qty);

        JNILongPoint info = new JNILongPoint();
        int ret = StarApiAndroid.S_OrderInsert(info, sOrderInsert);
        if (0 == ret) {
            return (int) info.getValue();
        }

        return ret;
    }

    /**
     * Sends an opening order together with up to three attached stop-loss orders in one native
     * call. Each order is serialized by ObjectToByteUtil.getInsertOrderByte with its price already
     * snapped. Every stop-loss price is rounded against the main order's contract, using the
     * stop-loss order's own direction. An absent stop-loss goes down as a null array, so callers
     * may fill any subset of the three slots. The native result is returned as is.
     */
    static int insertOpenStopLossOrder(InsertOrder order,
                                       InsertOrder stopLossOrder1,
                                       InsertOrder stopLossOrder2,
                                       InsertOrder stopLossOrder3) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }
        if (order == null) {
            return -1001;
        }
        Contract contract = order.getContract();
        if (contract == null) {
            return -1001;
        }
        String contractNo = contract.getContractNo();
        if (contractNo == null || contractNo.isEmpty()) {
            return -1001;
        }
        // The same validation as openOrder applies to the main order only; the stop-loss orders
        // are not checked here.
        if (order.getOrderQty().compareTo(BigInteger.ZERO) < 0) {
            return -1001;
        }

        //价格校正
        double orderPrice = roundPrice(contract, order.getOrderPrice(), order.getDirect());

        //报单参数
        byte[] openOrder = ObjectToByteUtil.getInsertOrderByte(order, orderPrice);

        //止损参数1
        double stopLossPrice1;
        byte[] byteStopLossOrder1 = null;
        if (stopLossOrder1 != null) {
            stopLossPrice1 = roundPrice(contract,
                    stopLossOrder1.getOrderPrice(),
                    stopLossOrder1.getDirect());
            byteStopLossOrder1 = ObjectToByteUtil.getInsertOrderByte(stopLossOrder1, stopLossPrice1);
        }
        //止损参数2
        double stopLossPrice2;
        byte[] byteStopLossOrder2 = null;
        if (stopLossOrder2 != null) {
            stopLossPrice2 = roundPrice(contract,
                    stopLossOrder2.getOrderPrice(),
                    stopLossOrder2.getDirect());
            byteStopLossOrder2 = ObjectToByteUtil.getInsertOrderByte(stopLossOrder2, stopLossPrice2);
        }
        //止损参数3
        double stopLossPrice3;
        byte[] byteStopLossOrder3 = null;
        if (stopLossOrder3 != null) {
            stopLossPrice3 = roundPrice(contract,
                    stopLossOrder3.getOrderPrice(),
                    stopLossOrder3.getDirect());
            byteStopLossOrder3 = ObjectToByteUtil.getInsertOrderByte(stopLossOrder3, stopLossPrice3);
        }

        return UnixJNI.S_InsertOpenStopLossOrder(openOrder,
                byteStopLossOrder1,
                byteStopLossOrder2,
                byteStopLossOrder3);
    }

    /**
     * Sends a closing order. The guards match openOrder except that the quantity must be strictly
     * positive. For contracts that are not foreign, isToday chooses offset 'T' over 'C'; foreign
     * contracts get '\0'. Returns the value written into info on a 0 status, otherwise the native
     * status after logging it.
     */
    static int coverOrder(InsertOrder order, boolean isToday) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (order == null) {
            return -1001;
        }

        Contract contract = order.getContract();
        if (contract == null) {
            return -1001;
        }

        String contractNo = contract.getContractNo();
        if (contractNo == null || contractNo.isEmpty()) {
            return -1001;
        }

        if (order.getOrderQty().compareTo(BigInteger.ZERO) <= 0) {// 报单数量非法
            return -1001;
        }

        // Rounding uses the opposite direction. A closing buy ('B') is rounded as if it were a
        // sell and takes the upper grid point, and a closing sell takes the lower one, the reverse
        // of openOrder.
        char priceDirect = order.getDirect() == 'B' ? 'S' : 'B';

        // 价格校正
        double orderPrice = roundPrice(contract, order.getOrderPrice(), priceDirect);

        SOrderInsert sOrderInsert = new SOrderInsert();
        sOrderInsert.setContractNo(contractNo);
        sOrderInsert.setCompanyNo(order.getCompanyNo());
        sOrderInsert.setUserNo(order.getUserNo());
        sOrderInsert.setAddressNo(order.getAddressNo());
        sOrderInsert.setOrderType(order.getOrderType());
        sOrderInsert.setOrderWay(order.getOrderWay());
        sOrderInsert.setValidType(order.getValidType());
        sOrderInsert.setOrderPrice(orderPrice);
        sOrderInsert.setOrderPriceOver(order.getOrderPriceOver());
        sOrderInsert.setOrderQty(order.getOrderQty());
        sOrderInsert.setStrategyType(order.getStrategyType());
        sOrderInsert.setOrderPriceType(order.getOrderPriceType());
        sOrderInsert.setTimeCondition(order.getTimeCondition());
        sOrderInsert.setTriggerCondition(order.getTriggerCondition());
        sOrderInsert.setTriggerMode(order.getTriggerMode());
        sOrderInsert.setTriggerPrice(order.getTriggerPrice());
        sOrderInsert.setTriggerPrice2(order.getTriggerPrice2());
        sOrderInsert.setTriggerMode2(order.getTriggerMode2());
        sOrderInsert.setTriggerCondition2(order.getTriggerCondition2());
        sOrderInsert.setStopPriceType(order.getStopPriceType());
        sOrderInsert.setStopPrice(order.getStopPrice());
        sOrderInsert.setMaxOrderQty(order.getMaxOrderQty());
        sOrderInsert.setAddOne(order.isAddOne() ? (byte) 1 : (byte) 0);
        sOrderInsert.setAutoCloseFlag(order.isAutoCloseFlag() ? (byte) 1 : (byte) 0);
        sOrderInsert.setDirect(order.getDirect());
        sOrderInsert.setHedge(order.getHedge());
        if (contract.isForeignContract()) {
            sOrderInsert.setOffset('\0');
        } else {
            sOrderInsert.setOffset(isToday ? 'T' : 'C');
        }

        JNILongPoint info = new JNILongPoint();
        int ret = StarApiAndroid.S_OrderInsert(info, sOrderInsert);
        if (0 == ret) {
            return (int) info.getValue();
        }

        EsLog.d("EsTradeApi", "coverTradeOrder ret = " + ret);
        return ret;
    }

    /**
     * Sends action 'R' through deleteTradeOrder; unlike cancelOrder, risk orders are not refused
     * here.
     */
    static int revokeOrder(OrderData order) {
        return deleteTradeOrder('R', order);
    }

    /**
     * Builds an SOrderModify with action 'M' that keeps the existing order's fields except price,
     * quantity and max quantity. The contract lookup only requires the contract to be known on the
     * trade side, and the new price is sent as given, without roundPrice. Checks run in this
     * order: no trade, null order, unknown contract, unchanged request (-1020), non-positive
     * quantity (-1001). So an unchanged request with quantity zero gets -1020.
     */
    static int modifyOrder(OrderData order, double orderPrice, BigInteger orderQty, BigInteger maxOrderQty) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (order == null) {
            return -1001;
        }

        Contract contract = EsDataApi.getTradeContract(order.getContractNo());
        if (contract == null) {
            return -1001;
        }

        // The check is exact equality on quantity and on the double price; maxOrderQty is not part
        // of it.
        if (orderQty.equals(order.getOrderQty()) && orderPrice == order.getOrderPrice()) {
            return -1020;
        }

        if (orderQty.compareTo(BigInteger.ZERO) <= 0) {
            return -1001;
        }

        JNILongPoint info = new JNILongPoint();

        SOrderModify sOrderModify = new SOrderModify();
        sOrderModify.setCompanyNo(order.getCompanyNo());
        sOrderModify.setUserNo(order.getUserNo());
        sOrderModify.setAddressNo(order.getAddressNo());
        sOrderModify.setOrderNo(order.getOrderNo());
        sOrderModify.setContractNo(order.getContractNo());
        sOrderModify.setOrderType(order.getOrderType());
        sOrderModify.setOrderWay(order.getOrderWay());
        sOrderModify.setValidType(order.getValidType());
        sOrderModify.setValidTime(order.getValidTime());
        sOrderModify.setDirect(order.getDirect());
        sOrderModify.setOffset(order.getOffset());
        sOrderModify.setHedge(order.getHedge());
        sOrderModify.setOrderActionType('M');
        sOrderModify.setOrderPrice(orderPrice);
        sOrderModify.setOrderPriceOver(order.getOrderPriceOver());
        sOrderModify.setOrderQty(orderQty);
        sOrderModify.setTriggerPrice(order.getTriggerPrice());
        sOrderModify.setOrderPriceType(order.getOrderPriceType());
        sOrderModify.setTriggerMode(order.getTriggerMode());
        sOrderModify.setTriggerCondition(order.getTriggerCondition());
        sOrderModify.setTimeCondition(order.getTimeCondition());
        sOrderModify.setTriggerPrice2(order.getTriggerPrice2());
        sOrderModify.setTriggerMode2(order.getTriggerMode2());
        sOrderModify.setTriggerCondition2(order.getTriggerCondition2());
        sOrderModify.setStopPriceType(order.getStopPriceType());
        sOrderModify.setStopPrice(order.getStopPrice());
        sOrderModify.setStrategyType(order.getStrategyType());
        sOrderModify.setMaxOrderQty(maxOrderQty);

        int ret = StarApiAndroid.S_OrderModify(info, sOrderModify);
        if (0 == ret) {
            // On acceptance the order is refreshed in TradeDataManager, as in deleteTradeOrder.
            TradeDataManager.getInstance().updateOrder(order, true);
            return (int) info.getValue();
        }

        EsLog.d("EsTradeApi", "modifyOrder ret = " + ret);
        return ret;
    }

    /**
     * Runs the same checks as modifyOrder, then sends the modified order and up to three new
     * stop-loss orders in one native call. The modification is serialized by getModifyOrderByte
     * with the price as given. Each stop-loss price goes through roundPrice against the contract
     * returned by getTradeContract. Null stop-loss slots are sent as null arrays, and this method
     * does not refresh TradeDataManager.
     */
    static int modifyOpenStopLossOrder(OrderData order, double orderPrice, BigInteger orderQty,
                                       BigInteger maxOrderQty,
                                       InsertOrder stopLossOrder1,
                                       InsertOrder stopLossOrder2,
                                       InsertOrder stopLossOrder3) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }
        if (order == null) {
            return -1001;
        }
        Contract contract = EsDataApi.getTradeContract(order.getContractNo());
        if (contract == null) {
            return -1001;
        }
        if (orderQty.equals(order.getOrderQty()) && orderPrice == order.getOrderPrice()) {
            return -1020;
        }
        if (orderQty.compareTo(BigInteger.ZERO) <= 0) {
            return -1001;
        }

        //修改报单参数
        byte[] modifyOrder = ObjectToByteUtil.getModifyOrderByte(order,
                orderPrice, orderQty, maxOrderQty);

        //止损参数1
        double stopLossPrice1;
        byte[] byteStopLossOrder1 = null;
        if (stopLossOrder1 != null) {
            stopLossPrice1 = roundPrice(contract,
                    stopLossOrder1.getOrderPrice(),
                    stopLossOrder1.getDirect());
            byteStopLossOrder1 = ObjectToByteUtil.getInsertOrderByte(stopLossOrder1, stopLossPrice1);
        }
        //止损参数2
        double stopLossPrice2;
        byte[] byteStopLossOrder2 = null;
        if (stopLossOrder2 != null) {
            stopLossPrice2 = roundPrice(contract,
                    stopLossOrder2.getOrderPrice(),
                    stopLossOrder2.getDirect());
            byteStopLossOrder2 = ObjectToByteUtil.getInsertOrderByte(stopLossOrder2, stopLossPrice2);
        }
        //止损参数3
        double stopLossPrice3;
        byte[] byteStopLossOrder3 = null;
        if (stopLossOrder3 != null) {
            stopLossPrice3 = roundPrice(contract,
                    stopLossOrder3.getOrderPrice(),
                    stopLossOrder3.getDirect());
            byteStopLossOrder3 = ObjectToByteUtil.getInsertOrderByte(stopLossOrder3, stopLossPrice3);
        }

        return UnixJNI.S_ModifyOpenStopLossOrder(modifyOrder,
                byteStopLossOrder1,
                byteStopLossOrder2,
                byteStopLossOrder3);
    }

    /**
     * Copies the six push-client registration fields one to one and registers them without an
     * isContainTrade check. The native status is logged and returned, and a null argument fails on
     * the first getter.
     */
    static int registPushInfo(PushClientInfo pushClientInfo) {
        SPushClientInfo sPushClientInfo = new SPushClientInfo();
        sPushClientInfo.setAppId(pushClientInfo.getAppId());
        sPushClientInfo.setAppKey(pushClientInfo.getAppKey());
        sPushClientInfo.setAppMasterSecret(pushClientInfo.getAppMasterSecret());
        sPushClientInfo.setCID(pushClientInfo.getCID());
        sPushClientInfo.setDeviceType(pushClientInfo.getDeviceType());
        sPushClientInfo.setLangType(pushClientInfo.getLangType());

        int ret = StarApiAndroid.S_RegistPushInfo(sPushClientInfo);

        EsLog.d("EsTradeApi", "registPushInfo result : " + ret);
        return ret;
    }

    /**
     * Builds an STradeLogin from the same ten login fields that secondCertification,
     * verifyCertification and tradeLogin copy, then returns the native status of the
     * reset-password permission query.
     */
    static int queryResetPwdPermissions(TradeLogin tradeLogin) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (tradeLogin == null) {
            return -1001;
        }

        STradeLogin sTradeLogin = new STradeLogin();
        sTradeLogin.setCompanyNo(tradeLogin.getCompanyNo());
        sTradeLogin.setCompanyName(tradeLogin.getCompanyName());
        sTradeLogin.setUserNo(tradeLogin.getUserNo());
        sTradeLogin.setAddrTypeNo(tradeLogin.getAddrTypeNo());
        sTradeLogin.setAddrTypeName(tradeLogin.getAddrTypeName());
        sTradeLogin.setTradeApi(tradeLogin.getTradeApi());
        sTradeLogin.setSystemInfo(tradeLogin.getSystemInfo());
        sTradeLogin.setSystemInfoLen(tradeLogin.getSystemInfoLen());
        sTradeLogin.setSystemInfoIntegrity(tradeLogin.getSystemInfoIntegrity());
        sTradeLogin.setSystemInfoFlag(tradeLogin.getSystemInfoFlag());

        return StarApiAndroid.S_ResetPwdPermissionsQry(sTradeLogin);
    }

    /**
     * Sends the login identity plus login type, password type and verification code in one native
     * call. Only tradeLogin is null-checked; certificationSecondReq is read directly.
     */
    static int secondCertification(TradeLogin tradeLogin,
                                   CertificationSecondReq certificationSecondReq) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (tradeLogin == null) {
            return -1001;
        }

        STradeLogin sTradeLogin = new STradeLogin();
        sTradeLogin.setCompanyNo(tradeLogin.getCompanyNo());
        sTradeLogin.setCompanyName(tradeLogin.getCompanyName());
        sTradeLogin.setUserNo(tradeLogin.getUserNo());
        sTradeLogin.setAddrTypeNo(tradeLogin.getAddrTypeNo());
        sTradeLogin.setAddrTypeName(tradeLogin.getAddrTypeName());
        sTradeLogin.setTradeApi(tradeLogin.getTradeApi());
        sTradeLogin.setSystemInfo(tradeLogin.getSystemInfo());
        sTradeLogin.setSystemInfoLen(tradeLogin.getSystemInfoLen());
        sTradeLogin.setSystemInfoIntegrity(tradeLogin.getSystemInfoIntegrity());
        sTradeLogin.setSystemInfoFlag(tradeLogin.getSystemInfoFlag());

        SCertificationSecondReq sCertificationSecondReq = new SCertificationSecondReq();
        sCertificationSecondReq.setLoginType(certificationSecondReq.getLoginType());
        sCertificationSecondReq.setPasswordType(certificationSecondReq.getPasswordType());
        sCertificationSecondReq.setVertificateCode(certificationSecondReq.getVertificateCode());

        return StarApiAndroid.S_SecondCertificationQry(sTradeLogin, sCertificationSecondReq);
    }

    /**
     * Sends the login identity with certificate number and type, e-mail, phone number and user
     * number. Only tradeLogin is null-checked; verifyIdentityReq is read directly.
     */
    static int verifyCertification(TradeLogin tradeLogin,
                                   VerifyIdentityReq verifyIdentityReq) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (tradeLogin == null) {
            return -1001;
        }

        STradeLogin sTradeLogin = new STradeLogin();
        sTradeLogin.setCompanyNo(tradeLogin.getCompanyNo());
        sTradeLogin.setCompanyName(tradeLogin.getCompanyName());
        sTradeLogin.setUserNo(tradeLogin.getUserNo());
        sTradeLogin.setAddrTypeNo(tradeLogin.getAddrTypeNo());
        sTradeLogin.setAddrTypeName(tradeLogin.getAddrTypeName());
        sTradeLogin.setTradeApi(tradeLogin.getTradeApi());
        sTradeLogin.setSystemInfo(tradeLogin.getSystemInfo());
        sTradeLogin.setSystemInfoLen(tradeLogin.getSystemInfoLen());
        sTradeLogin.setSystemInfoIntegrity(tradeLogin.getSystemInfoIntegrity());
        sTradeLogin.setSystemInfoFlag(tradeLogin.getSystemInfoFlag());

        SVerifyIdentityReq sVerifyIdentityReq = new SVerifyIdentityReq();
        sVerifyIdentityReq.setCertificateNo(verifyIdentityReq.getCertificateNo());
        sVerifyIdentityReq.setCertificateType(verifyIdentityReq.getCertificateType());
        sVerifyIdentityReq.setEmail(verifyIdentityReq.getEmail());
        sVerifyIdentityReq.setPhoneNumber(verifyIdentityReq.getPhoneNumber());
        sVerifyIdentityReq.setUserNo(verifyIdentityReq.getUserNo());

        return StarApiAndroid.S_VerCertificationQry(sTradeLogin, sVerifyIdentityReq);
    }

    /**
     * Logs in with the copied identity and the separately passed password. Only a 0 result records
     * state "l" in TradeDataManager, keyed by the company and user numbers; any other code is
     * returned without touching the cache.
     */
    static int tradeLogin(TradeLogin tradeLogin, String password) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (tradeLogin == null) {
            return -1001;
        }

        STradeLogin sTradeLogin = new STradeLogin();
        sTradeLogin.setCompanyNo(tradeLogin.getCompanyNo());
        sTradeLogin.setCompanyName(tradeLogin.getCompanyName());
        sTradeLogin.setUserNo(tradeLogin.getUserNo());
        sTradeLogin.setAddrTypeNo(tradeLogin.getAddrTypeNo());
        sTradeLogin.setAddrTypeName(tradeLogin.getAddrTypeName());
        sTradeLogin.setTradeApi(tradeLogin.getTradeApi());
        sTradeLogin.setSystemInfo(tradeLogin.getSystemInfo());
        sTradeLogin.setSystemInfoLen(tradeLogin.getSystemInfoLen());
        sTradeLogin.setSystemInfoIntegrity(tradeLogin.getSystemInfoIntegrity());
        sTradeLogin.setSystemInfoFlag(tradeLogin.getSystemInfoFlag());

        int ret = StarApiAndroid.S_TradeLogin(sTradeLogin, password);
        if (ret == 0) {
            TradeDataManager.getInstance().updateLoginState(sTradeLogin.getCompanyNo(),
                    sTradeLogin.getUserNo(), "l");//l表示登录
        }
        return ret;
    }

    /**
     * Sets only address type, company and user on the request, leaving the other STradeLogin
     * fields as they start. A 0 result records state "t" for that company and user.
     */
    static int tradeLogout(String addrTypeNo, String companyNo, String userNo) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        STradeLogin sTradeLogin = new STradeLogin();
        sTradeLogin.setAddrTypeNo(addrTypeNo);
        sTradeLogin.setCompanyNo(companyNo);
        sTradeLogin.setUserNo(userNo);

        int ret = StarApiAndroid.S_TradeLogout(sTradeLogin);
        if (ret == 0) {
            TradeDataManager.getInstance().updateLoginState(companyNo, userNo, "t");//t表示登出
        }
        return ret;
    }

    /**
     * Direct pass-through to the native SMS code query, without an isContainTrade check; the
     * JNILongPoint is not read afterwards.
     */
    static int querySmsAuthCode(String companyNo, String userNo,
                                String queryContent, char queryType,
                                String ukey) {
        return StarApiAndroid.S_QrySMSAuthCode(new JNILongPoint(),
                companyNo,
                userNo,
                queryContent,
                queryType,
                ukey);
    }

    /**
     * For a plain contract the result is getHoldingCount for that contract. For an arbitrage
     * contract the first leg is looked up in positionDirect and the second in the opposite
     * direction, and the smaller count wins, so both legs must be held. Example: a buy spread with
     * a long first leg but no short second leg gives min(1, 0) = 0. Missing trade support, a null
     * contract or any empty id returns 0.
     */
    static int getPositionCount(String companyNo,
                                String addrNo,
                                String userNo,
                                Contract contract,
                                char positionDirect,
                                char hedge) {
        if (!EsDataApi.isContainTrade()) {
            return 0;
        }

        if (contract == null
                || TextUtils.isEmpty(companyNo)
                || TextUtils.isEmpty(addrNo)
                || TextUtils.isEmpty(userNo)) {
            return 0;
        }

        int count = 0;
        if (contract.isArbitrageContract()) {
            String[] legNoList = QuoteApiHelper.getArbitrageLegNos(contract);
            int count1 = getHoldingCount(companyNo,
                    addrNo,
                    userNo,
                    legNoList[0],
                    positionDirect,
                    hedge);
            // The second leg of a spread is held in the opposite direction, so the direction is
            // flipped before the second lookup.
            positionDirect = positionDirect == 'S' ? 'B' : 'S';
            int count2 = getHoldingCount(companyNo,
                    addrNo,
                    userNo,
                    legNoList[1],
                    positionDirect,
                    hedge);
            count = Math.min(count1, count2);
        } else {
            count = getHoldingCount(companyNo,
                    addrNo,
                    userNo,
                    contract.getContractNo(),
                    positionDirect,
                    hedge);
        }
        return count;
    }

    /**
     * Converts the parameter bean and returns the native result directly. The -1000 sentinel for
     * missing trade support is negative, so it cannot be mistaken for a real count.
     */
    static int getOpenCoverCount(String companyNo,
                                 String addrNo,
                                 String userNo,
                                 CalOpenCoverParam calOpenCoverParam) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }

        return StarApiAndroid.S_GetOpenCoverCount(companyNo,
                addrNo,
                userNo,
                calOpenCoverParam.toSCalOpenCoverParam());
    }

    /**
     * Pass-through to the native SMS send call with no isContainTrade check; the JNILongPoint is
     * not read.
     */
    static int sendSmsAuthCode(String account,
                               String password,
                               String companyNo,
                               String userNo,
                               final char wFunc) {
        return StarApiAndroid.S_SMSAuthCode(new JNILongPoint(),
                account, password, companyNo, userNo, wFunc);
    }

    /**
     * Returns a long rather than the int of the other status methods, with -1000L when trading is
     * unavailable. The arguments are passed on as company, address type name, user, new password.
     */
    static long forceChangePwd(String companyNo,
                               String addrTypeName,
                               String userNo,
                               String newPwd) {
        if (!EsDataApi.isContainTrade()) {
            return -1000L;
        }

        return StarApiAndroid.S_ForceChangePwd(companyNo,
                addrTypeName,
                userNo,
                newPwd);
    }

    /**
     * For a plain contract the result comes straight from getSinglePositionQty. For an arbitrage
     * contract both legs are resolved through getContractWithFallback, the first leg in
     * positionDirect and the second in the opposite direction. Each of the four result fields is
     * then the smaller of the two legs, so legs with 5 and 3 available give 3. Returns null when
     * trading is off, the contract is null or any id is empty.
     */
    static AvailableQty getAvailableQty(Contract contract, char positionDirect, char hedge,
                                        String companyNo, String userNo, String addrNo) {
        if (!EsDataApi.isContainTrade()) {
            return null;
        }

        if (contract == null
                || TextUtils.isEmpty(companyNo)
                || TextUtils.isEmpty(userNo)
                || TextUtils.isEmpty(addrNo)) {
            return null;
        }

        if (!contract.isArbitrageContract()) {
            return getSinglePositionQty(contract, positionDirect, hedge, companyNo, userNo, addrNo);
        }

        String[] legNoList = EsBaseApi.getArbitrageContractNos(contract);
        String driveLegContractNo = legNoList[0];
        String followLegContractNo = legNoList[1];

        Contract driveLegContract = EsBaseApi.getContractWithFallback(driveLegContractNo);
        Contract followLegContract = EsBaseApi.getContractWithFallback(followLegContractNo);

        AvailableQty driveLegQty = getSinglePositionQty(driveLegContract, positionDirect, hedge,
                companyNo, userNo, addrNo);

        char direct = positionDirect == 'B' ? 'S' : 'B';
        AvailableQty followLegQty = getSinglePositionQty(followLegContract, direct, hedge,
                companyNo, userNo, addrNo);

        // If either leg has no matching position, the spread is reported as null rather than as
        // zero.
        if (driveLegQty == null || followLegQty == null) {
            return null;
        }

        AvailableQty result = new AvailableQty();
        result.setAvailable(driveLegQty.getAvailable().min(followLegQty.getAvailable()));
        result.setAvailableT(driveLegQty.getAvailableT().min(followLegQty.getAvailableT()));
        result.setTotal(driveLegQty.getTotal().min(followLegQty.getTotal()));
        result.setTotalT(driveLegQty.getTotalT().min(followLegQty.getTotalT()));
        return result;
    }

    static DepositParam getDepositParam(String companyNo,
                                        String addrNo,
                                        String userNo,
                                        String contractNo,
                                        char directionNo,
                                        char hedgeFlag) {
        // Requires exactly one packed record and otherwise returns null. There is no
        // isContainTrade check here.
        SByteObject byteObject = UnixJNI.S_GetDepositParam(companyNo,
                addrNo, userNo, contractNo, directionNo, hedgeFlag);

        if (byteObject == null) {
            return null;
        }

        int count = byteObject.getNum();
        if (count != 1) {
            return null;
        }

        byte[] data = byteObject.getData();
        // Fields are read in sequence: strings of length 11, 21 and 51 as passed to getString,
        // then two chars and two doubles. The order of these reads must follow the record layout,
        // or later fields shift.
        ParseUtil parseUtil = ParseUtil.wrap(data);

        DepositParam param = new DepositParam();
        param.setCompanyNo(parseUtil.getString(11));
        param.setUserNo(parseUtil.getString(21));
        param.setContractNo(parseUtil.getString(51));
        param.setDirect(parseUtil.getChar());
        param.setHedge(parseUtil.getChar());
        param.setRatio(parseUtil.getDouble());
        param.setAmount(parseUtil.getDouble());

        return param;
    }

    /**
     * 组装成合约key: ContractNo Direct Hedge
     *
     * @param contract 合约
     * @param direct   方向
     * @param hedge    标记
     * @return 合约标识
     */
    static String buildContractKey(Contract contract, char direct, char hedge) {
        String result = "";
        if (contract == null) {
            return result;
        }
        // Example: contract number "C1", direct 'B' and hedge '\0' give "C1B"; a non-null hedge
        // char is appended after the direction. A null contract yields the empty string.
        // getPosition and getSinglePositionQty use this key, and getHoldingCount builds the same
        // string inline.
        return contract.getContractNo() + direct + ((hedge == '\0') ? "" : hedge);
    }

    /**
     * Converts fractional text to a decimal string with the same parsing as roundPrice, but
     * without snapping to the tick. With priceDeno 4, "2+1/4" becomes "2.25". Text that is not
     * fractional (denominator of 1 or less, a leading non-digit or a decimal point) comes back
     * unchanged, null included. Malformed parts such as "2+" throw NumberFormatException to the
     * caller because nothing here catches it. Returns null when trading is unavailable.
     */
    static String parseFractionPrice(String price, int priceDeno) {
        if (!EsDataApi.isContainTrade()) {
            return null;
        }

        if (priceDeno > 1 && price != null && price.length() > 0
                && Character.isDigit(price.charAt(0)) && !price.contains(".")) {// 分数报价
            if (price.contains("/")) {
                price = price.split("/")[0];
            }

            String intPart = "0";
            if (price.contains("+")) {
                intPart = price.split("\\+")[0];
                price = price.split("\\+", -1)[1];
            }

            return String.valueOf(Double.parseDouble(intPart) + Double.valueOf(price) / priceDeno);

        } else {// 普通报价
            return price;
        }
    }

    /**
     * Asks the native side for up to count orders matching the filters and unpacks them. A count
     * of 0 returns an empty list without a native call, and null is returned only when trading is
     * unavailable. Deleted orders and records the parser returns as null are dropped.
     */
    static List<OrderData> getOrderData(String companyNo,
                                        String userNo,
                                        String addrNo,
                                        char direct,
                                        char offsetFlag,
                                        String contractNo,
                                        int count,
                                        boolean bSuspend) {
        if (false == EsDataApi.isContainTrade()) {
            return null;
        }

        List<OrderData> list = new ArrayList<>();
        if (0 == count) {//count为0时直接返回空的list
            return list;
        }

        // The flag is inverted on the way down (true → 0, false → 1), the same way in every list
        // query of this class.
        byte bSuspend2 = bSuspend ? (byte) 0 : (byte) 1;
        SByteObject byteObject = UnixJNI.S_GetOrderData(companyNo, userNo, addrNo, direct,
                offsetFlag, contractNo, count, bSuspend2);

        if (byteObject == null) {
            return list;
        }

        count = byteObject.getNum();
        EsLog.d("EsTradeApi", "getOrderData, count = " + count);

        if (count <= 0) {
            return list;
        }

        // The records sit back to back, record i starting at i × len, so with len 400 the third
        // record is copied from offset 800. One buffer is reused and overwritten for each record,
        // so each record is parsed before the next copy.
        int len = byteObject.getLen();
        byte[] data = new byte[len];

        for (int index = 0; index < count; index++) {
            System.arraycopy(byteObject.getData(), index * len, data, 0, len);
            OrderData order = ByteToObjectUtil.getOrderData(data, len);
            if (order != null && !order.isDeleted()) {
                list.add(order);
            }
        }
        return list;
    }

    /**
     * Unpacks orders the same way as getOrderData, but filters by order type instead of direction
     * and offset. Orders of type 'L' or 'U' and deleted orders are left out, and each kept order
     * has its address number overwritten with addrNo.
     */
    static List<OrderData> getPutOrderData(String companyNo,
                                           String userNo,
                                           String addrNo,
                                           char orderType,
                                           String contractNo,
                                           int count,
                                           boolean bSuspend) {
        if (false == EsDataApi.isContainTrade()) {
            return null;
        }

        List<OrderData> list = new ArrayList<>();
        if (0 == count) {//count为0时直接返回空的list
            return list;
        }

        byte bSuspend2 = bSuspend ? (byte) 0 : (byte) 1;
        SByteObject byteObject = UnixJNI.S_GetPutOrderData(companyNo, userNo,
                addrNo, orderType, contractNo, count, bSuspend2);

        if (byteObject == null) {
            return list;
        }

        count = byteObject.getNum();
        EsLog.d("EsTradeApi", "getPutOrderData, count = " + count);

        if (count <= 0) {
            return list;
        }

        int len = byteObject.getLen();
        byte[] data = new byte[len];

        for (int index = 0; index < count; index++) {
            System.arraycopy(byteObject.getData(), index * len, data, 0, len);
            OrderData order = ByteToObjectUtil.getOrderData(data, len);
            if (order != null) {
                if (order.getOrderType() != 'L'
                        && order.getOrderType() != 'U'
                        && !order.isDeleted()) {
                    order.setAddressNo(addrNo);
                    list.add(order);
                }
            }
        }
        return list;
    }

    /**
     * Unpacks fills with the same layout as getOrderData, skipping deleted ones, and returns them
     * sorted newest first. Null is returned only when trading is unavailable, and a count of 0
     * returns an empty list at once.
     */
    static List<MatchData> getMatchData(String companyNo,
                                        String userNo,
                                        String addrNo,
                                        String contractNo,
                                        char direct,
                                        int count,
                                        boolean bSuspend) {
        if (false == EsDataApi.isContainTrade()) {
            return null;
        }

        List<MatchData> list = new ArrayList<>();
        if (0 == count) {//count为0时直接返回空的list
            return list;
        }

        byte bSuspend2 = bSuspend ? (byte) 0 : (byte) 1;
        SByteObject byteObject = UnixJNI.S_GetMatchData(companyNo, userNo, addrNo,
                contractNo, direct, count, bSuspend2);

        if (byteObject == null) {
            return list;
        }

        count = byteObject.getNum();
        EsLog.d("EsTradeApi", "getMatchData, count = " + count);

        if (count <= 0) {
            return list;
        }

        int len = byteObject.getLen();
        byte[] data = new byte[len];

        for (int index = 0; index < count; index++) {
            System.arraycopy(byteObject.getData(), index * len, data, 0, len);
            MatchData match = ByteToObjectUtil.getMatchData(data, len);
            if (null != match && !match.isDeleted()) {
                list.add(ByteToObjectUtil.getMatchData(data, len));
            }
        }

        // Match times become digit strings once ':', ' ' and '-' are removed, and are compared as
        // BigInteger with the arguments swapped to get descending order. "10:06:00" becomes 100600
        // and sorts before "10:05:00" at 100500. A null fill or a null time compares as equal to
        // anything.
        Collections.sort(list, new Comparator() {
            public int compareMatchTime(MatchData m1, MatchData m2) {
                if (m1 == null || m2 == null) {
                    return 0;
                }

                String str1 = m1.getMatchDateTime();
                String str2 = m2.getMatchDateTime();
                if (str1 == null || str2 == null) {
                    return 0;
                }

                str1 = str1.replace(":", "").replace(" ", "").replace("-", "");
                str2 = str2.replace(":", "").replace(" ", "").replace("-", "");

                BigInteger time1 = new BigInteger(str1);
                BigInteger time2 = new BigInteger(str2);

                return time2.compareTo(time1);
            }

            @Override
            public int compare(Object o1, Object o2) {
                return compareMatchTime((MatchData) o1, (MatchData) o2);
            }
        });

        return list;
    }

    /**
     * Pages through summed positions 100 at a time, starting after the position number of the last
     * one read. Positions with zero quantity are skipped.
     */
    static List<PositionData> getSumPositionData(String companyNo,
                                                 String userNo,
                                                 String addrNo,
                                                 String contractNo,
                                                 char direct,
                                                 boolean bSuspend) {
        if (false == EsDataApi.isContainTrade()) {
            return null;
        }

        List<PositionData> list = new ArrayList<>();

        int count;
        // Inverted like the flag in getOrderData: true is sent as 0 and false as 1.
        byte hasSuspend = bSuspend ? (byte) 0 : (byte) 1;
        // The first page starts from the caller's contractNo; later pages start from the position
        // number of the last record parsed.
        String lastContractNo = contractNo;
        do {
            // The native argument order here is company, user, address, as in
            // getSinglePositionQty. The other calls to S_GetSumPositionData also pass company first.
            SByteObject byteObject = UnixJNI.S_GetSumPositionData(companyNo, userNo, addrNo,
                    lastContractNo, direct, 100, hasSuspend);

            if (byteObject == null) {
                break;
            }

            count = byteObject.getNum();

            // An empty or null page ends the paging even when the previous page was full.
            if (count <= 0) {
                break;
            }

            int len = byteObject.getLen();
            byte[] data = new byte[len];

            for (int index = 0; index < count; index++) {
                System.arraycopy(byteObject.getData(), index * len, data, 0, len);
                PositionData position = ByteToObjectUtil.getPositionData(data, len);
                if (position != null && position.getPositionQty().compareTo(BigInteger.ZERO) > 0) {
                    list.add(position);
                }
                // The cursor moves on every parsed position, kept or not, so a page with no
                // positive positions still advances.
                if (position != null) {
                    lastContractNo = position.getPositionNo();//游标，下次从刚处理完毕的持仓继续
                }
            }
        } while (count == 100);

        EsLog.d("EsTradeApi", "getSumPositionData, count = " + list.size());
        return list;
    }

    /**
     * Unpacks up to count detailed position records with the same layout and flag inversion as
     * getOrderData. Unlike getSumPositionData, nothing is filtered, so zero-quantity positions are
     * kept. A count of 0 returns an empty list, and null is returned only when trading is
     * unavailable.
     */
    static List<PositionData> getPositionData(String companyNo,
                                              String userNo,
                                              String addrNo,
                                              String contractNo,
                                              int count,
                                              boolean bSuspend) {
        if (false == EsDataApi.isContainTrade()) {
            return null;
        }

        List<PositionData> list = new ArrayList<>();
        if (0 == count) {//count为0时直接返回空的list
            return list;
        }

        byte bSuspend2 = bSuspend ? (byte) 0 : (byte) 1;
        SByteObject byteObject = UnixJNI.S_GetPositionData(companyNo, userNo, addrNo,
                contractNo, count, bSuspend2);

        if (byteObject == null) {
            return list;
        }

        count = byteObject.getNum();
        EsLog.d("EsTradeApi", "getPositionData, count = " + count);

        if (count <= 0) {
            return list;
        }

        int len = byteObject.getLen();
        byte[] data = new byte[len];

        for (int index = 0; index < count; index++) {
            System.arraycopy(byteObject.getData(), index * len, data, 0, len);
            list.add(ByteToObjectUtil.getPositionData(data, len));
        }
        return list;
    }

    /**
     * Reduces the quantities in available in place for one working order, usually by the unfilled
     * part orderQty − matchQty; an order for 10 with 4 filled removes 6. The rule depends on the
     * commodity's cover mode and then on the kind of contract. getSinglePositionQty calls this
     * once for every working order that matches the position.
     */
    private static void adjustAvailableQty(Contract contract, char positionDirect, OrderData orderData, AvailableQty available) {
        if (contract == null) {
            return;
        }

        // Cover mode 'N': any order opposite to the position counts whatever its offset, and
        // available is clamped at zero, so 5 available minus 6 unfilled becomes 0 rather than -1.
        if (contract.getCommodity().getCoverMode() == 'N') {
            if ((positionDirect == 'S' && orderData.getDirect() == 'B')
                    || (positionDirect == 'B' && orderData.getDirect() == 'S')) {
                //平反向仓位
                available.setAvailable(available.getAvailable().subtract(orderData.getOrderQty().subtract(orderData.getMatchQty())));
                if (available.getAvailable().compareTo(BigInteger.ZERO) < 0) {
                    available.setAvailable(BigInteger.ZERO);
                }
            }
        } else {
            // Options held long ('B'): orders of type '5' or '6' in state 'E' take their full
            // order quantity. Sell orders with offset 'C' and a type other than '5' take their
            // unfilled part. This branch does not clamp at zero.
            if (contract.isOptionContract()) {
                //期权
                if (positionDirect == 'B') {
                    if (orderData.getOrderType() == '5'
                            && orderData.getOrderState() == 'E') {
                        available.setAvailable(available.getAvailable().subtract(orderData.getOrderQty()));
                    }
                    if (orderData.getOrderType() == '6'
                            && orderData.getOrderState() == 'E') {
                        available.setAvailable(available.getAvailable().subtract(orderData.getOrderQty()));
                    }
                    if (orderData.getDirect() == 'S' && orderData.getOffset() == 'C'
                            && orderData.getOrderType() != '5') {//义务仓平仓
                        available.setAvailable(available.getAvailable().subtract(orderData.getOrderQty().subtract(orderData.getMatchQty())));
                    }
                } else {
                    // Options held short: opposite-direction orders with offset 'C' or 'T' take
                    // their unfilled part from available, and 'T' orders also take it from
                    // availableT.
                    if (orderData.getDirect() != positionDirect &&
                            (orderData.getOffset() == 'C' || orderData.getOffset() == 'T')) {
                        available.setAvailable(available.getAvailable().subtract(orderData.getOrderQty().subtract(orderData.getMatchQty())));
                        if (orderData.getOffset() == 'T') {
                            available.setAvailableT(available.getAvailableT().subtract(orderData.getOrderQty().subtract(orderData.getMatchQty())));
                        }
                    }
                }
            } else if (contract.isStock()) {
                //股票，只减反方向开仓的挂单
                if (orderData.getDirect() != positionDirect && orderData.getOffset() == 'O') {
                    available.setAvailable(available.getAvailable().subtract(orderData.getOrderQty().subtract(orderData.getMatchQty())));
                }
            } else {
                //期货
                if (orderData.getDirect() != positionDirect &&
                        (orderData.getOffset() == 'C' || orderData.getOffset() == 'T')) {
                    available.setAvailable(available.getAvailable().subtract(orderData.getOrderQty().subtract(orderData.getMatchQty())));
                    if (orderData.getOffset() == 'T') {
                        available.setAvailableT(available.getAvailableT().subtract(orderData.getOrderQty().subtract(orderData.getMatchQty())));
                    }
                    if (available.getAvailable().compareTo(BigInteger.ZERO) < 0) {
                        available.setAvailable(BigInteger.ZERO);
                    }
                }
            }

        }

    }

    /**
     * True when the native config lookup for this switch key returns 0, false for any other
     * result.
     */
    static boolean isMultiAccountEnabled() {
        return UnixJNI.S_GetConfigSwitchInfo("LoginFrm.MutilAcc") == 0;
    }

    /**
     * Only cover mode 'T' counts as today-cover; getSinglePositionQty zeroes the today fields for
     * every other mode.
     */
    static boolean isTodayCoverMode(Commodity commodity) {
        return commodity.getCoverMode() == 'T';
    }

    /**
     * Reads the login records from the native side and returns the trade-date array of the first
     * record whose company and user numbers equal the arguments. A matching record with a null
     * date array, or no match at all, yields {"", ""}. Null is returned only when trading is
     * unavailable.
     */
    static String[] getTradeDate(String companyNo, String userNo) {
        if (!EsDataApi.isContainTrade()) {
            return null;
        }

        SByteObject sLoginInfo = UnixJNI.S_GetTradeLoginData(-1);

        if (sLoginInfo != null) {
            int count = sLoginInfo.getNum();

            if (count > 0) {
                int len = sLoginInfo.getLen();
                byte[] data = new byte[len];

                for (int index = 0; index < count; index++) {
                    System.arraycopy(sLoginInfo.getData(), index * len, data, 0, len);
                    TradeLogin tradeLogin = ByteToObjectUtil.getTradeLogin(data, len);
                    if (tradeLogin != null) {
                        if (tradeLogin.getCompanyNo().equals(companyNo)
                                && tradeLogin.getUserNo().equals(userNo)) {
                            return tradeLogin.getTradeDate() == null ? new String[] {"", ""} : tradeLogin.getTradeDate();
                        }
                    }
                }

            }

        }

        return new String[] {"", ""};
    }

    /**
     * For contracts that EsDataApi.isCAUContract accepts, returns the smaller of the option's own
     * available quantity and that of a related futures contract, narrowed with intValue; other
     * contracts get 0. A lookup that returns null counts as zero, so a missing futures position
     * makes the result 0.
     */
    static int getCAUAvailableQty(Contract contract,
                                  char positionDirect, char hedge,
                                  String companyNo, String userNo, String addrNo) {

        if (EsDataApi.isCAUContract(contract)) {
            int result = 0;
            BigInteger aaAvailable = BigInteger.ZERO;
            BigInteger bbAvailable = BigInteger.ZERO;

            AvailableQty aaAvailableQty = getAvailableQty(contract, positionDirect,
                    hedge, companyNo, userNo, addrNo);
            if (aaAvailableQty != null) {
                aaAvailable = aaAvailableQty.getAvailable();
            }

            //取期权对应的铜期货合约的可用数量
            String contractNo = contract.getContractNo();
            // The option code is the last '|' segment. If it contains "C" after position 0 the
            // futures side is 'S'; otherwise the first "P" is used and the side is 'B'. The
            // futures number is the fixed prefix plus the code up to that letter. For a code
            // "AB12C300" the letter is at 4, so the prefix is joined with "AB12" and queried with
            // direction 'S'.
            String[] contractNoSplit = contractNo.split("\\|");
            String optionNo = contractNoSplit[contractNoSplit.length - 1];
            int ccIndex = optionNo.indexOf("C");
            char direct;
            if (ccIndex > 0) {
                direct = 'S';
            } else {
                ccIndex = optionNo.indexOf("P");
                direct = 'B';
            }

            String secondaryContractNo = "SHFE|F|CU|" + optionNo.substring(0, ccIndex);
            Contract secondaryContract = EsDataApi.getQuoteContract(secondaryContractNo);
            AvailableQty secondaryAvailableQty = getAvailableQty(secondaryContract,
                    direct, hedge, companyNo, userNo, addrNo);
            if (secondaryAvailableQty != null) {
                bbAvailable = secondaryAvailableQty.getAvailable();
            }

            result = bbAvailable.min(aaAvailable).intValue();
            return result;
        }

        return 0;
    }

    /**
     * Same as openOrder except that the offset comes from the order instead of being forced to
     * 'O', while still being cleared for foreign contracts. The request is also logged as
     * formatted JSON before it is sent.
     */
    static int openOrderWithOffset(InsertOrder order) {
        if (false == EsDataApi.isContainTrade()) {
            return -1000;
        }

        if (order == null) {
            return -1001;
        }
        Contract contract = order.getContract();
        if (contract == null) {
            return -1001;
        }
        String contractNo = contract.getContractNo();
        if (contractNo == null || contractNo.isEmpty()) {
            return -1001;
        }
        if (order.getOrderQty().compareTo(BigInteger.ZERO) < 0) {
            return -1001;
        }

        // 价格校正
        double orderPrice = roundPrice(contract, order.getOrderPrice(), order.getDirect());

        SOrderInsert sOrderInsert = new SOrderInsert();
        sOrderInsert.setContractNo(contractNo);
        sOrderInsert.setCompanyNo(order.getCompanyNo());
        sOrderInsert.setUserNo(order.getUserNo());
        sOrderInsert.setAddressNo(order.getAddressNo());
        sOrderInsert.setOrderWay(order.getOrderWay());
        sOrderInsert.setOrderType(order.getOrderType());
        sOrderInsert.setValidType(order.getValidType());
        sOrderInsert.setOrderPrice(orderPrice);
        sOrderInsert.setOrderPriceOver(order.getOrderPriceOver());
        sOrderInsert.setOrderQty(order.getOrderQty());
        sOrderInsert.setOffset(order.getOffset());
        sOrderInsert.setDirect(order.getDirect());
        sOrderInsert.setHedge(order.getHedge());
        sOrderInsert.setStrategyType(order.getStrategyType());
        sOrderInsert.setOrderPriceType(order.getOrderPriceType());
        sOrderInsert.setTimeCondition(order.getTimeCondition());
        sOrderInsert.setTriggerPrice(order.getTriggerPrice());
        sOrderInsert.setTriggerMode(order.getTriggerMode());
        sOrderInsert.setTriggerCondition(order.getTriggerCondition());
        sOrderInsert.setTriggerPrice2(order.getTriggerPrice2());
        sOrderInsert.setTriggerMode2(order.getTriggerMode2());
        sOrderInsert.setTriggerCondition2(order.getTriggerCondition2());
        sOrderInsert.setStopPriceType(order.getStopPriceType());
        sOrderInsert.setStopPrice(order.getStopPrice());
        sOrderInsert.setMaxOrderQty(order.getMaxOrderQty());
        sOrderInsert.setAutoCloseFlag(order.isAutoCloseFlag() ? (byte) 1 : (byte) 0);
        sOrderInsert.setAddOne(order.isAddOne() ? (byte) 1 : (byte) 0);

        if (contract.isForeignContract()) {//外盘合约将Offset重置
            sOrderInsert.setOffset('\0');
        }

        JNILongPoint info = new JNILongPoint();
        Log.d("TradeDebug", ReportUtils.formatJson(JSON.toJSONString(sOrderInsert)));
        int ret = StarApiAndroid.S_OrderInsert(info, sOrderInsert);
        if (0 == ret) {
            return (int) info.getValue();
        }

        EsLog.d("EsTradeApi", "openTradeOrder ret = " + ret);
        return ret;
    }

    /**
     * Sends action 'S' through deleteTradeOrder; risk orders are not refused for this action.
     */
    static int suspendOrder(OrderData order) {
        return deleteTradeOrder('S', order);
    }

    /**
     * Queries one account's bill for the given date, with the bill type fixed to 'D' and the
     * format type to 'T'. The native status is returned and the JNILongPoint is not read.
     */
    static int queryBill(String companyNo, String userNo, String addressNo, String billDate) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }

        SBillQryReq sBillQryReq = new SBillQryReq();
        sBillQryReq.setBillType('D');
        sBillQryReq.setCompanyNo(companyNo);
        sBillQryReq.setUserNo(userNo);
        sBillQryReq.setAddressNo(addressNo);
        sBillQryReq.setBillDate(billDate);
        sBillQryReq.setFormatType('T');

        return StarApiAndroid.S_QryBill(new JNILongPoint(), sBillQryReq);
    }

    /**
     * Looks up one summed position from the key that buildContractKey produces, with the flag byte
     * fixed at 0. Returns null unless exactly one record comes back.
     */
    static PositionData getPosition(String companyNo,
                                    String addrNo,
                                    String userNo,
                                    Contract contract,
                                    char direct,
                                    char hedge) {
        if (!EsDataApi.isContainTrade()) {
            return null;
        }

        if (contract == null) {
            return null;
        }
        SByteObject byteObject = UnixJNI.S_GetSumPositionData(companyNo,
                addrNo,
                userNo,
                buildContractKey(contract, direct, hedge),
                direct,
                1,
                (byte) 0);
        if (null == byteObject || 1 != byteObject.getNum()) {
            return null;
        }
        PositionData data = ByteToObjectUtil.getPositionData(byteObject.getData(), byteObject.getLen());
        // The record's contract number must equal the requested one, so a record for some other
        // contract yields null.
        if (data != null && data.getContractNo().equals(contract.getContractNo())) {
            return data;
        }
        return null;
    }

    /**
     * Reads in two native steps: first the count, then an array of that size filled by the native
     * side. Slots left null are skipped, there is no isContainTrade check, and a count of 0 or
     * less gives an empty list.
     */
    static List<OpenCompanyInfo> getOpenCompanies() {
        List<OpenCompanyInfo> companyInfos = new ArrayList<>();

        int count = StarApiAndroid.S_GetOpenCompanyCount();
        if (count <= 0) {
            return companyInfos;
        }

        SOpenCompanyInfo[] sCompanyInfos = new SOpenCompanyInfo[count];
        StarApiAndroid.S_GetOpenCompanyData(sCompanyInfos, count);

        SOpenCompanyInfo sCompanyInfo;
        for (int index = 0; index < count; index++) {
            sCompanyInfo = sCompanyInfos[index];
            if (sCompanyInfo != null) {
                companyInfos.add(sCompanyInfo.toOpenCompanyInfo());
            }
        }

        return companyInfos;
    }

    /**
     * Unpacks cloud trade company records for the account with the layout described in
     * getOrderData, skipping records the parser returns as null. Null is returned only when
     * trading is unavailable.
     */
    static List<CloudTradeCompany> getCloudTradeCompanies(String companyNo, String userNo) {
        if (false == EsDataApi.isContainTrade()) {
            return null;
        }

        List<CloudTradeCompany> cloudTradeCompanies = new ArrayList<>();

        //查询S_GetCloudTradeCompanyData
        SByteObject byteObject = UnixJNI.S_GetCloudTradeCompanyData(companyNo, userNo, -1);
        if (byteObject == null) {
            return cloudTradeCompanies;
        }
        int count = byteObject.getNum();

        EsLog.d("EsTradeApi", "getCloudTradeCompanyData ret = " + count);

        if (count <= 0) {
            return cloudTradeCompanies;
        }

        int len = byteObject.getLen();
        byte[] data = new byte[len];

        for (int index = 0; index < count; index++) {
            System.arraycopy(byteObject.getData(), index * len, data, 0, len);
            CloudTradeCompany cloudTradeCompany = ByteToObjectUtil.getCloudTradeCompany(data, len);
            if (cloudTradeCompany != null) {
                cloudTradeCompanies.add(cloudTradeCompany);
            }
        }

        return cloudTradeCompanies;
    }

    /**
     * 账户资金查询
     *
     * @return 资金数据列表
     */
    static List<MoneyData> getMoneyData(String companyNo, String addrNo, String userNo) {
        if (false == EsDataApi.isContainTrade()) {
            return null;
        }

        // Each record becomes one MoneyData with no filtering; a null or empty native result gives
        // an empty list.
        SByteObject byteObject = UnixJNI.S_GetMoneyData(companyNo, addrNo, userNo, -1);

        List<MoneyData> moneyDataList = new ArrayList<>();

        if (byteObject == null) {
            return moneyDataList;
        }

        int count = byteObject.getNum();

        EsLog.d("EsTradeApi", "S_GetMoneyData count : " + count);

        if (count <= 0) {
            return moneyDataList;
        }

        int len = byteObject.getLen();
        byte[] data = new byte[len];

        for (int index = 0; index < count; index++) {
            System.arraycopy(byteObject.getData(), index * len, data, 0, len);
            moneyDataList.add(ByteToObjectUtil.getMoneyData(data, len));
        }
        return moneyDataList;
    }

    /**
     * Unpacks stop-loss orders for the account, contract and direction, dropping deleted ones.
     * There is no isContainTrade check and no early exit on a zero count; a count of 0 or less
     * just runs the loop zero times.
     */
    static List<OrderData> getOpenStopLossOrders(String companyNo,
                                                 String addrNo,
                                                 String userNo,
                                                 String contractNo,
                                                 char direct) {
        List<OrderData> list = new ArrayList<>();

        SByteObject byteObject = UnixJNI.S_GetOpenStopLossOrdersData(companyNo, addrNo, userNo, contractNo, direct);

        if (byteObject == null) {
            return list;
        }

        int count = byteObject.getNum();
        int len = byteObject.getLen();
        byte[] data = new byte[len];

        for (int index = 0; index < count; index++) {
            System.arraycopy(byteObject.getData(), index * len, data, 0, len);
            OrderData order = ByteToObjectUtil.getOrderData(data, len);
            if (order != null && !order.isDeleted()) {
                list.add(ByteToObjectUtil.getOrderData(data, len));
            }
        }
        return list;
    }

    /**
     * Sends action 'C'; deleteTradeOrder refuses risk orders for this action with -1030.
     */
    static int cancelOrder(OrderData order) {
        return deleteTradeOrder('C', order);
    }

    /**
     * Guarded pass-through; only the native status is returned.
     */
    static int qryTransBank(String companyNo, String addrNo, String userNo) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }

        return StarApiAndroid.S_QryTransBank(new JNILongPoint(), companyNo, addrNo, userNo);
    }

    /**
     * Returns 1 when a single summed position comes back with the same contract number and a
     * positive quantity. It returns 0 when that single record does not match or fails to parse. In
     * other cases it returns the record count the native call reported, or 0 for a null result.
     */
    private static int getHoldingCount(String companyNo,
                                       String addrNo,
                                       String userNo,
                                       String contractNo,
                                       char direct,
                                       char hedge) {
        if (!EsDataApi.isContainTrade()) {
            return 0;
        }

        if (contractNo == null || contractNo.isEmpty()) {
            return 0;
        }

        // The contract number is normalized through getContractWithFallback first, so the lookup
        // key and the comparison below use the same form.
        Contract contract = EsBaseApi.getContractWithFallback(contractNo);
        if (contract != null) {
            contractNo = contract.getContractNo();
        }

        int count = 0;

        PositionData positionData;
        SByteObject byteObject = UnixJNI
                .S_GetSumPositionData(companyNo,
                        addrNo,
                        userNo,
                        contractNo + direct + (hedge == '\0' ? "" : hedge),
                        direct,
                        1,
                        (byte) 0);
        if (null != byteObject) {
            count = byteObject.getNum();
            if (count == 1) {
                positionData = ByteToObjectUtil.getPositionData(byteObject.getData(), byteObject.getLen());
                if (positionData != null) {
                    if (positionData.getContractNo().equals(contractNo) && positionData.getPositionQty().longValue() > 0) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }
            }
        }
        return count;
    }

    /**
     * Computes available quantities for one non-arbitrage contract in three steps. It reads the
     * summed position for the exact contract, direction and hedge, seeds the four fields from it,
     * then subtracts working orders through adjustAvailableQty. Null means no single matching
     * position was found.
     */
    private static AvailableQty getSinglePositionQty(Contract contract,
                                                     char positionDirect, char hedge,
                                                     String companyNo, String userNo,
                                                     String addrNo) {
        if (contract == null) {
            return null;
        }

        boolean isTodayCoverMode = isTodayCoverMode(contract.getCommodity());

        PositionData positionData;
        SByteObject byteObject = UnixJNI
                .S_GetSumPositionData(companyNo, userNo, addrNo,
                        buildContractKey(contract, positionDirect, hedge),
                        positionDirect, 1, (byte) 0);
        if (byteObject != null) {
            int count = byteObject.getNum();
            if (count == 1) {
                int len = byteObject.getLen();
                positionData = ByteToObjectUtil.getPositionData(byteObject.getData(), len);
            } else {
                positionData = null;
            }
        } else {
            positionData = null;
        }

        if (positionData == null) {
            return null;
        }

        // The record must match the contract number, direction and hedge exactly; any other record
        // is rejected.
        if (!positionData.getContractNo().equals(contract.getContractNo())
                || positionData.getDirect() != positionDirect
                || positionData.getHedge() != hedge) {
            return null;
        }

        // Stocks: with position 300, previous-day quantity 200 and frozen 50, total is 300, totalT
        // 100, available 150 and availableT 100. Other contracts start with available equal to the
        // whole position and availableT equal to position minus previous-day quantity.
        AvailableQty available = new AvailableQty();
        if (contract.isStock()) {
            available.setTotal(positionData.getPositionQty());
            available.setTotalT(available.getTotal().subtract(positionData.getPrePositionQty()));
            available.setAvailable(positionData.getPrePositionQty().subtract(positionData.getFrozenQty()));
            available.setAvailableT(available.getTotalT());
        } else {
            available.setTotal(positionData.getPositionQty());
            available.setTotalT(positionData.getPositionQty().subtract(positionData.getPrePositionQty()));
            available.setAvailable(positionData.getPositionQty());
            available.setAvailableT(positionData.getPositionQty().subtract(positionData.getPrePositionQty()));
        }

        //挂单得情况
        String contractNo = contract.getContractNo();
        // Working orders are fetched with a zero type and an empty contract number, then matched
        // here by hedge and contract.
        SByteObject putOrderObj = UnixJNI.S_GetPutOrderData(companyNo, userNo, addrNo,
                (char) 0, "", -1, (byte) 0);

        // The do/while(false) body runs once; its breaks skip the order scan but still reach the
        // today-mode reset below.
        do {
            if (null == putOrderObj) {
                break;
            }

            int count = putOrderObj.getNum();
            if (count <= 0) {
                break;
            }

            int len = putOrderObj.getLen();
            byte[] data = new byte[len];

            for (int index = 0; index < count; index++) {
                System.arraycopy(putOrderObj.getData(), index * len, data, 0, len);
                OrderData orderData = ByteToObjectUtil.getOrderData(data, len);
                //过滤投保标志不同的委托
                if (orderData == null || orderData.getHedge() != hedge) {
                    continue;
                }

                Contract putOrderContract = EsBaseApi.getContractWithFallback(orderData.getContractNo());
                // An order on a spread counts against this contract when the contract is one of
                // its legs. As the first leg it uses positionDirect; as the second leg the
                // direction is flipped, matching how getAvailableQty reads spreads.
                if (putOrderContract != null && putOrderContract.isArbitrageContract()) {
                    //是套利时
                    String[] legNoList = EsBaseApi.getArbitrageContractNos(putOrderContract);
                    if (contractNo.equals(legNoList[0])) {
                        //第一腿
                        adjustAvailableQty(contract, positionDirect, orderData, available);
                    } else if (contractNo.equals(legNoList[1])) {
                        //第二腿
                        adjustAvailableQty(contract, positionDirect == 'B' ? 'S' : 'B', orderData, available);
                    }
                } else if (orderData.getContractNo().equals(contractNo)) {
                    adjustAvailableQty(contract, positionDirect, orderData, available);
                }
            }

        } while (false);

        // The today fields are zeroed after the adjustments, so in any mode other than 'T' a
        // reduction applied to availableT is discarded.
        if (!isTodayCoverMode) {
            available.setAvailableT(BigInteger.ZERO);
            available.setTotalT(BigInteger.ZERO);
        }

        return available;
    }

    /**
     * Works like getDepositParam, without an isContainTrade check. Exactly one record is required,
     * then strings of length 11, 21 and 51, one char and two doubles are read in that order.
     */
    static FeeParam getFeeParam(String companyNo,
                                String addrNo,
                                String userNo,
                                String contractId,
                                char direct) {
        SByteObject byteObject = UnixJNI.S_GetFeeParam(companyNo, addrNo, userNo, contractId, direct);

        if (byteObject == null) {
            return null;
        }

        int count = byteObject.getNum();
        if (count != 1) {
            return null;
        }

        byte[] data = byteObject.getData();
        ParseUtil parseUtil = ParseUtil.wrap(data);

        FeeParam param = new FeeParam();
        param.setCompanyNo(parseUtil.getString(11));
        param.setUserNo(parseUtil.getString(21));
        param.setCommodityNo(parseUtil.getString(51));
        param.setOffset(parseUtil.getChar());
        param.setRatio(parseUtil.getDouble());
        param.setAmount(parseUtil.getDouble());

        return param;
    }

    /**
     * The native call fills three strings, and each one is parsed into a BigInteger, with
     * unparsable text becoming zero. Example: {"4", "", "x"} gives [4, 0, 0]. Returns null when
     * the native call returns non-zero.
     */
    static BigInteger[] getLockQty(String companyNo,
                                   String addrNo,
                                   String userNo,
                                   String contractId) {
        String[] lockQty = new String[3];
        int ret = UnixJNI.S_GetLockQty(companyNo, addrNo, userNo, contractId, lockQty);
        if (0 == ret) {
            BigInteger[] bLockQty = new BigInteger[3];
            for (int index = 0; index < bLockQty.length; index++) {
                String str = lockQty[index];
                BigInteger hold;
                try {
                    hold = new BigInteger(str);
                } catch (NumberFormatException e) {
                    hold = BigInteger.ZERO;
                }

                bLockQty[index] = hold;
            }
            return bLockQty;
        }

        return null;
    }

    /**
     * Guarded pass-through; only the native status is returned.
     */
    static int qrySigningBank(String companyNo, String addrNo, String userNo) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }

        return StarApiAndroid.S_QrySigningBank(new JNILongPoint(), companyNo, addrNo, userNo);
    }

    /**
     * Parses the packed result without a count check or an isContainTrade check; returns null when
     * the native side returns nothing.
     */
    static SASXParam getSASXParam(String companyNo, String userNo, String contractNo, String str) {
        SByteObject byteObject = StarApiAndroid.S_GetSASXParam(companyNo, userNo, contractNo, str);

        if (byteObject == null) {
            return null;
        }

        return ByteToObjectUtil.getSASXParam(byteObject.getData(), byteObject.getLen());
    }

    /**
     * Guarded pass-through; only the native status is returned.
     */
    static int qryBankTransfer(String companyNo, String addrNo, String userNo) {
        if (!EsDataApi.isContainTrade()) {
            return -1000;
        }

        return StarApiAndroid.S_QryBankTransfer(new JNILongPoint(), companyNo, addrNo, userNo);
    }

    /**
     * The native status is only logged, and the struct is converted and returned whatever that
     * status is.
     */
    static TrdSecondCheckCodeInfo getSmsAuthMethod(String companyNo, String userNo, String addressNo) {
        STrdSecondCheckCodeInfo sStrategyData = new STrdSecondCheckCodeInfo();

        int result = StarApiAndroid.S_GetSMSAuthMethod(companyNo, userNo, addressNo, sStrategyData);

        EsLog.d("EsTradeApi", "getSMSAuthMethod result : " + result);

        return sStrategyData.toTrdSecondCheckCodeInfo();
    }

    /**
     * Pass-through with no isContainTrade check. The arguments go as company, user, address,
     * unlike qryTransBank's company, address, user.
     */
    static int qryMessage(String companyNo, String userNo, String addressNo) {
        return StarApiAndroid.S_QryMessage(new JNILongPoint(), companyNo, userNo, addressNo);
    }
}
