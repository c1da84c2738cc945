/*
 * Turns raw byte buffers from the native side into bean objects for quote, news, trade, bank and
 * monitor data. Each getX method wraps its buffer in one ParseUtil reader and pulls fields in a
 * fixed order and width, so every read must match the buffer's layout byte for byte.
 * getServiceInfo is the entry point: it decodes a common header, then uses the source and event
 * codes to pick one of the other parsers for the payload. Most parsers first check the buffer
 * length against an expected size. Any IndexOutOfBoundsException during reading makes the parser
 * return null instead of a partly filled object.
 */
package com.zenbenia.data.util;

import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.common.bean.F10Content;
import com.zenbenia.data.common.bean.MessageData;
import com.zenbenia.data.common.bean.MonitorOrder;
import com.zenbenia.data.common.bean.MonitorOrderNotify;
import com.zenbenia.data.common.bean.MonitorStateData;
import com.zenbenia.data.common.bean.NewsContentInfo;
import com.zenbenia.data.common.bean.NewsTCContract;
import com.zenbenia.data.common.bean.NotifyInfo;
import com.zenbenia.data.common.bean.ServiceInfo;
import com.zenbenia.data.quote.bean.ContractSortData;
import com.zenbenia.data.quote.bean.ContractSortInfo;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.HisQuoteData;
import com.zenbenia.data.quote.bean.HisQuoteTimeBucket;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.data.trade.bean.BankBalance;
import com.zenbenia.data.trade.bean.BillData;
import com.zenbenia.data.trade.bean.CloudTradeCompany;
import com.zenbenia.data.trade.bean.MatchData;
import com.zenbenia.data.trade.bean.MoneyData;
import com.zenbenia.data.trade.bean.MoneyField;
import com.zenbenia.data.trade.bean.OrderData;
import com.zenbenia.data.trade.bean.PositionData;
import com.zenbenia.data.trade.bean.SASXParam;
import com.zenbenia.data.trade.bean.SigningBank;
import com.zenbenia.data.trade.bean.TradeLogin;
import com.zenbenia.data.trade.bean.TradeLoginRsp;
import com.zenbenia.data.trade.bean.TransBank;
import com.zenbenia.data.trade.bean.TransferData;
import com.zenbenia.data.trade.bean.TrdSecondCheckCodeRsp;
import com.zenbenia.database.entity.ServerAddress;
import com.star.mobile.UnixJNI;

public class ByteToObjectUtil {
    /**
     * None of the SIZE_OF_* values is a byte count itself; getServiceInfo passes each one to
     * UnixJNI.S_GetStructSize and uses the returned number as the exact length the payload must
     * have. The twenty values are all different, so each asks for its own size.
     */
    private static final int SIZE_OF_SP_MONITOR_ORDER = 3001;
    private static final int SIZE_OF_SP_MONITOR_ORDER_NOTIFY = 3000;
    private static final int SIZE_OF_S_BANK_BALANCE = 1008;
    private static final int SIZE_OF_S_BILL_CONFIRM_RSP = 1011;
    private static final int SIZE_OF_S_BILL_DATA = 1010;
    private static final int SIZE_OF_S_CONTRACT_SORT_INFO = 2000;
    private static final int SIZE_OF_S_MATCH_DATA = 1003;
    private static final int SIZE_OF_S_MESSAGE_DATA = 1012;
    private static final int SIZE_OF_S_MONEY_DATA = 1005;
    private static final int SIZE_OF_S_NEWS_CONTENT_INFO = 0;
    private static final int SIZE_OF_S_NEWS_F_TEN_INFO = 1;
    private static final int SIZE_OF_S_NEWS_TC_REPORT = 2;
    private static final int SIZE_OF_S_ORDER_DATA = 1002;
    private static final int SIZE_OF_S_POSITION_DATA = 1004;
    private static final int SIZE_OF_S_SINGING_BANK = 1007;
    private static final int SIZE_OF_S_TRADE_LOGIN = 1000;
    private static final int SIZE_OF_S_TRADE_LOGIN_RSP = 1001;
    private static final int SIZE_OF_S_TRANSFER_DATA = 1009;
    private static final int SIZE_OF_S_TRANS_BANK = 1006;
    private static final int SIZE_OF_S_TRD_SECOND_CHECK_CODE_RSP = 1013;
    /**
     * Log tag, used only when getServiceInfo meets an event from source 84 that it has no parser
     * for.
     */
    private static final String TAG = "ByteToObjectUtil";

