/*
 * Turns the native quote layer (StarApiAndroid, UnixJNI) and the local CodeTable into plain quote
 * objects: commodities, contracts, plates, option series, K-lines, minute lines, tick details and
 * L2 depth. Many lookups first test bits of CodeTable.getUpdateCode(): bit 0x4 picks local
 * commodity data, bit 0x8 picks local contract data, and both together (mask 0xc) permit some
 * batch local queries; otherwise the native count-then-fill calls are used. Native list results
 * arrive as an SByteObject of getNum() fixed-size records of getLen() bytes, which are copied one
 * at a time into a reused buffer and parsed by ByteToObjectUtil. The minute-line methods line up
 * native records with calendar time buckets by their time-of-day key, fill gaps by copying the
 * previous entry, and keep a running volume-weighted average.
 */
package com.zenbenia.data.api;

import android.util.SparseArray;

import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.common.bean.OptionContractPair;
import com.zenbenia.data.common.bean.OptionSeries;
import com.zenbenia.data.common.bean.QuoteLoginInfo;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.HisQuoteData;
import com.zenbenia.data.quote.bean.HisQuoteTimeBucket;
import com.zenbenia.data.quote.bean.KLinePeriod;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.data.quote.bean.QuoteField;
import com.zenbenia.data.util.ByteToObjectUtil;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.database.codetable.CodeTable;
import com.star.mobile.JNILongPoint;
import com.star.mobile.SByteObject;
import com.star.mobile.SCommodity;
import com.star.mobile.SContract;
import com.star.mobile.SExchange;
import com.star.mobile.SHisQuoteData;
import com.star.mobile.SImpliedDepthL2;
import com.star.mobile.SOptionContractPair;
import com.star.mobile.SOptionSeries;
import com.star.mobile.SQLoginInfo;
import com.star.mobile.SQuoteFieldL2;
import com.star.mobile.SQuoteSnapShot;
import com.star.mobile.SQuoteSnapShotL2;
import com.star.mobile.StarApiAndroid;
import com.star.mobile.UnixJNI;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds no fields and only static methods; the only shared state is the CodeTable singleton and
 * whatever the native layer keeps, so results depend on login and code-table update status at call
 * time.
 */
class QuoteApiHelper {
    /*
     * 行情级别的登录信息
     */
    static QuoteLoginInfo getQuoteLoginInfo() {
        // The native call fills this empty holder; its return code is only logged, so the
        // converted object is returned even when the call fails.
        SQLoginInfo sLoginInfo = new SQLoginInfo();
        int ret = StarApiAndroid.S_GetCurQLoginInfo(sLoginInfo);
        EsLog.d("EsQuoteApi", "quoteLoginInfo, ret = " + ret);
        return sLoginInfo.toQuoteLoginInfo();
    }

    static Commodity getCommodityData(String exchangeNo, String commodityType
            , String commodityTag, String commodityNo) {
        Commodity commodity = null;
        // Bit 0x4 chooses the local table, which is keyed by commodityNo alone; the exchange, type
        // and tag arguments matter only on the native path.
        if ((CodeTable.getInstance().getUpdateCode() & 0x00000004) == 0x00000004) {
            commodity = CodeTable.getInstance().getCommodity(commodityNo);
        } else {
            // A one-slot array asks the native call for at most one record, and a slot left null
            // means the commodity was not found, giving a null result.
            SCommodity[] sCommoditiesOut = new SCommodity[1];
            StarApiAndroid.S_GetTCommodityData(exchangeNo, commodityType, commodityTag
                    , commodityNo, sCommoditiesOut, 1L, (byte) 0);
            if (sCommoditiesOut[0] != null)
                commodity = sCommoditiesOut[0].toCommodity();
        }
        return commodity;
    }

    /**
     * The native layer writes sorted contract numbers into the caller's array, so the caller sizes
     * contractNoOut; the native return value is passed back unchanged.
     */
    static int qryContractSort(char sortBy, String[] contractNoOut) {
        EsLog.d("EsQuoteApi", "qryContractSort, type = " + sortBy);
        return StarApiAndroid.S_QryContractSort(sortBy, contractNoOut);
    }

    /**
     * Any number containing "MAIN" counts as main; otherwise the number is mapped to its main
     * form, resolved through EsDataApi.getRealContract, and compared with the real contract's
     * number. contractNo must not be null.
     */
    static boolean isMainContract(String contractNo) {
        if (contractNo.contains("MAIN")) {
            return true;
        } else {
            Contract contract = EsDataApi.getRealContract(toMainContractNo(contractNo));
            return contract != null && Objects.equals(contract.getContractNo(), contractNo);
        }
    }

    /**
     * Keeps the first '|' segment, replaces the second with "Z", keeps the middle segments and
     * replaces the last with "MAIN"; for example "EX|F|CU|2401" splits into four parts and becomes
     * "EX|Z|CU|MAIN".
     */
    static String toMainContractNo(String contractNo) {
        if (contractNo.contains("MAIN")) {
            return contractNo;
        } else {
            StringBuilder target = new StringBuilder();
            String[] splits = contractNo.split("\\|");
            target.append(splits[0]);
            target.append("|Z|");
            // The loop runs from index 2 to length-2, so the last segment is dropped; a number
            // with no '|' at all, such as "ABC", still yields "ABC|Z|MAIN".
            for (int i = 2; i < splits.length - 1; i++) {
                target.append(splits[i]);
                target.append("|");
            }
            target.append("MAIN");
            return target.toString();
        }
    }

    /**
     * Returns "" for non-arbitrage contracts and the commodity number unchanged when either number
     * has fewer than three segments; otherwise it takes the exchange from target commodity 1. For
     * example "EX|s|A-B" with target "EX2|F|A" gives "EX2|S|A&B".
     */
    static String getArbitrageCommodityNo(Contract contract) {
        String arbitCommodityNo = "";
        if (contract.isArbitrageContract()) {
            String curCommodityNo = contract.getCommodity().getCommodityNo();
            arbitCommodityNo = curCommodityNo;
            String[] cur = curCommodityNo.split("\\|");
            String[] target = contract.getCommodity().getTargetCommodity1().getCommodityNo().split("\\|");
            if (cur.length > 2 && target.length > 2) {
                String curId = cur[2];
                if (curId.contains("-")) {
                    curId = curId.replace("-", "&");
                }
                arbitCommodityNo = String.format("%s|%s|%s", target[0], cur[1].toUpperCase(), curId);
            }
        }
        return arbitCommodityNo;
    }

    /**
     * Builds the two leg numbers from the last two segments of the contract number, so
     * "EX|S|A&B|2401|2405" with targets "EX|F|A" and "EX|F|B" gives "EX|F|A|2401" and
     * "EX|F|B|2405". Non-arbitrage contracts get an array of two nulls.
     */
    static String[] getArbitrageLegNos(Contract contract) {
        String[] legNos = new String[2];
        if (contract.isArbitrageContract()) {
            String[] cur = contract.getContractNo().split("\\|");
            int len = cur.length;
            Commodity commodity1 = contract.getCommodity().getTargetCommodity1();
            Commodity commodity2 = contract.getCommodity().getTargetCommodity2();
            // With no second target commodity, both legs are built on commodity 1 and differ only
            // in their last segment.
            if (commodity2 == null) {
                legNos[0] = String.format("%s|%s", commodity1.getCommodityNo(), cur[len - 2]);
                legNos[1] = String.format("%s|%s", commodity1.getCommodityNo(), cur[len - 1]);
            } else {
                legNos[0] = String.format("%s|%s", commodity1.getCommodityNo(), cur[len - 2]);
                legNos[1] = String.format("%s|%s", commodity2.getCommodityNo(), cur[len - 1]);
            }
        }
        return legNos;
    }

