/*
 * Converts EsDataApi data into the plugin's own beans and lookups. It maps period codes to
 * KLinePeriod, first-level plates to EsPlate lists and nested quote levels to EsQuoteField arrays.
 * It also groups plate contents into commodities, finds a Contract from a code and an exchange,
 * and gives a trade record an integer code. getPlateList hands over entirely to getDelayPlateList
 * once a DELAYQUOTE first-level plate appears. All methods are static and keep no state between
 * calls.
 */
package com.talsaza.femas.estar.util;

import com.talsaza.femas.estar.bean.EsCommodity;
import com.talsaza.femas.estar.bean.EsContract;
import com.talsaza.femas.estar.bean.EsPlate;
import com.talsaza.femas.estar.bean.EsQuoteField;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.KLinePeriod;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.data.quote.bean.QuoteField;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EsUtil {

    /**
     * 将周期代码转换为 K 线周期，未知代码返回 null
     */
    public static KLinePeriod toKLinePeriod(int period) {
        // Each known code maps to a unit letter and a count; for example 16005 gives ('M', 15) and
        // 16008 gives ('D', 1), and any other code leaves this null.
        KLinePeriod kLinePeriod = null;
        switch (period) {
        case 16001: {
            kLinePeriod = new KLinePeriod('M', 1);
            break;
        }
        case 16003: {
            kLinePeriod = new KLinePeriod('M', 5);
            break;
        }
        case 16005: {
            kLinePeriod = new KLinePeriod('M', 15);
            break;
        }
        case 16006: {
            kLinePeriod = new KLinePeriod('M', 30);
            break;
        }
        case 16007: {
            kLinePeriod = new KLinePeriod('H', 1);
            break;
        }
        case 16008: {
            kLinePeriod = new KLinePeriod('D', 1);
            break;
        }
        case 16009: {
            kLinePeriod = new KLinePeriod('W', 1);
            break;
        }
        case 16010: {
            kLinePeriod = new KLinePeriod('O', 1);
            break;
        }
        default:
            break;
        }
        return kLinePeriod;
    }

    /**
     * Splits on a literal '|' and joins the last two pieces with no separator, so "a|b|c" gives
     * "bc". Input with no '|' comes back unchanged. String.split drops trailing empty pieces, so
     * "a|b|" gives "ab".
     */
    private static String lastTwoSegments(String input) {
        String[] parts = input.split("\\|");
        int n = parts.length;
        if (n > 1) {
            return parts[n - 2] + parts[n - 1];
        }
        return input;
    }

    /**
     * 获得板块列表，存在 DELAYQUOTE 板块时改用延时行情板块列表
     */
    public static List<EsPlate> getPlateList() {
        List<EsPlate> plateInfos;
        plateInfos = new ArrayList<>();
        List<Plate> plates = EsDataApi.getPlate();
        List<String> repeat = new ArrayList<>();
        for (final Plate plate : plates) {
            // Meeting DELAYQUOTE throws away anything gathered so far and returns the delay list
            // instead.
            if (plate.isFirstPlate() && "DELAYQUOTE".equals(plate.getPlateNo())) { //延时行情
                return getDelayPlateList();
            }
            if (plate.isFirstPlate() && "DELAY".equals(plate.getPlateNo())) { //延时数据
                // DELAY itself goes in at index 0, ahead of any entries added earlier in the loop.
                plateInfos.add(0, new EsPlate(plate.getPlateNo(), plate.getPlateName(), plate.getParentPlateNo()));
            }
            //FOR、OTHERS 板块按含有合约的子板块处理
            if (plate.isFirstPlate() && ("FOR".equals(plate.getPlateNo()) || "OTHERS".equals(plate.getPlateNo()))) {
                // Each child plate is listed once, at the first of its contents that holds any
                // contract; children with no contracts are left out.
                List<Plate> childPlates = EsDataApi.getChildPlate(plate);
                for (final Plate cp : childPlates) {
                    List<PlateContent> contents = EsDataApi.getContentOfPlate(cp);
                    for(PlateContent content:contents){
                        List<Contract> contract = EsDataApi.getContractOfContent(content);
                        if (!contract.isEmpty() && !repeat.contains(cp.getPlateNo())) {
                            plateInfos.add(new EsPlate(cp.getPlateNo(), cp.getPlateName(), cp.getParentPlateNo()));
                            break;
                        }
                    }
                }
            }
            //OSE 板块
            if (plate.isFirstPlate() && "OSE".equals(plate.getPlateNo())) {
                // OSE is added as the first-level plate itself, without looking at its children.
                plateInfos.add(new EsPlate(plate.getPlateNo(), plate.getPlateName(), plate.getParentPlateNo()));
            }
        }
        return plateInfos;
    }

    /**
     * Both quoteFields[0] and quoteFields[1] need at least five entries, or an
     * ArrayIndexOutOfBoundsException is thrown. Row 0 supplies the ask price and quantity of each
     * level and row 1 the bid ones; a null entry becomes price 0.0 and quantity zero.
     */
    public  static  EsQuoteField[] toEsQuoteFields(QuoteField[][] quoteFields){
        EsQuoteField[] esQuoteFields = new EsQuoteField[5];
        for(int idx=0;idx<5;idx++){
            QuoteField askQuoteField = quoteFields[0][idx];
            QuoteField bidQuoteField = quoteFields[1][idx];
            double askPrice = (askQuoteField!=null) ? askQuoteField.getPrice() : 0.0;
            double bidPrice = (bidQuoteField!=null) ? bidQuoteField.getPrice() : 0.0;
            BigInteger askQty = (askQuoteField!=null) ? askQuoteField.getQty() : BigInteger.valueOf(0);
            BigInteger bidQty = (bidQuoteField!=null) ? bidQuoteField.getQty() : BigInteger.valueOf(0);
            EsQuoteField esQuoteField = new EsQuoteField(askPrice,bidPrice,askQty,bidQty);
            esQuoteFields[idx] = esQuoteField;
        }
        return esQuoteFields;
    }

    /**
     * 延时行情的板块列表处理。DELAYQUOTE 的子板块排在列表前面。
     */
    public static List<EsPlate> getDelayPlateList() {
        List<EsPlate> plateInfos = new ArrayList<>();
        List<Plate> plates = EsDataApi.getPlate();
        for (final Plate plate : plates) {
            if (plate.isFirstPlate() && ("DELAYQUOTE".equals(plate.getPlateNo()) || "FOR".equals(plate.getPlateNo()) || "OTHERS".equals(plate.getPlateNo()))) {
                List<Plate> childPlates = EsDataApi.getChildPlate(plate);
                // DELAYQUOTE children are reversed and each is then inserted at index 0, which
                // restores their order and puts them before all other entries. For example A, B, C
                // become C, B, A, and inserting C, then B, then A at the front gives A, B, C.
                if ("DELAYQUOTE".equals(plate.getPlateNo())) {
                    Collections.reverse(childPlates);
                }
                for (final Plate cp : childPlates) {
                    List<PlateContent> contents = EsDataApi.getContentOfPlate(cp);
                    for(PlateContent content:contents){
                        List<Contract> contract = EsDataApi.getContractOfContent(content);
                        if (!contract.isEmpty()) {
                            if ("DELAYQUOTE".equals(plate.getPlateNo())) {
                                plateInfos.add(0, new EsPlate(cp.getPlateNo(), cp.getPlateName(), cp.getParentPlateNo()));
                            } else {
                                plateInfos.add(new EsPlate(cp.getPlateNo(), cp.getPlateName(), cp.getParentPlateNo()));
                            }
                            break;
                        }
                    }
                }
            }
            // OSE is added as the plate itself, the same as in getPlateList.
            if (plate.isFirstPlate() && "OSE".equals(plate.getPlateNo())) {
                plateInfos.add(new EsPlate(plate.getPlateNo(), plate.getPlateName(), plate.getParentPlateNo()));
            }
        }
        return plateInfos;
    }

    /**
     * 根据合约代码和板块编号搜索相应合约。
     */
    public static Contract getContractFromCodeAndPlate(String inputCode, String selectedPlateNo) {
        // Tries the upper-case form first and the lower-case form only when that finds nothing; no
        // match in either case gives null.
        List<Contract> matchContractList = EsDataApi.getMatchContractData(inputCode.toUpperCase());
        if (matchContractList.isEmpty()) {
            matchContractList = EsDataApi.getMatchContractData(inputCode.toLowerCase());
            if (matchContractList.isEmpty()) {
                return null;
            }
        }

        for (final Contract contract : matchContractList) {
            String contractExchange = contract.getCommodity().getExchange().getExchangeNo();
            String contractCode = EsUtil.lastTwoSegments(contract.getContractNo());
            // A contract matches when its exchange number equals selectedPlateNo and the joined
            // last two '|' segments of its contract number equal inputCode, both ignoring case.
            // For example "X|Y|AB|12" gives "AB12". The first match in list order wins.
            if (contractExchange.equalsIgnoreCase(selectedPlateNo) && contractCode.equalsIgnoreCase(inputCode)) {
                return contract;
            }
        }
        return null;
    }

    /**
     * 获得商品列表
     */
    public static List<EsCommodity> getEsCommodityList(final Plate selectedPlate){
        List<EsCommodity> esCommodityList = new ArrayList<EsCommodity>();
        List<EsContract> esContractList = new ArrayList<>();
        // Holds the last added contract number across all contents. A contract that directly
        // follows itself, even at the start of the next content, is added only once; repeats
        // further apart are kept.
        String latestContractNo = null;
        final List<PlateContent> contentList = EsDataApi.getContentOfPlate(selectedPlate);
        for (final PlateContent content : contentList) {
            List<Contract> contractList = EsDataApi.getContractOfContent(content);
            if (!contractList.isEmpty()) {
                for (final Contract contract : contractList) {
                    if( latestContractNo!=null && latestContractNo.equals(contract.getContractNo()) ){
                        continue;
                    }
                    EsContract esContract = new EsContract(contract.getContractNo(),
                            contract.getContractName(),contract.getCommodity().getExchange().getExchangeNo());
                    esContractList.add(esContract);
                    latestContractNo = contract.getContractNo();
                }
                // The contracts collected so far are grouped under this content's first commodity
                // name, and a new list starts. When the content has no commodity, its contracts
                // carry over into the next group.
                List<Commodity> commodityList = EsDataApi.getCommodityOfContent(content);
                if(!commodityList.isEmpty()){
                    EsCommodity esCommodity = new EsCommodity(commodityList.get(0).getCommodityName(),esContractList);
                    esCommodityList.add(esCommodity);
                    esContractList = new ArrayList<>();
                }
            }
        }
        //若是没有品种数据，直接使用板块名称为品种名称创建
        if (esCommodityList.isEmpty() && !esContractList.isEmpty()) {
            EsCommodity esCommodity = new EsCommodity(selectedPlate.getPlateName(),esContractList);
            esCommodityList.add(esCommodity);
        }
        return esCommodityList;
    }

    /**
     * 搜索相应历史数据的性质
     */
    public static int getNature(HisDetailData detailData_0, HisDetailData detailData_1) {
        // The comparison price is the previous record's last price, or the current record's own
        // when there is no previous record; detailData_0 must not be null.
        double lastPrice = (detailData_1 == null) ? detailData_0.getLastPrice() : detailData_1.getLastPrice();
        int nature = 57;
        double currentPrice_0 = detailData_0.getLastPrice();
        long currentVolume = detailData_0.getLastQty();
        int posiChange = detailData_0.getPositionChg();
        // For a positive position change the code is 49 when the volume equals the change.
        // Otherwise it is 53 when the price is below the reference sell price (the previous
        // record's, else the current one's) and 54 if not. For example change 3 with volume 3
        // gives 49; change 2, volume 5 and price 100 against a sell price of 101 gives 53.
        if (posiChange > 0) {
            if (currentVolume == Math.abs(posiChange)) {
                nature = 49;
            } else
                nature = ((detailData_1 != null) ? currentPrice_0 < detailData_1.getSellPrice() : currentPrice_0 < detailData_0.getSellPrice())
                        ? 53 : 54;
        } else if (posiChange < 0) {
            // A negative change mirrors this: 50 when the volume equals the absolute change,
            // otherwise 55 when the price is above the reference buy price and 56 if not.
            if (currentVolume == Math.abs(posiChange)) {
                nature = 50;
            } else
                nature = ((detailData_1 != null) ? currentPrice_0 > detailData_1.getBuyPrice() : currentPrice_0 > detailData_0.getBuyPrice())
                        ? 55 : 56;
        } else {
            // With no position change the code is 52 when the price rose against the comparison
            // price, 51 when it fell and 57 when it is equal, so a record with no previous record
            // always gets 57.
            if (currentPrice_0 > lastPrice) {
                nature = 52;
            } else if (currentPrice_0 < lastPrice) {
                nature = 51;
            } else {
                nature = 57;
            }
        }
        return nature;
    }


}