    /**
     * Returns null only for a null header or when reading runs out of bytes. Otherwise it always
     * returns a ServiceInfo with the header fields set, and srvData set only when the source and
     * event pair has a parser and sPacket is not null.
     */
    public static ServiceInfo getServiceInfo(byte[] header, byte[] sPacket) {
        if (header == null) return null;

        ServiceInfo serviceInfo = new ServiceInfo();
        // The header is read in strict order: source, event, chain, error code, 201-wide error
        // text, K-line type, session id, then one of two tails. Reordering any read shifts every
        // field after it.
        ParseUtil parseUtil = ParseUtil.wrap(header);
        try {
            // Source and event are read as unsigned chars into shorts, so byte values above 127
            // stay positive and the comparisons below (for example 129 or 130) can match.
            short szSrvSrc = parseUtil.getUnsignedChar();
            serviceInfo.setSrvSrc(szSrvSrc);
            short szSrvEvent = parseUtil.getUnsignedChar();
            serviceInfo.setSrvEvent(szSrvEvent);
            serviceInfo.setSrvChain(parseUtil.getChar());
            serviceInfo.setSrvErrorCode(parseUtil.getInt());
            serviceInfo.setSrvErrorText(parseUtil.getString(201));
            serviceInfo.setkLineType(parseUtil.getChar());
            serviceInfo.setSessionId(parseUtil.getInt());

            // Two header layouts share this position. Source 81, source 72 or event 15 (from any
            // source) carries one 51-wide contract number. Every other header carries four account
            // strings of widths 11, 21, 21 and 21. For example, source 84 with event 96 takes the
            // four-string branch.
            if ((szSrvSrc == 81) || (szSrvSrc == 72) ||
                    (szSrvEvent == 15)) {
                serviceInfo.setContractNo(parseUtil.getString(51));
            } else {
                serviceInfo.setCompanyNo(parseUtil.getString(11));
                serviceInfo.setUserNo(parseUtil.getString(21));
                serviceInfo.setTradeApi(parseUtil.getString(21));
                serviceInfo.setAddressNo(parseUtil.getString(21));
            }

            // When no payload buffer is given, the result holds only the header fields and srvData
            // stays unset.
            if (sPacket != null) {
                Object srvData;

                // Events 1 and 3 are tested before the source, so they go to getAddrInfo whatever
                // the source is. Length 54 makes getAddrInfo take its branch that skips one byte
                // before the port.
                if ((szSrvEvent == 1) || (szSrvEvent == 3)) {
                    srvData = getAddrInfo(sPacket, 54);
                } else if (szSrvSrc == 78) {
                    // Source 78 handles news payloads. Only events 121, 124 and 125 have parsers;
                    // any other event returns the header-only result.
                    switch (szSrvEvent) {
                        case 121:
                            srvData = getNewsContentInfo(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_NEWS_CONTENT_INFO));
                            break;
                        case 124:
                            srvData = getF10Content(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_NEWS_F_TEN_INFO));
                            break;
                        case 125:
                            srvData = getNewsTCContract(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_NEWS_TC_REPORT));
                            break;
                        default:
                            return serviceInfo;
                    }
                } else if (szSrvSrc == 84) {
                    // Source 84 handles trade payloads. Some events share one parser: 83, 99 and
                    // 115 all decode order data; 101, 113 and 114 decode positions; 108 and 109
                    // decode transfers; 110 and 117 decode bills.
                    switch (szSrvEvent) {
                        case 96:
                            srvData = getTradeLogin(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_TRADE_LOGIN));
                            break;
                        case 97:
                            srvData = getTradeLoginRsp(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_TRADE_LOGIN_RSP));
                            break;
                        case 83:
                        case 99:
                        case 115:
                            srvData = getOrderData(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_ORDER_DATA));
                            break;
                        case 100:
                            srvData = getMatchData(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_MATCH_DATA));
                            break;
                        case 101:
                        case 113:
                        case 114:
                            srvData = getPositionData(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_POSITION_DATA));
                            break;
                        case 102:
                            srvData = getMoneyData(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_MONEY_DATA));
                            break;
                        case 105:
                            srvData = getTransBank(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_TRANS_BANK));
                            break;
                        case 106:
                            srvData = getSigningBank(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_SINGING_BANK));
                            break;
                        case 107:
                            srvData = getBankBalance(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_BANK_BALANCE));
                            break;
                        case 108:
                        case 109:
                            srvData = getTransferData(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_TRANSFER_DATA));
                            break;
                        case 110:
                        case 117:
                            srvData = getBillData(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_BILL_DATA));
                            break;
                        case 111:
                            srvData = getMessageData(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_MESSAGE_DATA));
                            break;
                        case 123:
                            srvData = getTrdSecondCheckCodeRsp(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_S_TRD_SECOND_CHECK_CODE_RSP));
                            break;
                        default:
                            // The event is cast to int only so that it prints as a number in the
                            // log line; the header-only result is then returned.
                            EsLog.d(TAG, "getServiceInfo event = " + (int) szSrvEvent);
                            return serviceInfo;
                    }
                } else if (szSrvSrc == 81) {
                    // Source 81 has a single payload type. Any event other than 126 keeps the
                    // header only.
                    if (szSrvEvent != 126) return serviceInfo;
                    srvData = getContractSortInfo(sPacket,
                            UnixJNI.S_GetStructSize(SIZE_OF_S_CONTRACT_SORT_INFO));
                } else if (szSrvSrc == 77) {
                    // Source 77 handles monitor payloads: event 130 is a notification and event
                    // 129 a monitor order. Other events return the header only.
                    switch (szSrvEvent) {
                        case 130:
                            srvData = getMonitorNotify(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_SP_MONITOR_ORDER_NOTIFY));
                            break;
                        case 129:
                            srvData = getMonitorOrder(sPacket,
                                    UnixJNI.S_GetStructSize(SIZE_OF_SP_MONITOR_ORDER));
                            break;
                        default:
                            return serviceInfo;
                    }
                } else if ((szSrvSrc == 82) && (szSrvEvent == 84)) {
                    // Only the pair of source 82 and event 84 reaches getAddress, which needs a
                    // buffer of exactly 188 bytes.
                    srvData = getAddress(sPacket, 188);
                } else {
                    // Any source not matched above gives a result without payload data.
                    return serviceInfo;
                }

                // srvData can still be null here when the chosen parser rejects the buffer length.
                // The caller then gets a valid header with a null payload instead of a null
                // result.
                serviceInfo.setSrvData(srvData);
            }

        } catch (IndexOutOfBoundsException e) {
            // A short header or payload throws during reading. The whole result is then dropped,
            // including header fields that were already read.
            return null;
        }
        return serviceInfo;
    }

    // convert register-address-server result into server address
    public static ServerAddress getAddress(byte[] data, int len) {
        // The buffer must be exactly len bytes long. Assuming one byte for the task character, the
        // reads add up to 188: 11 + 51 skipped + 21 + 51 skipped + 1 + 51 + 2 for the port. That
        // is the length getServiceInfo passes.
        if ((data == null) || (data.length != len)) return null;

        ServerAddress address = new ServerAddress();
        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // The two strings read here are not stored by themselves. They are joined into the
            // name below, and each is followed by a 51-byte block that is skipped.
            String ip1 = parse.getString(11);
            parse.moveStep(51);
            String ip2 = parse.getString(21);
            parse.moveStep(51);
            char task = parse.getChar();
            // Task 'Q' gives weight 10 and 'H' gives weight 20. Any other character leaves the
            // weight as ServerAddress sets it by default.
            if (task == 'Q') {
                address.setWeight(10);
            } else if (task == 'H') {
                address.setWeight(20);
            }
            address.setIp(parse.getString(51));
            address.setPort(parse.getUnsignedShort());

            // The name is the first string followed directly by the second, with no separator
            // between them.
            address.setName(ip1 + ip2);

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return address;
    }

    // convert register-address-server result into server address
    public static AddrInfo getAddrInfo(byte[] data, int len) {
        // The buffer must be exactly len bytes long, and len also chooses the layout.
        if ((data == null) || (data.length != len)) return null;

        AddrInfo address = new AddrInfo();
        ParseUtil parse = ParseUtil.wrap(data);
        try {
            address.setIp(parse.getString(51));
            // Buffers longer than 53 bytes have one byte between the 51-wide IP and the port, and
            // it is skipped. For example, len 54 reads 51 + 1 skipped + 2 for the port; len 53
            // reads 51 + 2 with no gap.
            if (len > 53) {
                parse.moveStep(1);
            }
            address.setPort(parse.getUnsignedShort());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return address;
    }

    /**
     * getServiceInfo never calls this. Callers must pass a buffer of exactly len bytes, laid out
     * as an 11-wide item number, a 21-wide commodity number, two ints, then a double.
     */
    public static SASXParam getSASXParam(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        SASXParam sasxParam = new SASXParam();
        ParseUtil parse = ParseUtil.wrap(data);
        try {
            sasxParam.setItemNo(parse.getString(11));
            sasxParam.setCommodityNo(parse.getString(21));
            sasxParam.setItemValue(parse.getInt());
            sasxParam.setItemNum(parse.getInt());
            sasxParam.setItemValueDouble(parse.getDouble());
        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return sasxParam;
    }

    /**
     * getServiceInfo calls this for source 78 event 121. The buffer length must equal len exactly,
     * or the result is null.
     */
    public static NewsContentInfo getNewsContentInfo(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        NewsContentInfo newsContentInfo = new NewsContentInfo();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            newsContentInfo.setNewsID(parse.getInt());
            newsContentInfo.setNewsTitle(parse.getString(256));
            newsContentInfo.setNewsSource(parse.getString(51));
            newsContentInfo.setNewsClassID(parse.getInt());
            newsContentInfo.setNewsPublishTime(parse.getString(21));
            newsContentInfo.setNewsTop(parse.getChar());
            newsContentInfo.setNewsColor(parse.getString(11));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return newsContentInfo;
    }

    /**
     * After the contract number and time range come eight doubles, from the highest resistance
     * down through last and pivot to the lowest support. The setters follow that order, so
     * swapping two reads would swap the levels silently.
     */
    public static NewsTCContract getNewsTCContract(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        NewsTCContract newsTCContract = new NewsTCContract();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            newsTCContract.setNewsContractNo(parse.getString(51));
            newsTCContract.setNewsTimeRange(parse.getChar());
            newsTCContract.setNewsResistance3(parse.getDouble());
            newsTCContract.setNewsResistance2(parse.getDouble());
            newsTCContract.setNewsResistance1(parse.getDouble());
            newsTCContract.setNewsLast(parse.getDouble());
            newsTCContract.setNewsPivot(parse.getDouble());
            newsTCContract.setNewsSupport1(parse.getDouble());
            newsTCContract.setNewsSupport2(parse.getDouble());
            newsTCContract.setNewsSupport3(parse.getDouble());
            // The report text is the widest field in this layout at 1001 bytes, followed by a
            // 21-wide time string.
            newsTCContract.setNewsTcReport(parse.getString(1001));
            newsTCContract.setNewsTcTime(parse.getString(21));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return newsTCContract;
    }

    /**
     * getServiceInfo never calls this. The layout starts with a long id and a type character, then
     * two 11-wide dates and a 301-wide body.
     */
    public static NotifyInfo getNotifyInfo(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        NotifyInfo notifyInfo = new NotifyInfo();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            notifyInfo.setMsgNotifyID(parse.getLong());
            notifyInfo.setMsgNotifyType(parse.getChar());
            notifyInfo.setMsgNotifyStartDate(parse.getString(11));
            notifyInfo.setMsgNotifyEndDate(parse.getString(11));
            notifyInfo.setMsgNotifyData(parse.getString(301));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return notifyInfo;
    }

    /**
     * The payload is sixteen fixed-width strings with widths from 21 to 601 bytes. A width mistake
     * in any one of them shifts every later field, so the widths must follow the layout exactly.
     */
    public static F10Content getF10Content(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        F10Content f10Content = new F10Content();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            f10Content.setNewsTradeCommodityName(parse.getString(101));
            f10Content.setNewsUnit(parse.getString(51));
            f10Content.setNewsOffUnit(parse.getString(51));
            f10Content.setNewsTick(parse.getString(21));
            f10Content.setNewsRaisingLimit(parse.getString(101));
            f10Content.setNewsTradingMargin(parse.getString(51));
            f10Content.setNewsContractMonth(parse.getString(401));
            f10Content.setNewsTradingTime(parse.getString(601));
            f10Content.setNewsLastTradingDate(parse.getString(501));
            f10Content.setNewsLastDeliveryDate(parse.getString(501));
            f10Content.setNewsDeliveryGrade(parse.getString(601));
            f10Content.setNewsDeliverySite(parse.getString(101));
            f10Content.setNewsDeliveryMethod(parse.getString(51));
            f10Content.setNewsDeliveryUnit(parse.getString(51));
            f10Content.setNewsTradeCode(parse.getString(51));
            f10Content.setNewsExchange(parse.getString(51));
        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return f10Content;
    }

    /**
     * Unlike the trade parsers, this check only requires at least len bytes, so a longer buffer is
     * accepted and only its front part is read.
     */
    public static HisDetailData getHisDetailData(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        HisDetailData hisDetailData = new HisDetailData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // The leading int is read and thrown away only to move the reader past it to the trade
            // date.
            parse.getInt();
            hisDetailData.setTradeDate(parse.getUnsignedInt());
            hisDetailData.setDateTimeStamp(parse.getLongLong());
            // A second long long after the timestamp is also skipped in the same way, so that the
            // position is read from the right offset.
            parse.getLongLong();
            hisDetailData.setPosition(parse.getLongLong());
            hisDetailData.setLastPrice(parse.getDouble());
            hisDetailData.setLastQty(parse.getUnsignedInt());
            hisDetailData.setPositionChg(parse.getInt());
            hisDetailData.setBuyPrice(parse.getDouble());
            hisDetailData.setSellPrice(parse.getDouble());
            hisDetailData.setBuyQty(parse.getLongLong());
            hisDetailData.setSellQty(parse.getLongLong());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return hisDetailData;
    }

    /**
     * Needs at least len bytes; any extra bytes after the last field are ignored.
     */
    public static HisQuoteData getHisQuoteData(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        HisQuoteData hisQuoteData = new HisQuoteData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // The leading int is skipped, as in getHisDetailData, before the trade date.
            parse.getInt();
            hisQuoteData.setTradeDate(parse.getUnsignedInt());
            hisQuoteData.setDateTimeStamp(parse.getLongLong());
            hisQuoteData.setTotalQty(parse.getLongLong());
            hisQuoteData.setPosition(parse.getLongLong());
            hisQuoteData.setClosePrice(parse.getDouble());
            hisQuoteData.setVolume(parse.getLongLong());
            hisQuoteData.setOpenPrice(parse.getDouble());
            hisQuoteData.setHighPrice(parse.getDouble());
            hisQuoteData.setLowPrice(parse.getDouble());
            hisQuoteData.setSettlePrice(parse.getDouble());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return hisQuoteData;
    }

    /**
     * Needs at least len bytes. The layout is a short index, two unsigned-int times, two flag
     * characters and a short count.
     */
    public static HisQuoteTimeBucket getHisQuoteTimeBucket(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        HisQuoteTimeBucket timebucket = new HisQuoteTimeBucket();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            timebucket.setIndex(parse.getShort());
            timebucket.setBeginTime(parse.getUnsignedInt());
            timebucket.setEndTime(parse.getUnsignedInt());
            timebucket.setTradeState(parse.getChar());
            timebucket.setDateFlag(parse.getChar());
            timebucket.setCalCount(parse.getShort());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return timebucket;
    }

    /**
     * Needs at least len bytes; the plate number, name and parent number are read as strings of
     * widths 21, 51 and 21.
     */
    public static Plate getPlate(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        Plate plate = new Plate();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            plate.setPlateNo(parse.getString(21));
            plate.setPlateName(parse.getString(51));
            plate.setParentPlateNo(parse.getString(21));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return plate;
    }

    /**
     * Needs at least len bytes; a one-character attribute sits between the two plate strings.
     */
    public static PlateContent getPlateContent(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        PlateContent plateContent = new PlateContent();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            plateContent.setPlateNo(parse.getString(21));
            plateContent.setContAttr(parse.getChar());
            plateContent.setPlateCode(parse.getString(51));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return plateContent;
    }

    /**
     * Needs at least len bytes. The record count is taken from the data itself, so the records
     * really read may go past len; a buffer that ends early makes the method return null.
     */
    public static ContractSortInfo getContractSortInfo(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        ContractSortInfo contractSortInfo = new ContractSortInfo();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            contractSortInfo.setSortType(parse.getChar());
            // The count is an unsigned short from 0 to 65535. Each record is one double followed
            // by a 51-wide contract number; for example, a count of 2 reads two such pairs. A
            // count of 0 stores an empty array, not null.
            int count = parse.getUnsignedShort();
            contractSortInfo.setCount(count);
            ContractSortData[] contractSortDatas = new ContractSortData[count];
            for (int i = 0; i < count; i++) {
                ContractSortData contractSortData = new ContractSortData();
                contractSortData.setValue(parse.getDouble());
                contractSortData.setContractNo(parse.getString(51));
                contractSortDatas[i] = contractSortData;
            }
            contractSortInfo.setSortData(contractSortDatas);

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return contractSortInfo;
    }

    /**
     * getServiceInfo calls this for source 84 event 96; the buffer must be exactly len bytes long.
     */
    public static TradeLogin getTradeLogin(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        TradeLogin tradeLogin = new TradeLogin();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            tradeLogin.setCompanyNo(parse.getString(11));
            tradeLogin.setCompanyName(parse.getString(51));
            tradeLogin.setAddrTypeNo(parse.getString(21));
            tradeLogin.setAddrTypeName(parse.getString(51));
            tradeLogin.setUserNo(parse.getString(21));
            tradeLogin.setTradeApi(parse.getString(21));
            // Two 11-wide strings are read one after the other into a two-element array, in the
            // order they appear in the buffer.
            tradeLogin.setTradeDate(new String[]{parse.getString(11), parse.getString(11)});
            tradeLogin.setSystemInfo(parse.getString(61));
            tradeLogin.setSystemInfoLen(parse.getInt());
            tradeLogin.setSystemInfoIntegrity(parse.getString(301));
            tradeLogin.setSystemInfoFlag(parse.getInt());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return tradeLogin;
    }

    /**
     * The last field is read with getByte, not getChar, and is stored as the force-change-password
     * flag.
     */
    public static TradeLoginRsp getTradeLoginRsp(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        TradeLoginRsp tradeLoginRsp = new TradeLoginRsp();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            tradeLoginRsp.setCompanyNo(parse.getString(11));
            tradeLoginRsp.setAddrTypeNo(parse.getString(21));
            tradeLoginRsp.setUserNo(parse.getString(21));
            tradeLoginRsp.setErrorCode(parse.getInt());
            tradeLoginRsp.setErrorText(parse.getString(201));
            tradeLoginRsp.setForceChgPsw(parse.getByte());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return tradeLoginRsp;
    }

    public static TrdSecondCheckCodeRsp getTrdSecondCheckCodeRsp(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        TrdSecondCheckCodeRsp trdSecondCheckCodeRsp = new TrdSecondCheckCodeRsp();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // The serial id is only 5 bytes wide, the narrowest string in this file, and it is
            // followed directly by a double.
            trdSecondCheckCodeRsp.setSecondSerialID(parse.getString(5));
            trdSecondCheckCodeRsp.setEffectiveTime(parse.getDouble());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return trdSecondCheckCodeRsp;
    }

    /**
     * getServiceInfo uses this for source 84 events 83, 99 and 115. The buffer must be exactly len
     * bytes long.
     */
    public static OrderData getOrderData(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        OrderData orderData = new OrderData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            orderData.setCompanyNo(parse.getString(11));
            orderData.setUserNo(parse.getString(21));
            orderData.setAddressNo(parse.getString(21));
            orderData.setContractNo(parse.getString(51));
            orderData.setOrderType(parse.getChar());
            orderData.setOrderWay(parse.getChar());
            orderData.setRiskOrder(parse.getBool());
            orderData.setValidType(parse.getChar());
            orderData.setValidTime(parse.getString(21));
            orderData.setDirect(parse.getChar());
            orderData.setOffset(parse.getChar());
            orderData.setHedge(parse.getChar());
            // The price comes before its type in the buffer, so it is held in a local variable
            // until the type has been read further down.
            double orderPrice = parse.getDouble();
            orderData.setOrderQty(parse.getLongLong());
            orderData.setTriggerPrice(parse.getDouble());
            orderData.setTriggerMode(parse.getChar());
            orderData.setTriggerCondition(parse.getChar());
            orderData.setStrategyType(parse.getChar());
            orderData.setParentNo(parse.getString(21));
            orderData.setOrderNo(parse.getString(21));
            orderData.setLocalNo(parse.getString(21));
            orderData.setSystemNo(parse.getString(51));
            orderData.setSeatNo(parse.getString(11));
            orderData.setInsertNo(parse.getString(21));
            orderData.setInsertDateTime(parse.getString(21));
            orderData.setUpdateNo(parse.getString(21));
            orderData.setUpdateDateTime(parse.getString(21));
            orderData.setMatchPrice(parse.getDouble());
            orderData.setMatchQty(parse.getLongLong());
            orderData.setOrderState(parse.getChar());
            orderData.setErrorCode(parse.getInt());
            orderData.setErrorText(parse.getString(201));
            orderData.setStreamId(parse.getUnsignedInt());
            orderData.setOrderReqId(parse.getUnsignedInt());
            orderData.setParentReqId(parse.getUnsignedInt());
            // Type '\0' or 'A' stores the held price as the order price; any other type stores it
            // as the over-price instead, so only one of the two setters runs for each order.
            char orderPriceType = parse.getChar();
            orderData.setOrderPriceType(orderPriceType);
            if ((orderPriceType == '\0') || (orderPriceType == 'A')) {
                orderData.setOrderPrice(orderPrice);
            } else {
                orderData.setOrderPriceOver(orderPrice);
            }
            // The fields after the time condition include a second trigger, the stop price and
            // three trailing booleans. All of them must still be read in order for the length
            // check to have matched.
            orderData.setTimeCondition(parse.getString(11));

            orderData.setTriggerPrice2(parse.getDouble());
            orderData.setTriggerMode2(parse.getChar());
            orderData.setTriggerCondition2(parse.getChar());
            orderData.setStopPriceType(parse.getChar());
            orderData.setStopPrice(parse.getDouble());
            orderData.setSessionNo(parse.getString(41));
            orderData.setOrderRef(parse.getString(21));
            orderData.setAddOne(parse.getBool());
            orderData.setAutoCloseFlag(parse.getBool());
            orderData.setDeleted(parse.getBool());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return orderData;
    }

    public static MatchData getMatchData(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        MatchData matchData = new MatchData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            matchData.setCompanyNo(parse.getString(11));
            matchData.setMatchNo(parse.getString(21));
            matchData.setUserNo(parse.getString(21));
            // The 21 bytes between the user number and the contract number are skipped without
            // being stored.
            parse.moveStep(21);
            matchData.setContractNo(parse.getString(51));
            matchData.setDirect(parse.getChar());
            matchData.setOffset(parse.getChar());
            matchData.setHedge(parse.getChar());
            matchData.setMatchPrice(parse.getDouble());
            matchData.setMatchQty(parse.getLongLong());
            matchData.setMatchWay(parse.getChar());
            matchData.setMatchDateTime(parse.getString(21));
            matchData.setOrderNo(parse.getString(21));
            matchData.setFeeCurrencyNo(parse.getString(11));
            matchData.setMatchFee(parse.getDouble());
            matchData.setPremium(parse.getDouble());
            matchData.setAddOne(parse.getBool());
            matchData.setIsDeleted(parse.getBool());
            matchData.setStreamId(parse.getUnsignedInt());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return matchData;
    }

    /**
     * The buffer must be exactly len bytes long. Quantities are read as long longs and prices and
     * amounts as doubles, ending with an unsigned-int stream id.
     */
    public static PositionData getPositionData(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        PositionData posData = new PositionData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            posData.setCompanyNo(parse.getString(11));
            posData.setPositionNo(parse.getString(51));
            posData.setUserNo(parse.getString(21));
            posData.setAddressNo(parse.getString(21));
            posData.setContractNo(parse.getString(51));
            posData.setDirect(parse.getChar());
            posData.setHedge(parse.getChar());
            posData.setPositionPrice(parse.getDouble());
            posData.setPositionQty(parse.getLongLong());
            posData.setPrePositionQty(parse.getLongLong());
            posData.setMatchNo(parse.getString(21));
            posData.setMatchDateTime(parse.getString(21));
            posData.setProfitCalcPrice(parse.getDouble());
            posData.setFloatProfit(parse.getDouble());
            posData.setFloatProfitTBT(parse.getDouble());
            posData.setDepositCalcPrice(parse.getDouble());
            posData.setDeposit(parse.getDouble());
            posData.setKeepDeposit(parse.getDouble());
            posData.setMarketValue(parse.getDouble());
            posData.setCanCoverQty(parse.getLongLong());
            posData.setFrozenQty(parse.getLongLong());
            posData.setStreamId(parse.getUnsignedInt());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return posData;
    }

    /**
     * Needs at least len bytes. The content width comes from the data itself, so the real end of
     * the record depends on that value and not on len.
     */
    public static BillData getBillData(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        BillData billData = new BillData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            billData.setCompanyNo(parse.getString(11));
            billData.setUserNo(parse.getString(21));
            billData.setAddressNo(parse.getString(21));
            billData.setBillType(parse.getChar());
            billData.setBillDate(parse.getString(11));
            billData.setFormatType(parse.getChar());
            // The int read here gives the width of the content string that follows it. If that
            // width runs past the end of the buffer, the read fails and the method returns null.
            int dwLen = parse.getInt();
            billData.setContent(parse.getString(dwLen));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return billData;
    }

    /**
     * Needs at least len bytes. Like getBillData, it ends with content whose width is stored in
     * the buffer just before it.
     */
    public static MessageData getMessageData(byte[] data, int len) {
        if ((data == null) || (data.length < len)) return null;

        MessageData messageData = new MessageData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            messageData.setMsgId(parse.getUnsignedInt());
            messageData.setCompanyNo(parse.getString(11));
            messageData.setUserNo(parse.getString(21));
            messageData.setAddressNo(parse.getString(21));
            messageData.setLevel(parse.getChar());
            messageData.setSendNo(parse.getString(11));
            messageData.setSendDateTime(parse.getString(21));
            messageData.setValidDateTime(parse.getString(21));
            messageData.setTitle(parse.getString(101));
            // The inner getUnsignedShort runs first and moves the reader past the two length
            // bytes, and its value (0 to 65535) is then used as the width of the content string.
            messageData.setContent(parse.getString(parse.getUnsignedShort()));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return messageData;
    }

    /**
     * The buffer must be exactly len bytes long. After the header strings and the exchange rate
     * there is a fixed table.
     */
    public static MoneyData getMoneyData(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        MoneyData moneyData = new MoneyData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            moneyData.setCompanyNo(parse.getString(11));
            moneyData.setUserNo(parse.getString(21));
            moneyData.setAddressNo(parse.getString(21));
            moneyData.setCurrencyGroupNo(parse.getString(11));
            moneyData.setCurrencyNo(parse.getString(11));
            moneyData.setExchangeRate(parse.getDouble());
            // There are always 127 entries, whatever they contain. Each entry is an unsigned-char
            // index followed by a double, and every entry gets a new MoneyField in array order.
            MoneyField[] moneyFieldEx = new MoneyField[127];
            for (int i = 0; i < 127; i++) {
                MoneyField moneyField = new MoneyField();
                moneyField.setIndex(parse.getUnsignedChar());
                moneyField.setValue(parse.getDouble());
                moneyFieldEx[i] = moneyField;
            }
            moneyData.setDataEx(moneyFieldEx);

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return moneyData;
    }

    // convert data into transferable bank
    public static TransBank getTransBank(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        TransBank transBank = new TransBank();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // Four strings of widths 11, 11, 11 and 51; there are no numeric fields in this
            // layout.
            transBank.setCompanyNo(parse.getString(11));
            transBank.setBankNo(parse.getString(11));
            transBank.setBankBrchNo(parse.getString(11));
            transBank.setBankName(parse.getString(51));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return transBank;
    }

    // convert data into signed bank
    public static SigningBank getSigningBank(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        SigningBank signingBank = new SigningBank();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            signingBank.setCompanyNo(parse.getString(11));
            signingBank.setUserNo(parse.getString(21));
            signingBank.setAddressNo(parse.getString(21));
            signingBank.setBankNo(parse.getString(11));
            signingBank.setBankAccount(parse.getString(51));
            signingBank.setCurrencyNo(parse.getString(11));
            signingBank.setBankName(parse.getString(51));
            // The swap state is read as a byte and the transfer state as a character, so the two
            // flags have different types in the bean.
            signingBank.setSwapState(parse.getByte());
            signingBank.setTransState(parse.getChar());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return signingBank;
    }

    // convert data into bank balance
    public static BankBalance getBankBalance(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        BankBalance bankBalance = new BankBalance();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // This has the same first six strings as the signing bank and transfer layouts, but
            // here they are followed only by a double balance.
            bankBalance.setCompanyNo(parse.getString(11));
            bankBalance.setUserNo(parse.getString(21));
            bankBalance.setAddressNo(parse.getString(21));
            bankBalance.setBankNo(parse.getString(11));
            bankBalance.setBankAccount(parse.getString(51));
            bankBalance.setCurrencyNo(parse.getString(11));
            bankBalance.setBalance(parse.getDouble());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return bankBalance;
    }

    // convert data into transfer data
    public static TransferData getTransferData(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        TransferData transferData = new TransferData();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            transferData.setCompanyNo(parse.getString(11));
            transferData.setUserNo(parse.getString(21));
            transferData.setAddressNo(parse.getString(21));
            transferData.setBankNo(parse.getString(11));
            transferData.setBankAccount(parse.getString(51));
            transferData.setCurrencyNo(parse.getString(11));
            // The transfer direction and state characters sit on either side of the amount. Two
            // unsigned-int serial ids come after them and before the time string.
            transferData.setTransDirect(parse.getChar());
            transferData.setTransFund(parse.getDouble());
            transferData.setTransState(parse.getChar());
            transferData.setBankSerialId(parse.getUnsignedInt());
            transferData.setFutureSerialId(parse.getUnsignedInt());
            transferData.setTransTime(parse.getString(11));
            transferData.setBankFee(parse.getDouble());
            transferData.setFutureFee(parse.getDouble());
            transferData.setErrorCode(parse.getInt());
            transferData.setErrorText(parse.getString(201));
            transferData.setInitiator(parse.getChar());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return transferData;
    }

    // convert data into monitor-order
    public static MonitorOrder getMonitorOrder(byte[] data, int len) {
        MonitorOrder monitorOrder = new MonitorOrder();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // Each price bound is followed by 8 skipped bytes, and more blocks of 50 and 101 bytes
            // are skipped further on. These moveStep calls keep the reader aligned with fields
            // this bean does not store.
            monitorOrder.setContractNo(parse.getString(51));
            monitorOrder.setPriceMax1(parse.getDouble());
            parse.moveStep(8);
            monitorOrder.setPriceMin1(parse.getDouble());
            parse.moveStep(8);
            monitorOrder.setGrowthWidthMax(parse.getDouble());
            monitorOrder.setGrowthWidthMin(parse.getDouble());
            parse.moveStep(50);
            monitorOrder.setMonitorNum(parse.getChar());
            parse.moveStep(101);
            monitorOrder.setOrderNo(parse.getString(21));
            monitorOrder.setInsertDateTime(parse.getString(21));
            monitorOrder.setUpdateDateTime(parse.getString(21));
            monitorOrder.setOrderState(parse.getChar());
            monitorOrder.setErrorCode(parse.getInt());
            monitorOrder.setErrorText(parse.getString(201));

            // an unsigned short count, followed by that many state records
            int dataCount = parse.getUnsignedShort();
            // When the count is 0, no array is created and the monitor order's data stays unset,
            // unlike getContractSortInfo, which stores an empty array.
            if (dataCount > 0) {
                MonitorStateData[] monitorStateDataArray = new MonitorStateData[dataCount];
                for (int i = 0; i < dataCount; i++) {
                    MonitorStateData monitorStateData = new MonitorStateData();
                    // Each state record is three strings of widths 101, 31 and 21, read in the
                    // same order for every record.
                    monitorStateData.setValue(parse.getString(101));
                    monitorStateData.setReason(parse.getString(31));
                    monitorStateData.setUpdateTime(parse.getString(21));
                    monitorStateDataArray[i] = monitorStateData;
                }
                monitorOrder.setData(monitorStateDataArray);
            }

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return monitorOrder;
    }

    // convert data into monitor-order-notify
    public static MonitorOrderNotify getMonitorNotify(byte[] data, int len) {
        // getServiceInfo uses this for source 77 event 130. The buffer must be exactly len bytes
        // long. The order request id is read as a signed int here, while getOrderData reads it as
        // unsigned.
        if ((data == null) || (data.length != len)) return null;

        MonitorOrderNotify monitorOrderNotify = new MonitorOrderNotify();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            monitorOrderNotify.setContractNo(parse.getString(51));
            monitorOrderNotify.setOrderReqId(parse.getInt());
            monitorOrderNotify.setOrderNo(parse.getString(21));
            monitorOrderNotify.setDateTime(parse.getString(21));
            monitorOrderNotify.setOrderState(parse.getChar());
            monitorOrderNotify.setErrorCode(parse.getInt());
            monitorOrderNotify.setErrorText(parse.getString(201));

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return monitorOrderNotify;
    }

    // convert data into cloud trade company
    public static CloudTradeCompany getCloudTradeCompany(byte[] data, int len) {
        if ((data == null) || (data.length != len)) return null;

        CloudTradeCompany cloudTradeCompany = new CloudTradeCompany();

        ParseUtil parse = ParseUtil.wrap(data);
        try {
            // The first four strings have the same widths as the start of the trade login layout
            // (11, 51, 21, 51). Here they are followed by the trade API and a single
            // simulate-trade character.
            cloudTradeCompany.setCompanyNo(parse.getString(11));
            cloudTradeCompany.setCompanyName(parse.getString(51));
            cloudTradeCompany.setAddrTypeNo(parse.getString(21));
            cloudTradeCompany.setAddrTypeName(parse.getString(51));
            cloudTradeCompany.setTradeApi(parse.getString(21));
            cloudTradeCompany.setSimulateTrade(parse.getChar());

        } catch (IndexOutOfBoundsException e) {
            return null;
        }

        return cloudTradeCompany;
    }
}