    public static String formatPrice(Commodity commodity, double dPrice) {
        return formatPriceWithMode(commodity, dPrice, false);
    }

    /**
     * Native formatting uses the commodity's price precision and denominator, and the truncation
     * flag goes across as byte 1 or 0. A null commodity or a null native string both produce the
     * dash placeholder, so callers never receive null.
     */
    static String formatPriceWithMode(Commodity commodity, double dPrice, boolean truncation) {
        String strFormatPrice;
        if (commodity == null) {
            strFormatPrice = "————";
        } else {
            strFormatPrice = StarApiAndroid.S_FormatPrice(dPrice, commodity.getPricePrec()
                    , commodity.getPriceDeno(), truncation ? (byte) 1 : (byte) 0);
            if (strFormatPrice == null) {
                strFormatPrice = "————";
            }
        }
        return strFormatPrice;
    }

    /**
     * Reads a 17-digit timestamp laid out as yyyyMMddHHmmss followed by three more digits, and
     * returns the piece chosen by dateFormat. Unknown codes give "". For "20240105093000500", code
     * 10 gives "09:30", code 20 gives "240105" and code 22 gives "24/01/05".
     */
    static String formatTime(String inputTime, int dateFormat) {
        //日期不够长的，补全
        if (inputTime.length() < 17) {
            try {
                // Shorter inputs are parsed as a number and left-padded with zeros, so "93000500"
                // becomes "00000000093000500" and reads as hour 09, minute 30, second 00 with a
                // zero date. Non-numeric input returns "" here; inputs of 17 characters or more
                // are not checked.
                inputTime = String.format(Locale.getDefault(), "%017d", Long.parseLong(inputTime));
            } catch (NumberFormatException exception) {
                EsLog.e("EsQuoteApi", "formatTime error", exception);
                return "";
            }
        }
        // Only the last two year digits are kept, so every yy-based format loses the century.
        String year = inputTime.substring(2, 4);
        String month = inputTime.substring(4, 6);
        String day = inputTime.substring(6, 8);
        String hour = inputTime.substring(8, 10);
        String minute = inputTime.substring(10, 12);
        String second = inputTime.substring(12, 14);

        switch (dateFormat) {
            case 0:
                inputTime = year;
                break;
            case 1:
                inputTime = month;
                break;
            case 2:
                inputTime = day;
                break;
            case 3:
                inputTime = hour;
                break;
            case 4:
                inputTime = minute;
                break;
            case 5:
                inputTime = second;
                break;
            case 10: {
                inputTime = hour + ":" + minute;
                break;
            }
            case 11: {
                inputTime = minute + ":" + second;
                break;
            }
            case 20:
                inputTime = year + month + day;
                break;
            case 21: {
                inputTime = hour + ":" + minute + ":" + second;
                break;
            }
            case 22:
                // A day of "00" is shown as year/month only, which lets month-level dates render
                // without a zero day.
                if ("00".equals(day)) {
                    inputTime = year + "/" + month;
                } else {
                    inputTime = year + "/" + month + "/" + day;
                }
                break;
            case 23:
                inputTime = month + "/" + day;
                break;
            default:
                inputTime = "";
                break;
        }

        return inputTime;
    }

    static ArrayList<Plate> getPlates() {
        ArrayList<Plate> dataList = new ArrayList<>();
        // The arguments 0 and -1 are passed through as given; a null result or a zero count both
        // give an empty list.
        SByteObject output = UnixJNI.S_GetPlateData(0, -1);
        if (output != null) {
            int nCount = output.getNum();
            EsLog.d("EsQuoteApi", "getPlates, count = " + nCount);
            if (nCount > 0) {
                int nLen = output.getLen();
                byte[] pByte = new byte[nLen];
                for (int i = 0; i < nCount; i++) {
                    // Record i starts at byte i * nLen of the packed data. The same buffer is
                    // overwritten on every pass, so a parsed object must not keep a reference to
                    // pByte.
                    System.arraycopy(output.getData(), i * nLen, pByte, 0, nLen);
                    dataList.add(ByteToObjectUtil.getPlate(pByte, nLen));
                }
            }
        }
        return dataList;
    }

    /**
     * Returns null, not an empty list, for a null plate or one that is not first level. Otherwise
     * it fetches every plate again and keeps those whose parent number equals this plate's number.
     */
    static ArrayList<Plate> getSubPlates(Plate parentPlate) {
        if (parentPlate == null || ! parentPlate.isFirstPlate()) {
            return null;
        }
        ArrayList<Plate> subPlates = new ArrayList<>();
        String parentPlateNo = parentPlate.getPlateNo();
        for (Plate plate : getPlates()) {
            if (plate != null) {
                if (parentPlateNo.equals(plate.getParentPlateNo())) {
                    subPlates.add(plate);
                }
            }
        }
        return subPlates;
    }

    static ArrayList<PlateContent> getContentOfPlate(Plate plate) {
        ArrayList<PlateContent> plateContentArrayList = new ArrayList<>();
        // plate must be non-null; the 0 and -1 arguments match those used for the plate list
        // itself.
        String pCode = plate.getPlateNo();
        SByteObject output = UnixJNI.S_GetPlateContentData(pCode, 0, -1);
        if (output != null) {
            int nCount = output.getNum();
            EsLog.d("EsQuoteApi", "getContentOfPlate, count = " + nCount);
            if (nCount > 0) {
                int nLen = output.getLen();
                byte[] pByte = new byte[nLen];
                for (int i = 0; i < nCount; i++) {
                    System.arraycopy(output.getData(), i * nLen, pByte, 0, nLen);
                    plateContentArrayList.add(ByteToObjectUtil.getPlateContent(pByte, nLen));
                }
            }
        }

        return plateContentArrayList;
    }

    static List<Contract> getContractsByCommodityNo(String commodityNo) {
        // Builds a synthetic 'C' (commodity) content so that the commodity branch of
        // getContractsOfContent can be reused for a bare commodity number.
        PlateContent content = new PlateContent();
        content.setContAttr('C');
        content.setPlateCode(commodityNo);
        return getContractsOfContent(content);
    }

    /**
     * Maps one plate content to at most one commodity: 'C' content is a commodity code, 'R' a
     * contract whose commodity is taken, 'V' a code whose underlying contract's commodity is
     * taken. Any other attribute, or a failed lookup, gives an empty list.
     */
    static ArrayList<Commodity> getCommoditiesOfContent(PlateContent plateContent) {

        ArrayList<Commodity> dataList = new ArrayList<>();

        if (plateContent == null) {
            return dataList;
        }

        char cont = plateContent.getContAttr();
        Commodity commodity;

        int updateCode = CodeTable.getInstance().getUpdateCode();

        switch (cont) {
            case 'C': {
                // 板块内容为品种, 只取品种类型为P/F/O的品种
                String[] plateCodeSplit = plateContent.getPlateCode().split("\\|");
                // The plate code must have at least two '|' segments; the second is the commodity
                // type, and only P, F and O pass.
                String commodityTag = plateCodeSplit[1];
                if ("P".equals(commodityTag) || "F".equals(commodityTag) || "O".equals(commodityTag)) {
                    // Bit 0x4 selects the local commodity table; otherwise the native call is
                    // asked for one record with an empty exchange filter.
                    if ((updateCode & 4) == 4) {
                        commodity = CodeTable.getInstance().getCommodity(plateContent.getPlateCode());
                        if (commodity != null) {
                            dataList.add(commodity);
                        }
                    } else {
                        SCommodity[] sCommoditiesOutQ = new SCommodity[1];
                        StarApiAndroid.S_GetQCommodityData(""
                                , plateContent.getPlateCode(), sCommoditiesOutQ, 1L, (byte) 0);
                        if (sCommoditiesOutQ[0] != null) {
                            commodity = sCommoditiesOutQ[0].toCommodity();
                            dataList.add(commodity);
                        }
                    }
                }
                break;
            }
            case 'R': {
                Contract contract;
                // Bit 0x8 selects the local contract table; the false flag asks for the contract
                // itself, whereas the 'V' branch passes true.
                if ((updateCode & 8) == 8) {
                    contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), false);
                    if (contract != null) {
                        commodity = contract.getCommodity();
                        dataList.add(commodity);
                    }
                    break;
                }

                SContract[] contractsOut = new SContract[1];
                int ret = StarApiAndroid.S_GetContractData("", plateContent.getPlateCode(), contractsOut, 1, (byte) 0);
                // A positive return is taken to mean slot 0 was filled; zero or negative leaves
                // the list empty.
                if (ret > 0) {
                    commodity = contractsOut[0].getCommodity().toCommodity();
                    dataList.add(commodity);
                }
                break;
            }
            case 'V': {
                if ((updateCode & 8) == 8) {
                    Contract contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), true);
                    if (contract != null) {
                        commodity = contract.getCommodity();
                        dataList.add(commodity);
                    }
                }
                else {
                    SContract sUnderContract = new SContract();
                    // The native call writes the underlying contract into this pre-allocated
                    // object and returns a positive value on success.
                    int ret = StarApiAndroid.S_GetContractUnderlay(plateContent.getPlateCode(), sUnderContract);
                    if (ret > 0)
                    {
                        commodity = sUnderContract.getCommodity().toCommodity();
                        dataList.add(commodity);
                    }
                }
                break;
            }
        }

        EsLog.d("EsQuoteApi", "getCommodityOfSingleContent size = " + dataList.size());
        return dataList;
    }

    /**
     * Expands every content of a plate into contracts. When bits 0x4 and 0x8 are both set, the
     * commodity numbers from 'C' and 'R' contents are collected and resolved in one CodeTable
     * query, so contracts added directly (LME 3M/C and 'V' underlyings) come first. Otherwise each
     * content goes through getContractsOfContent in order.
     */
    static ArrayList<Contract> getContractsOfPlate(Plate plate) {
        ArrayList<Contract> dataList = new ArrayList<>();
        if (plate == null)
            return dataList;

        ArrayList<PlateContent> plateContentArrayList = getContentOfPlate(plate);

        if ((CodeTable.getInstance().getUpdateCode() & 0xc) == 12) {
            String plateNo = plate.getPlateNo();
            List<String> commodityNoList = new ArrayList<>();
            for (PlateContent plateContent : plateContentArrayList) {
                char cont = plateContent.getContAttr();
                String commNo;
                switch (cont) {
                    case 'C': {
                       commNo = plateContent.getPlateCode();
                       commodityNoList.add(commNo);
                    }
                    break;
                    case 'R': {
                        Contract contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), false);
                        if (contract != null) {
                            // An LME contract ending in "|3M" or "|C" is kept as the single
                            // contract, not expanded into all contracts of its commodity.
                            if (contract.getContractNo().startsWith("LME")
                                    && (contract.getContractNo().endsWith("|3M") || contract.getContractNo().endsWith("|C"))){
                                // LME的3M或C合约直接放入结果集
                                dataList.add(contract);
                                // continue moves to the next content, so this contract's commodity
                                // is not added to the batch list.
                                continue;
                            }
                            commNo = contract.getCommodity().getCommodityNo();
                            commodityNoList.add(commNo);
                        }
                    }
                    break;
                    case 'V': {
                        Contract contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), true);
                        if (contract != null) {
                            dataList.add(contract);
                        }
                    }
                    break;
                }
            }
            // Commodity numbers are not de-duplicated, so two contents of the same commodity both
            // reach the batch query.
            if (commodityNoList.size() > 0) {
                dataList.addAll(CodeTable.getInstance().getContractListByCommodity(plateNo, commodityNoList));
            }
        }
        else {
            for (PlateContent contract : plateContentArrayList) {
                dataList.addAll(getContractsOfContent(contract));
            }
        }

        return dataList;
    }

    /**
     * Expands one plate content into contracts: 'C' yields every contract of the commodity, 'R'
     * yields every contract of that contract's commodity (or the contract alone for LME 3M/C), and
     * 'V' yields the underlying contract. Null content or an unknown attribute gives an empty
     * list.
     */
    static ArrayList<Contract> getContractsOfContent(PlateContent plateContent) {
        ArrayList<Contract> dataList = new ArrayList<>();
        if (plateContent == null) {
            return dataList;
        }
        char cont = plateContent.getContAttr();
        Contract contract;
        int updateCode = CodeTable.getInstance().getUpdateCode();

        switch (cont) {
            case 'C': {
                if ((updateCode & 8) == 8) {
                    List<Contract> contractList = CodeTable.getInstance().getContractByCommodity(plateContent.getPlateCode());
                    dataList.addAll(contractList);
                    break;
                } else {

                    // Native path is count-then-fill: the count sizes the array, and each of the
                    // nCount slots is then expected to hold a contract because it is converted
                    // directly.
                    int nCount = StarApiAndroid.S_GetContractCount(plateContent.getPlateCode());

                    SContract[] contractsOut = new SContract[nCount];

                    StarApiAndroid.S_GetContractData(plateContent.getPlateCode()
                            , "", contractsOut, nCount, (byte) 0);

                    for (int i = 0; i < nCount; i++) {
                        dataList.add(contractsOut[i].toContract());
                    }
                }
                break;
            }
            case 'R': {
                if ((updateCode & 8) == 8) {
                    contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), false);
                    if (contract != null) {
                        if (contract.getContractNo().startsWith("LME")
                                && (contract.getContractNo().endsWith("|3M") || contract.getContractNo().endsWith("|C"))) {
                            dataList.add(contract);
                        } else {
                            List<Contract> contractList = CodeTable.getInstance().getContractByCommodity(contract.getCommodity().getCommodityNo());
                            dataList.addAll(contractList);
                        }
                    }
                    break;
                } else {
                    // The native lookup first resolves the single contract to learn its commodity,
                    // then runs a second count-then-fill for that commodity.
                    SContract[] contractsOut = new SContract[1];
                    int ret = StarApiAndroid.S_GetContractData("", plateContent.getPlateCode()
                            , contractsOut, 1, (byte) 0);
                    if (ret > 0) {
                        if (contractsOut[0].getContractNo().startsWith("LME")
                                && (contractsOut[0].getContractNo().endsWith("|3M") || contractsOut[0].getContractNo().endsWith("|C"))) {
                            contract = contractsOut[0].toContract();
                            dataList.add(contract);
                            // The break leaves the switch early; the outer break on the other
                            // branch ends the case the same way.
                            break;
                        } else {
                            int nCount = StarApiAndroid.S_GetContractCount(contractsOut[0].getCommodity().getCommodityNo());
                            SContract[] contractOut = new SContract[nCount];
                            StarApiAndroid.S_GetContractData(contractsOut[0].getCommodity().getCommodityNo(), "", contractOut, nCount, (byte) 0);
                            for (int i = 0; i < nCount; i++) {
                                dataList.add(contractOut[i].toContract());
                            }
                        }
                    }
                    break;
                }
            }
            case 'V': {
                // With bit 0x8 the local table is asked for the underlying contract; on the native
                // path the underlay call fills sUnderContract and is accepted only on a positive
                // return.
                if ((updateCode & 8) == 8) {
                    contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), true);
                    dataList.add(contract);
                    break;
                } else {
                    SContract sUnderContract = new SContract();
                    int ret = StarApiAndroid.S_GetContractUnderlay(plateContent.getPlateCode(), sUnderContract);
                    if (ret > 0)
                    {
                        contract = sUnderContract.toContract();
                        dataList.add(contract);
                    }
                    break;
                }
            }
        }

        EsLog.d("EsQuoteApi", "getContactOfSingleContent size = " + dataList.size());
        return dataList;
    }

    /**
     * Pass-through to the native subscription call; the native return code is returned unchanged,
     * and unsubQuote below mirrors it.
     */
    static int subQuote(String contractNo) {
        return StarApiAndroid.S_SubQuote(contractNo);
    }

    static int unsubQuote(String contractNo) {
        return StarApiAndroid.S_UnsubQuote(contractNo);
    }

    /**
     * Returns minute lines for the last dayCount trading days as one flat list. Missing days are
     * padded with nulls in front, and each day's leading invalid minutes are filled from the
     * previous day's last minute. Null contract gives null.
     */
    static List<HisQuoteData> getLastMultiDayHisMinData(Contract contract, int dayCount) {
        if (contract == null){
            return null;
        }
        // The bucket count for trade date 0 sizes each padding block and the initial capacity;
        // nPointCount * dayCount is only a capacity hint.
        int nPointCount = UnixJNI.S_GetCalTimeBucketCount(contract.getCommodity().getCommodityNo(), 0L);
        List<HisQuoteData> dataList = new ArrayList<>(nPointCount * dayCount);

        // Daily K-lines with slice 1 and direction 1 supply the trade dates. The list can be
        // shorter than dayCount when the contract has fewer trading days.
        List<HisQuoteData> dayList = EsDataApi.getKLineData(contract
                , new KLinePeriod('D', 1)
                , 1, dayCount);

        int realCount = dayList.size();   //实际交易日数量
        // Each missing day adds nPointCount nulls; for example dayCount 5 with 3 real days adds 2
        // * nPointCount nulls before any real data. This loop also lowers dayCount.
        while (dayCount > realCount){  //实际交易日不够多天，填充空数据
            dataList.addAll(Arrays.asList(new HisQuoteData[nPointCount]));
            dayCount--;
        }

        HisQuoteData lastKLineEntity = null;    //记录前一交易日的最后一条分钟线
        List<HisQuoteData> minData;
        for (HisQuoteData day : dayList){
            minData = getHisMinData(contract, day.getTradeDate(), true);
            // The carry-over runs only when the previous entry exists and is valid. A null padding
            // entry at the end of dataList leaves lastKLineEntity null and switches to the else
            // branch.
            if (lastKLineEntity != null && lastKLineEntity.isValidity()){
                // Filling stops at the first valid minute, so only the minutes before the day's
                // first real record take the previous day's prices, position and total quantity,
                // and are then marked valid.
                for (HisQuoteData data : minData){
                    if (data.isValidity()){
                        break;
                    }

                    data.setPreKlineEntity(lastKLineEntity);
                    data.setAvgPrice(lastKLineEntity.getAvgPrice());
                    data.setClosePrice(lastKLineEntity.getClosePrice());
                    data.setHighPrice(lastKLineEntity.getHighPrice());  //价格用前一条数据填充
                    data.setLowPrice(lastKLineEntity.getLowPrice());
                    data.setPosition(lastKLineEntity.getPosition());
                    data.setSettlePrice(lastKLineEntity.getSettlePrice());
                    data.setOpenPrice(lastKLineEntity.getOpenPrice());
                    data.setTotalQty(lastKLineEntity.getTotalQty());
                    data.setValidity(true);
                }
                // minData can be empty on this path when the day has no buckets. The previous
                // day's last entry is then kept.
                if (!minData.isEmpty()) {
                    // The last minute of this day, filled or not, becomes the source for the next
                    // day's leading gap.
                    lastKLineEntity = minData.get(minData.size() - 1);
                }
                dataList.addAll(minData);
            }else {
                dataList.addAll(minData);
                if (!dataList.isEmpty()) {
                    // On this branch the new source is whatever ends dataList, which can be a
                    // padding null when minData was empty.
                    lastKLineEntity = dataList.get(dataList.size() - 1);
                }
            }
        }

        EsLog.d("EsQuoteApi", "getLastMultiDayHisMinData size = " + dataList.size());
        return dataList;
    }

    /**
     * Builds one entry per calendar time bucket of tradeDate from native minute records. With
     * includeAfterMinute false, the walk stops after the bucket whose end time equals the first
     * kept record's key. Null contract, no buckets or a null bucket result give an empty list.
     */
    static List<HisQuoteData> getHisMinData(Contract contract, long tradeDate, boolean includeAfterMinute) {
        List<HisQuoteData> dataList = new ArrayList<>();
        if (contract == null){
            return dataList;
        }
        SByteObject output = UnixJNI.S_GetCalTimeBucketData(contract.getCommodity().getCommodityNo(), tradeDate, 0);
        if (output == null){
            return dataList;
        }
        int nCount = output.getNum();
        if (nCount == 0){
            return dataList;
        }
        SHisQuoteData[] sDetailQuoteArray = new SHisQuoteData[nCount];
        // The record array is sized by the bucket count, so at most one native minute record per
        // bucket is requested.
        StarApiAndroid.S_GetHisQuoteMinute(contract.getContractNo(), tradeDate, 0, sDetailQuoteArray, nCount);

        BigInteger dateTimeStamp = null;   //时间戳
        HisQuoteData hisMinData;
        SHisQuoteData sHisQuoteData;
        SparseArray<SHisQuoteData> sHisQuoteDataSparseArray = new SparseArray<>();      //存放返回的所有数据, 以key查找, 拿到对应数据
        //将返回的数据按key的格式, 第一步的作用相当于格式化数据
        long lastKey = -1;
        for (int i = 0; i < nCount; i++){
            sHisQuoteData = sDetailQuoteArray[i];
            // Empty slots and records belonging to another trade date are skipped, so only this
            // day's minutes are indexed.
            if (sHisQuoteData == null || tradeDate != sHisQuoteData.getTradeDate()){
                continue;
            }
            dateTimeStamp = sHisQuoteData.getDateTimeStamp();

            // 以时间戳的时间部分作为key
            long key = dateTimeStamp.longValue() % 1000000000;
            sHisQuoteDataSparseArray.put((int)key, sHisQuoteData);

            // lastKey is fixed by the first kept record in array order and is never updated after
            // that.
            if (lastKey < 0){
                lastKey = key;
            }
        }

        List<HisQuoteData> result = new ArrayList<>();

        // The first bucket that has no record clones this empty entry, so the filled values start
        // from a blank HisQuoteData.
        HisQuoteData lastHisQuoteData = new HisQuoteData(); //记录前一Bucket的数据
        String timeStr = tradeDate + "", dateTimeStampStr;
        int nLen = output.getLen(); //byte[]个数
        byte[] pByte = new byte[nLen];  //K线时间桶数据
        double totalVolume = 0;
        double totalAmount = 0;
        boolean isPreDataValidity = false;  //记录分钟线上一条数据是否交易日数据
        HisQuoteTimeBucket calTimeBucket;   //一根K线的数据
        //拿到字节后，循环遍历
        for (int i = 0; i < nCount; i++) {
            System.arraycopy(output.getData(), i * nLen, pByte, 0, nLen);
            //tmpByte -> HisQuoteTimeBucket
            calTimeBucket = ByteToObjectUtil.getHisQuoteTimeBucket(pByte, nLen);
            if (calTimeBucket != null) {
                long endTime = calTimeBucket.getEndTime();      //拿到时间桶结束时间
                //在sDetailQuoteArray依据时间, 拿取对应时间的K线数据
                sHisQuoteData = sHisQuoteDataSparseArray.get((int)endTime);
                if (sHisQuoteData != null) {    //有该时间的K线数据
                    hisMinData = sHisQuoteData.toHisQuoteData();   //拿到具体K线数据
                    dateTimeStamp = sHisQuoteData.getDateTimeStamp();   //拿到时间戳
                    timeStr = formatTime(dateTimeStamp.toString(), 20);
                    // isPreDataValidity only turns true, so buckets before the first real record
                    // stay invalid and every later gap-filled bucket is marked valid.
                    isPreDataValidity = true;
                } else {    //无该时间的K线数据
                    hisMinData = lastHisQuoteData.clone();  //复制前一条数据
                    //交易状态为'3'时，沿用上一条数据的日期
                    if (dateTimeStamp != null && calTimeBucket.getTradeState() == '3'){
                        timeStr = formatTime(dateTimeStamp.toString(), 20);
                    }
                    // The synthetic timestamp is the date text followed by endTime padded to nine
                    // digits, so 93000000 contributes "093000000".
                    dateTimeStampStr = new StringBuilder().append(timeStr).append(String.format(Locale.getDefault(),
                            "%09d", endTime)).toString();
                    dateTimeStamp = new BigInteger(dateTimeStampStr);
                    hisMinData.setDateTimeStamp(dateTimeStamp);
                    hisMinData.setVolume(BigInteger.ZERO);
                }
                //日行情记录前一分钟线
                hisMinData.setPreKlineEntity(lastHisQuoteData);
                hisMinData.setValidity(isPreDataValidity);

                // Zero-volume entries, including every gap fill, leave the running totals
                // unchanged. Until any volume is seen, 0.0/0.0 makes the average NaN; closes 10
                // and 12 with volume 2 each give (20 + 24) / 4 = 11.
                if (hisMinData.getVolume().doubleValue() != 0){
                    totalAmount += hisMinData.getClosePrice() * hisMinData.getVolume().doubleValue();
                    totalVolume += hisMinData.getVolume().doubleValue();
                }
                hisMinData.setAvgPrice(totalAmount / totalVolume);

                result.add(hisMinData);
                // The bucket matching lastKey has already been added when the loop breaks, so it
                // is the last entry of the result.
                if (includeAfterMinute || lastKey != endTime){
                    lastHisQuoteData = hisMinData;
                }else {
                    break;
                }
            }
        }

        dataList.addAll(result);
        EsLog.d("EsQuoteApi", "getHisMinData size = " + dataList.size());
        return dataList;
    }

    /**
     * Requests dataCount records of type 'T' and pads the list with nulls up to dataCount, so
     * callers can index every position below dataCount. Null contract gives null.
     */
    static List<HisDetailData> getDetailData(Contract contract, int dataCount) {
        if (contract == null){
            return null;
        }
        List<HisDetailData> result = new ArrayList<>();
        SByteObject output = UnixJNI.S_GetHisQuote(contract.getContractNo(), 'T', (short) 0,
                0, dataCount);
        if (output != null) {
            int nCount = output.getNum();
            EsLog.d("EsQuoteApi", "getDetailData size = " + nCount);
            if (nCount > 0) {
                int nLen = output.getLen();
                byte[] pByte = new byte[nLen];
                for (int i = 0; i < nCount; i++) {
                    System.arraycopy(output.getData(), i * nLen, pByte, 0, nLen);
                    result.add(ByteToObjectUtil.getHisDetailData(pByte, nLen));
                }
            }
        }

        if (result.size() < dataCount){
            for (int i = result.size(); i < dataCount; i++){    //存放空数据填充
                result.add(null);
            }
        }

        return result;
    }

    /**
     * Works out the most recent trade date from a single one-minute record, then aligns that day's
     * minute records with its calendar buckets in the same way as getHisMinData, stopping at the
     * bucket that matches the first kept record. Any missing step returns the empty list.
     */
    static List<HisQuoteData> getMinDataOfLatestDay(Contract contract) {

        ArrayList<HisQuoteData> result = new ArrayList<>();
        long tradeDate = 0;
        if (null != contract) {

            SByteObject output = UnixJNI.S_GetHisQuote(contract.getContractNo()
                    , 'M', (short) 1, 0, 1L);
            // The data is accepted only when exactly one record came back; it is parsed straight
            // from the packed bytes because there is no second record to slice off.
            if (output != null && output.getNum() == 1) {
                int nLen = output.getLen();
                HisQuoteData hisQuoteData = ByteToObjectUtil.getHisQuoteData(output.getData(), nLen);
                if (hisQuoteData != null)
                    tradeDate = hisQuoteData.getTradeDate();
            }
            // A trade date of 0 means none could be read, and the method returns early with an
            // empty list.
            if (tradeDate == 0) {
                return result;
            }

            SByteObject sByteObject = UnixJNI.S_GetCalTimeBucketData(contract.getCommodity().getCommodityNo(), tradeDate, 0);
            if (sByteObject == null) {
                return result;
            }

            int mCount = sByteObject.getNum();
            if (mCount == 0)
                return result;

            // As many minute records are requested as there are buckets for the day.
            SByteObject output1 = UnixJNI.S_GetHisQuote(contract.getContractNo(), 'M', (short) 1, 0, mCount);

            if (output1 == null) {
                return result;
            }
            int nCount = output1.getNum();
            if (nCount == 0) {
                return result;
            }

            long key;
            BigInteger dateTimeStamp = null;
            HisQuoteData hisQuoteData;
            SparseArray<HisQuoteData> hisQuoteDataSparseArray = new SparseArray<>();

            int nLen = output1.getLen();
            byte[] byte1 = new byte[nLen];
            long lastKey = -1;
            for (int i = 0; i < nCount; i++) {
                System.arraycopy(output1.getData(), i * nLen, byte1, 0, nLen);
                hisQuoteData = ByteToObjectUtil.getHisQuoteData(byte1, nLen);
                if (hisQuoteData == null || tradeDate != hisQuoteData.getTradeDate()) {
                    continue;
                }
                dateTimeStamp = new BigInteger(hisQuoteData.getDateTimeStamp());
                // Same nine-digit time-of-day key as getHisMinData, so it matches the bucket end
                // times.
                key = dateTimeStamp.longValue() % 1000000000;
                hisQuoteDataSparseArray.put((int)key, hisQuoteData);

                if (lastKey < 0) {
                    lastKey = key;
                }
            }

            List<HisQuoteData> listDataResult = new ArrayList<>();

            HisQuoteData hisMinData;
            HisQuoteData lastHisQuoteData = new HisQuoteData();
            String timeStr = tradeDate + "";
            String dateTimeStampStr;

            byte[] tmpByte = new byte[sByteObject.getLen()];
            HisQuoteTimeBucket calTimeBucket;
            boolean isPreDataValidity = false;

            double totalVolume = 0;
            double totalAmount = 0;
            for (int i = 0; i < sByteObject.getNum(); i++) {
                System.arraycopy(sByteObject.getData(), i * sByteObject.getLen(), tmpByte, 0, sByteObject.getLen());

                //tmpByte -> HisQuoteTimeBucket
                calTimeBucket = ByteToObjectUtil.getHisQuoteTimeBucket(tmpByte, sByteObject.getLen());

                if (calTimeBucket != null) {
                    long endTime = calTimeBucket.getEndTime();
                    hisQuoteData = hisQuoteDataSparseArray.get((int)endTime);
                    if (hisQuoteData != null) {
                        hisMinData = hisQuoteData;
                        dateTimeStamp = new BigInteger(hisQuoteData.getDateTimeStamp());
                        // Date text here comes through EsDataApi.formatTime with code 20, which
                        // the yymmdd case of formatTime produces.
                        timeStr = EsDataApi.formatTime(dateTimeStamp.toString(), 20);
                        isPreDataValidity = true;
                    } else {
                        hisMinData = lastHisQuoteData.clone();
                        //交易状态为'3'时，沿用上一条数据的日期
                        if (dateTimeStamp != null && calTimeBucket.getTradeState() == '3'){
                            timeStr = EsDataApi.formatTime(dateTimeStamp.toString(), 20);
                        }
                        dateTimeStampStr = new StringBuilder().append(timeStr).append(String.format(Locale.getDefault(),
                                "%09d", endTime)).toString();
                        dateTimeStamp = new BigInteger(dateTimeStampStr);
                        hisMinData.setDateTimeStamp(dateTimeStamp);
                        hisMinData.setVolume(BigInteger.ZERO);
                    }
                    //日行情记录前一分钟线
                    hisMinData.setPreKlineEntity(lastHisQuoteData);
                    hisMinData.setValidity(isPreDataValidity);

                    if (hisMinData.getVolume().doubleValue() != 0){
                        totalAmount += hisMinData.getClosePrice() * hisMinData.getVolume().doubleValue();
                        totalVolume += hisMinData.getVolume().doubleValue();
                    }
                    hisMinData.setAvgPrice(totalAmount / totalVolume);

                    listDataResult.add(hisMinData);
                    // The stop check comes before the assignment, so the bucket that matches
                    // lastKey is added but never becomes a predecessor.
                    if (lastKey == endTime) {
                        break;
                    }
                    lastHisQuoteData = hisMinData;
                }
            }

            result.addAll(listDataResult);
            EsLog.d("EsQuoteApi", "getMinData size = " + result.size() + ", trade date = " + tradeDate);
        }

        return result;
    }

    /**
     * Returns bars with each one linked to the bar before it through setPreKlineEntity. One extra
     * bar is requested only to give the first returned bar a predecessor. Null arguments or count
     * below 1 give null.
     */
    static List<HisQuoteData> getKLineData(Contract contract, KLinePeriod kLinePeriod
            , int direction, int count) {

        if (contract == null || kLinePeriod == null || count < 1) {
            return null;
        }

        // For count 30, 31 bars are requested; if all 31 arrive, the first one in result order is
        // dropped after it has served as a predecessor.
        count++;

        HisQuoteData lastHisQuoteData = null;
        HisQuoteData hisQuoteData;
        List<HisQuoteData> result = new ArrayList<>();
        SByteObject output = UnixJNI.S_GetHisQuote(contract.getContractNo(), kLinePeriod.getKLineType()
                , (short) kLinePeriod.getKLineSlice(), direction, count);
        if (output != null) {
            int nCount = output.getNum();
            EsLog.d("EsQuoteApi", "getKLineData: count = " + nCount);

            //逆序遍历所有K线数据，方便计算前收、前仓
            if (nCount > 0) {
                int nLen = output.getLen();
                byte[] pByte = new byte[nLen];
                // Native records are walked from the last index down, and each bar's predecessor
                // is the bar added just before it.
                for (int i = nCount - 1; i >= 0; i--) {
                    System.arraycopy(output.getData(), i * nLen, pByte, 0, nLen);
                    hisQuoteData = ByteToObjectUtil.getHisQuoteData(pByte, nLen);
                    if (hisQuoteData != null) {
                        hisQuoteData.setPreKlineEntity(lastHisQuoteData);
                        result.add(hisQuoteData);
                        lastHisQuoteData = hisQuoteData;
                    }
                }
            }

            //多取的一条数据只用于前收、前仓的计算, 收集结果时舍弃
            if (nCount == count && !result.isEmpty()) {
                result = result.subList(1, result.size());
            }
        }

        return result;
    }

    /**
     * Returns 1 for a null argument and 2 for an empty current password before any native call;
     * otherwise the native code is returned. An empty new password is passed through.
     */
    static int reLoginQuote(String strPassword, String sNewPassword){
        if (strPassword == null || sNewPassword == null){
            return 1;
        }

        if (strPassword.isEmpty()) {
            return 2;
        }

        int ret = StarApiAndroid.S_ReLoginQuote(strPassword, sNewPassword);
        return ret;
    }

    /**
     * Sends two empty strings straight to the native re-login, skipping the empty-password check
     * in reLoginQuote.
     */
    static int reLoginQuoteDefault() {
        int ret = StarApiAndroid.S_ReLoginQuote("", "");
        return ret;
    }

    /**
     * Prefix tests on the commodity number; a non-null contract must have a non-null commodity.
     */
    static boolean isShfeCopperOption(Contract contract) {
        return contract != null && contract.getCommodity().getCommodityNo().startsWith("SHFE|O|CU");
    }

    static boolean isDceOption(Contract contract) {
        return contract != null && contract.getCommodity().getCommodityNo().startsWith("DCE|O");
    }

    /**
     * Bit 0x8 reads option series from the local table. Otherwise it runs a native
     * count-then-fill, skipping empty slots; the logged count is the fill call's return and is not
     * used for the loop bound.
     */
    static List<OptionSeries> getOptionSeriesOfCommodity2(Commodity commodity) {
        List<OptionSeries> optionSeriesList = new ArrayList<>();
        if (commodity == null){
            return optionSeriesList;
        }
        int updateCode = CodeTable.getInstance().getUpdateCode();

        if ((updateCode & 8) == 8) {
            // 码表更新了, 通过本地查询
            List<OptionSeries> list = CodeTable.getInstance().getOptionSeriesOfCommodity(commodity.getCommodityNo());
            optionSeriesList.addAll(list);
        }
        else {
            int nCount = StarApiAndroid.S_GetOptionSeriesCount(commodity.getCommodityNo());
            SOptionSeries[] sOptionSeries = new SOptionSeries[nCount];
            int count = StarApiAndroid.S_GetOptionSeriesData(commodity.getCommodityNo(), "", sOptionSeries, nCount, (byte) 0);
            EsLog.d("EsQuoteApi", "getOptionSeriesOfCommodity, commodity = " + commodity.toString()
                    + ", count = " + count);
            for (int i = 0; i < nCount; i++) {
                if (sOptionSeries[i] != null) {
                    optionSeriesList.add(sOptionSeries[i].toOptionSeries());
                }
            }
        }

        return optionSeriesList;
    }

    /**
     * Uses only native calls, with no code-table branch. Empty slots up to the reported count are
     * skipped; null exchange gives an empty list.
     */
    static List<Commodity> getCommodityOfExchange(Exchange exchange) {
        List<Commodity> commodityList = new ArrayList<>();
        if (exchange == null){
            return commodityList;
        }
        int nCount = StarApiAndroid.S_GetOptionCommodityCount(exchange.getExchangeNo());
        SCommodity[] sCommodity = new SCommodity[nCount];
        int count = StarApiAndroid.S_GetOptionCommodityData(exchange.getExchangeNo(), "", sCommodity, nCount, (byte) 0);
        EsLog.d("EsQuoteApi", "getCommodityOfExchange, exchange = " + exchange.toString()
                + ", count = " + count);
        for (int i = 0; i < nCount; i++) {
            if (sCommodity[i] != null) {
                commodityList.add(sCommodity[i].toCommodity());
            }
        }

        return commodityList;
    }

    /**
     * When bits 0x4 and 0x8 are both set, the local table's list is returned as is and drawingMode
     * is ignored. The native path stops at the first empty slot, so pairs after a gap are not
     * returned.
     */
    static List<OptionContractPair> getOptionContractPairData2(String optionSeriesNo
            , int drawingMode) {
        List<OptionContractPair> result = new ArrayList<>();

        int updateCode = CodeTable.getInstance().getUpdateCode();
        if ((updateCode & 0xc) == 12) {
            // 码表和系列都更新了, 本地查询
            result = CodeTable.getInstance().getOptionContractPairData(optionSeriesNo);
            return result;
        } else {

            int nCount = StarApiAndroid.S_GetOptionContractPairCount(optionSeriesNo);
            SOptionContractPair[] sOptionContractPairArray = new SOptionContractPair[nCount];
            StarApiAndroid.S_GetOptionContractPairData(optionSeriesNo, drawingMode
                    , sOptionContractPairArray, nCount);
            for (int i = 0; i < nCount; i++) {
                if (sOptionContractPairArray[i] != null) {
                    result.add(sOptionContractPairArray[i].toOptionContractPair());
                } else {
                    break;
                }
            }

            return result;
        }
    }

    /**
     * Exact, case-sensitive match on "OPTION"; null gives false.
     */
    static boolean isOptionType(String commodityType) {
        if ("OPTION".equals(commodityType)) {
            return true;
        }
        return false;
    }

    /**
     * Returns a 2x10 array: row 0 holds bids and row 1 asks, with null for levels that have no
     * data. Implied price and quantity flags are set on the level whose 1-based index equals the
     * depth reported for that side. Null contract gives null.
     */
    static QuoteField[][] getQuoteFieldsL2(Contract contract) {

        if (contract == null) {
            return null;
        }

        SImpliedDepthL2 sImpliedDepthL2 = new SImpliedDepthL2();
        SQuoteSnapShotL2 sBidQuoteSnapShotL2 = new SQuoteSnapShotL2();
        SQuoteSnapShotL2 sAskQuoteSnapShotL2 = new SQuoteSnapShotL2();

        int ret = StarApiAndroid.S_GetDepthImpliedSnapshot(contract.getContractNo(), sBidQuoteSnapShotL2, sAskQuoteSnapShotL2, sImpliedDepthL2);
        //返回值不为1时, 改取普通L2快照
        if (ret != 1) {
            StarApiAndroid.S_GetSnapShotL2(contract.getContractNo(), sBidQuoteSnapShotL2, sAskQuoteSnapShotL2);
        }
        SQuoteFieldL2[] sBidQuoteFieldL2s = sBidQuoteSnapShotL2.getData();
        SQuoteFieldL2[] sAskQuoteFieldL2s = sAskQuoteSnapShotL2.getData();

        QuoteField[] quoteFieldsL2Bids = new QuoteField[10];
        QuoteField[] quoteFieldsL2Asks = new QuoteField[10];

        int index;

        int i;

        // Ten levels are read from each side, so both getData arrays must have at least ten
        // entries.
        for (i = 0; i < 10; i++) {
            SQuoteFieldL2 quoteFieldL2 = sBidQuoteFieldL2s[i];
            QuoteField quoteField;
            if (quoteFieldL2 != null) {
                quoteField = quoteFieldL2.toQuoteField();
                index = i + 1;
                // The depth is 1-based; a bid price depth of 3 flags the level at i = 2.
                if (index == sImpliedDepthL2.getBidPriceDepth()) {
                    quoteField.setImpliedPrice(true);
                }
                if (index == sImpliedDepthL2.getBidQtyDepth()) {
                    quoteField.setImpliedQty(true);
                }
            } else {
                quoteField = null;
            }
            quoteFieldsL2Bids[i] = quoteField;

            SQuoteFieldL2 askQuoteFieldL2 = sAskQuoteFieldL2s[i];
            QuoteField quoteFieldAsk;
            if (askQuoteFieldL2 != null) {
                quoteFieldAsk = askQuoteFieldL2.toQuoteField();
                index = i + 1;
                if (index == sImpliedDepthL2.getAskPriceDepth()) {
                    quoteFieldAsk.setImpliedPrice(true);
                }
                if (index == sImpliedDepthL2.getAskQtyDepth()) {
                    quoteFieldAsk.setImpliedQty(true);
                }
            } else {
                quoteFieldAsk = null;
            }
            quoteFieldsL2Asks[i] = quoteFieldAsk;
        }

        //options[0]:bid; options[1]:ask
        QuoteField[][] options = new QuoteField[2][10];
        options[0] = quoteFieldsL2Bids;
        options[1] = quoteFieldsL2Asks;

        return options;
    }

    static int subMinuteQuote(String contractNo, long tradeDate) {
        EsLog.d("EsQuoteApi", "subMinQuote contractNo = " + contractNo + ", day = " + tradeDate);
        // A fresh JNILongPoint is passed for the native out-value, which is then discarded; only
        // the return code reaches the caller.
        int result = StarApiAndroid.S_SubMinuteQuote(contractNo, tradeDate, new JNILongPoint(0L));
        return result;
    }

    static int unsubAllQuote() {
        int result = StarApiAndroid.S_UnsubAllQuote();
        return result;
    }

    static int unsubMinuteQuote(String contractNo, long day) {
        return StarApiAndroid.S_UnsubMinuteQuote(contractNo, day);
    }

    /**
     * commodity must be non-null; true only for cover mode 'N' or 'U'.
     */
    static boolean isCoverNorUMode(Commodity commodity) {
        return commodity.getCoverMode() == 'N' || commodity.getCoverMode() == 'U';
    }

    /**
     * True when the charge query does not return 1; when it returns 1, a non-null snapshot is also
     * needed. Both native calls run on every call.
     */
    static boolean isSnapshotAvailable(Contract contract) {
        int charge = StarApiAndroid.S_IsChargeCommodity(contract.getCommodity().getCommodityNo());
        SQuoteSnapShot snapShot = StarApiAndroid.S_GetSnapShot(contract.getContractNo());
        return charge != 1 || snapShot != null;
    }

    static boolean isQuoteLoggedIn() {
        return UnixJNI.S_IsQuoteLogin();
    }

    /**
     * Slices the packed buckets for a commodity and date, adding every parsed entry without the
     * null filtering used elsewhere. A null result or zero count gives an empty list.
     */
    static ArrayList<HisQuoteTimeBucket> getCalTimeBuckets(String commodityNo, long tradeDate) {
        SByteObject output = UnixJNI.S_GetCalTimeBucketData(commodityNo, tradeDate, 0);
        ArrayList<HisQuoteTimeBucket> result = new ArrayList<>();
        if (output != null) {
            int nCount = output.getNum();
            if (nCount > 0) {
                int nLen = output.getLen();
                byte[] pByte = new byte[nLen];
                for (int i = 0; i < nCount; i++) {
                    System.arraycopy(output.getData(), i * nLen, pByte, 0, nLen);
                    result.add(ByteToObjectUtil.getHisQuoteTimeBucket(pByte, nLen));
                }
            }
        }

        return result;
    }

    static int subHisQuote(String contractNo) {
        // Subscribes with K-line type 'D', and the JNILongPoint out-value is discarded.
        int result = StarApiAndroid.S_SubHisQuote(contractNo, 'D', new JNILongPoint(0L));
        return result;
    }

    static int unsubHisQuote(String contractNo) {
        return StarApiAndroid.S_UnsubHisQuote(contractNo);
    }

    static int unsubHisMinuteAll() {
        return StarApiAndroid.S_UnsubHisMinuteAll();
    }

    /**
     * Same slicing as getCalTimeBuckets, but the base buckets are keyed by a contract code and not
     * a commodity number.
     */
    static ArrayList<HisQuoteTimeBucket> getBaseTimeBuckets(String sContractCode, long tradeDate) {
        ArrayList<HisQuoteTimeBucket> dataList = new ArrayList<>();
        SByteObject output = UnixJNI.S_GetBaseTimeBucketData(sContractCode, tradeDate, 0);
        if (output != null) {
            int nCount = output.getNum();
            if (nCount > 0) {
                int nLen = output.getLen();
                byte[] pByte = new byte[nLen];
                for (int i = 0; i < nCount; i++) {
                    System.arraycopy(output.getData(), i * nLen, pByte, 0, nLen);
                    dataList.add(ByteToObjectUtil.getHisQuoteTimeBucket(pByte, nLen));
                }
            }
        }

        return dataList;
    }

    /**
     * Count-then-fill over all option exchanges with an empty filter, skipping empty slots; the
     * logged value is the fill call's return.
     */
    static List<Exchange> getOptionExchanges() {

        List<Exchange> exchangeList = new ArrayList<>();
        int nCount = StarApiAndroid.S_GetOptionExchangeCount();
        SExchange[] sExchangeArray = new SExchange[nCount];

        int ret = StarApiAndroid.S_GetOptionExchangeData("", sExchangeArray, nCount, (byte) 0);
        EsLog.d("EsQuoteApi", "getOptionExchange" + ",  count = " + ret);

        for (int i = 0; i < nCount; i++) {
            if (sExchangeArray[i] != null) {
                exchangeList.add(sExchangeArray[i].toExchange());
            }
        }

        return exchangeList;
    }

    /**
     * Bit 0x8 reads option commodities locally. Otherwise it gets the option exchanges through
     * EsDataApi.getOptionExchange and repeats the native count-then-fill of getCommodityOfExchange
     * for each one, appending in exchange order.
     */
    static List<Commodity> getOptionCommodities() {
        List<Commodity> commodityList = new ArrayList<>();
        int updateCode = CodeTable.getInstance().getUpdateCode();

        if ((updateCode & 8) == 8) {
            final List<Commodity> codeList = CodeTable.getInstance().getOptionCommodity();
            commodityList.addAll(codeList);
        }
        else {
            List<Exchange> exchangeList = EsDataApi.getOptionExchange();
            for (Exchange e : exchangeList) {
                if (e == null){
                    continue;
                }
                int nCount = StarApiAndroid.S_GetOptionCommodityCount(e.getExchangeNo());
                SCommodity[] sCommodity = new SCommodity[nCount];
                int count = StarApiAndroid.S_GetOptionCommodityData(e.getExchangeNo(), "", sCommodity, nCount, (byte) 0);
                EsLog.d("EsQuoteApi", "getCommodityOfExchange, exchange = " + e.toString() + ", count = " + count);
                for (int i = 0; i < nCount; i++) {
                    if (sCommodity[i] != null) {
                        commodityList.add(sCommodity[i].toCommodity());
                    }
                }
            }
        }

        return commodityList;
    }

    /**
     * An empty matchCode gives an empty list, and matchCode must not be null. The local search
     * gets the upper-cased, trimmed text, while the native search gets it unchanged and returns at
     * most 100 contracts.
     */
    static List<Contract> searchContracts(String matchCode) {
        List<Contract> contractList = new ArrayList<>();
        if (!matchCode.isEmpty()) {
            int updateCode = CodeTable.getInstance().getUpdateCode();
            if ((updateCode & 8) == 8) {
                final List<Contract> codeList = CodeTable.getInstance().getContractByKeyWords(matchCode.toUpperCase().trim());
                contractList.addAll(codeList);
            }
            else {
                SContract[] contractArray = new SContract[100];
                int count = StarApiAndroid.S_GetMatchContractData(matchCode, contractArray, 100, (byte) 0);

                for (SContract s : contractArray){
                    if (s != null) {
                        contractList.add(s.toContract());
                    }
                }
                EsLog.d("EsQuoteApi", "S_GetMatchContractData"
                        + " : getCount = " +count + ", result size = " + contractList.size());
            }
        }

        return contractList;
    }

    /**
     * Only bit 0x8 is tested here, unlike the 0xc test in getOptionContractPairData2. The native
     * path uses drawing mode 0 and skips empty slots instead of stopping at them. Null series
     * gives an empty list.
     */
    static List<OptionContractPair> getOptionContractPairs(OptionSeries series) {
        ArrayList<OptionContractPair> dataList = new ArrayList<>();
        if (series != null) {
            int updateCode = CodeTable.getInstance().getUpdateCode();

            if ((updateCode & 8) == 8) {
                final List<OptionContractPair> codeList = CodeTable.getInstance().getOptionContractPairOfSeriesNo(series.getSeriesNo());
                dataList.addAll(codeList);
            }
            else {
                int nCount = StarApiAndroid.S_GetOptionContractPairCount(series.getSeriesNo());
                SOptionContractPair[] contractPairArray = new SOptionContractPair[nCount];
                int count = StarApiAndroid.S_GetOptionContractPairData(series.getSeriesNo(), 0, contractPairArray, nCount);
                EsLog.d("EsQuoteApi", "getOptionContractPair, series = " + series.toString() + ", count = " + count);
                for (int i = 0; i < nCount; i++) {
                    if (contractPairArray[i] != null) {
                        dataList.add(contractPairArray[i].toOptionContractPair());
                    }
                }
            }
        }

        return dataList;
    }
}
