/*
 * Static entry point that forwards each call to the UnixJNI method of the same name with the same
 * arguments in the same order, and returns its int, String, byte or object result untouched. The
 * class keeps no fields, so it adds no state and imposes no call order of its own. Request and
 * holder objects such as SVerifyIdentityReq, STrdSecondCheckCodeInfo and SVersionInfo are handed
 * over as the same instances, not copies. Only S_GetPlateCount catches anything; in every other
 * method, errors thrown by UnixJNI reach the caller.
 */
package com.star.mobile;

public class StarApiAndroid {

	/**
	 * The JNILongPoint taken first by this and many later methods is forwarded as is; nothing here
	 * reads or sets it.
	 */
	public static int S_BankTransfer(JNILongPoint point, SBankTransferReq req) {
		return UnixJNI.S_BankTransfer(point, req);
	}

	public static int S_BillConfirm(JNILongPoint point, SBillConfirmReq req) {
		return UnixJNI.S_BillConfirm(point, req);
	}

	/**
	 * Six String parameters share one type, so the compiler cannot catch swapped arguments; the
	 * old, new and current password strings must stay in this exact order to reach UnixJNI in the
	 * positions it expects.
	 */
	public static int S_ChangeFundPwd(JNILongPoint point, String companyNo, String userNo, String addressNo,
			String oldPassWord, String newPassWord, String curPassWord) {
		return UnixJNI.S_ChangeFundPwd(point, companyNo, userNo, addressNo, oldPassWord, newPassWord, curPassWord);
	}

	public static int S_ChangePwd(JNILongPoint point, String companyNo, String userNo, String oldPassWord,
			String newPassWord, String curPassWord) {
		return UnixJNI.S_ChangePwd(point, companyNo, userNo, oldPassWord, newPassWord, curPassWord);
	}

	/**
	 * Unlike S_ChangePwd, this takes neither a JNILongPoint nor a company number, only the user
	 * number and the three password strings.
	 */
	public static int S_ForceChangePwd(String userNo, String oldPassWord, String newPassWord, String curPassWord) {
		return UnixJNI.S_ForceChangePwd(userNo, oldPassWord, newPassWord, curPassWord);
	}

	/**
	 * The short, int and byte arguments are passed without range checks, and the formatted text is
	 * whatever String UnixJNI returns.
	 */
	public static String S_FormatPrice(double price, short num_deno, int de, byte ch) {
		return UnixJNI.S_FormatPrice(price, num_deno, de, ch);
	}

	public static int S_GetAdvertImageInfo(SAdvertImageInfo advertimage) {
		return UnixJNI.S_GetAdvertImageInfo(advertimage);
	}

	public static int S_GetAppVersionInfo(SVersionInfo info) {
		return UnixJNI.S_GetAppVersionInfo(info);
	}

	/**
	 * The base and calculated time bucket counts take the same contract number and trade date,
	 * forwarded as given.
	 */
	public static int S_GetBaseTimeBucketCount(String contract_no, long tradeDate) {
		return UnixJNI.S_GetBaseTimeBucketCount(contract_no, tradeDate);
	}

	public static int S_GetCalTimeBucketCount(String contract_no, long tradeDate) {
		return UnixJNI.S_GetCalTimeBucketCount(contract_no, tradeDate);
	}

	public static int S_GetCloudTradeCompanyCount() {
		return UnixJNI.S_GetCloudTradeCompanyCount();
	}

	public static int S_GetConfigSwitchInfo(String key) {
		return UnixJNI.S_GetConfigSwitchInfo(key);
	}

	public static String S_GetContractCode(String name) {
		return UnixJNI.S_GetContractCode(name);
	}

	public static int S_GetContractCount(String exchang_no) {
		return UnixJNI.S_GetContractCount(exchang_no);
	}

	/**
	 * The caller supplies the contracts array and the count separately, and nothing here ties the
	 * count to the array length, so keeping them consistent is left to the caller. The same
	 * array-plus-long-count shape recurs in the currency, exchange, commodity, option and history
	 * getters below.
	 */
	public static int S_GetContractData(String commodity_no, String contract_no, SContract[] contracts, long cout,
			byte data_time) {
		return UnixJNI.S_GetContractData(commodity_no, contract_no, contracts, cout, data_time);
	}

	public static String S_GetContractName(String contract_no) {
		return UnixJNI.S_GetContractName(contract_no);
	}

	public static int S_GetContractUnderlay(String commodity_no, SContract contract) {
		return UnixJNI.S_GetContractUnderlay(commodity_no, contract);
	}

	public static int S_GetCurQLoginInfo(SQLoginInfo info) {
		return UnixJNI.S_GetCurQLoginInfo(info);
	}

	public static int S_GetCurrencyCount() {
		return UnixJNI.S_GetCurrencyCount();
	}

	public static int S_GetCurrencyData(String exchange_no, SCurrency[] ftencurrencys, long cout, byte data_time) {
		return UnixJNI.S_GetCurrencyData(exchange_no, ftencurrencys, cout, data_time);
	}

	/**
	 * Takes one contract number and three caller-created objects, whose references are forwarded
	 * unchanged; the int result is returned as given.
	 */
	public static int S_GetDepthImpliedSnapshot(String contract_no, SQuoteSnapShotL2 depthSnap,
			SQuoteSnapShotL2 impliedSnap, SImpliedDepthL2 buyDepthVol) {
		return UnixJNI.S_GetDepthImpliedSnapshot(contract_no, depthSnap, impliedSnap, buyDepthVol);
	}

	public static int S_GetExchangeCount() {
		return UnixJNI.S_GetExchangeCount();
	}

	public static int S_GetExchangeData(String exchange_no, SExchange[] exchanges, long cout, byte data_time) {
		return UnixJNI.S_GetExchangeData(exchange_no, exchanges, cout, data_time);
	}

	/**
	 * sec is an int passed alongside the long trade date.
	 */
	public static int S_GetHisQuoteMinute(String contract_no, long tradeDate, int sec, SHisQuoteData[] his, long hisCount) {
		return UnixJNI.S_GetHisQuoteMinute(contract_no, tradeDate, sec, his, hisCount);
	}

	public static int S_GetMatchContractData(String commodity_no, SContract[] contracts, long cout, byte data_time) {
		return UnixJNI.S_GetMatchContractData(commodity_no, contracts, cout, data_time);
	}

	public static int S_GetMatchCount(String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_GetMatchCount(companyNo, userNo, addressNo);
	}

	public static int S_GetMoneyCount(String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_GetMoneyCount(companyNo, userNo, addressNo);
	}

	/**
	 * Returns the SByteObject from UnixJNI directly rather than filling a caller-supplied object.
	 */
	public static SByteObject S_GetMonitorOrderData() {
		return UnixJNI.S_GetMonitorOrderData();
	}

	public static int S_GetNewsAbstractCount(int iNewsId) {
		return UnixJNI.S_GetNewsAbstractCount(iNewsId);
	}

	public static int S_GetNewsClassCount() {
		return UnixJNI.S_GetNewsClassCount();
	}

	public static int S_GetNewsClassInfo(long newsclassid, SNewsClassInfo[] newsClassInfo, long newsCont, byte localcout) {
		return UnixJNI.S_GetNewsClassInfo(newsclassid, newsClassInfo, newsCont, localcout);
	}

	public static int S_GetOpenCompanyCount() {
		return UnixJNI.S_GetOpenCompanyCount();
	}

	public static int S_GetOpenCompanyData(SOpenCompanyInfo[] infos, long addressNo) {
		return UnixJNI.S_GetOpenCompanyData(infos, addressNo);
	}

	/**
	 * The SCalOpenCoverParam follows the three account strings and is forwarded as the same
	 * instance.
	 */
	public static int S_GetOpenCoverCount(String companyNo, String userNo, String addressNo, SCalOpenCoverParam orderparam) {
		return UnixJNI.S_GetOpenCoverCount(companyNo, userNo, addressNo, orderparam);
	}

	public static int S_GetOptionCommodityCount(String exchange_no) {
		return UnixJNI.S_GetOptionCommodityCount(exchange_no);
	}

	public static int S_GetOptionCommodityData(String exchange_no, String contract_no, SCommodity[] commoditys, long cout,
			byte data_time) {
		return UnixJNI.S_GetOptionCommodityData(exchange_no, contract_no, commoditys, cout, data_time);
	}

	public static int S_GetOptionContractPairCount(String pairCode) {
		return UnixJNI.S_GetOptionContractPairCount(pairCode);
	}

	public static int S_GetOptionContractPairData(String commodity_no, int exchange_no, SOptionContractPair[] progroup, long quote_ProGroup) {
		return UnixJNI.S_GetOptionContractPairData(commodity_no, exchange_no, progroup, quote_ProGroup);
	}

	public static int S_GetOptionExchangeCount() {
		return UnixJNI.S_GetOptionExchangeCount();
	}

	public static int S_GetOptionExchangeData(String exchange_no, SExchange[] exchanges, long cout, byte data_time) {
		return UnixJNI.S_GetOptionExchangeData(exchange_no, exchanges, cout, data_time);
	}

	public static int S_GetOptionSeriesCount(String pairCode) {
		return UnixJNI.S_GetOptionSeriesCount(pairCode);
	}

	public static int S_GetOptionSeriesData(String commodity_no, String exchange_no, SOptionSeries[] progroup, long pro_grounp,
			byte exchange_group) {
		return UnixJNI.S_GetOptionSeriesData(commodity_no, exchange_no, progroup, pro_grounp, exchange_group);
	}

	public static String S_GetOptionSeriesName(String pairCode) {
		return UnixJNI.S_GetOptionSeriesName(pairCode);
	}

	/**
	 * The trading char is forwarded unchanged as the last argument; S_GetPutOrderCount below has
	 * the same signature.
	 */
	public static int S_GetOrderCount(String companyNo, String userNo, String addressNo, char trading) {
		return UnixJNI.S_GetOrderCount(companyNo, userNo, addressNo, trading);
	}

	public static String S_GetPackageNo() {
		return UnixJNI.S_GetPackageNo();
	}

	public static int S_GetPlateContentCount(String numNo) {
		return UnixJNI.S_GetPlateContentCount(numNo);
	}

	/**
	 * If the call throws UnsatisfiedLinkError, which the JVM raises when a native method or its
	 * library cannot be linked, the count is reported as 0 instead of the error reaching the
	 * caller. Callers therefore cannot tell a missing link from a genuine count of zero, and any
	 * other error or exception still propagates.
	 */
	public static int S_GetPlateCount() {
		try {
			return UnixJNI.S_GetPlateCount();
		} catch (UnsatisfiedLinkError e) {
			return 0;
		}
	}

	public static int S_GetPositionCount(String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_GetPositionCount(companyNo, userNo, addressNo);
	}

	public static int S_GetPutOrderCount(String companyNo, String userNo, String addressNo, char trading) {
		return UnixJNI.S_GetPutOrderCount(companyNo, userNo, addressNo, trading);
	}

	public static int S_GetQCommodityCount(String commodity_no) {
		return UnixJNI.S_GetQCommodityCount(commodity_no);
	}

	public static int S_GetQCommodityData(String exchange_no, String commodity_no, SCommodity[] commodity, long count,
			byte data_time) {
		return UnixJNI.S_GetQCommodityData(exchange_no, commodity_no, commodity, count, data_time);
	}

	/**
	 * Takes a password string and returns the SByteObject produced by UnixJNI without inspecting
	 * it.
	 */
	public static SByteObject S_GetSASXParam(String companyNo, String userNo, String addressNo, String pwd) {
		return UnixJNI.S_GetSASXParam(companyNo, userNo, addressNo, pwd);
	}

	/**
	 * The STrdSecondCheckCodeInfo instance is forwarded as is, not converted with
	 * toTrdSecondCheckCodeInfo first.
	 */
	public static int S_GetSMSAuthMethod(String companyNo, String userNo, String addressNo, STrdSecondCheckCodeInfo sms) {
		return UnixJNI.S_GetSMSAuthMethod(companyNo, userNo, addressNo, sms);
	}

	/**
	 * Returns an SQuoteSnapShot object directly, while S_GetSnapShotL2 below takes two
	 * caller-supplied SQuoteSnapShotL2 objects and returns an int.
	 */
	public static SQuoteSnapShot S_GetSnapShot(String contract_no) {
		return UnixJNI.S_GetSnapShot(contract_no);
	}

	public static int S_GetSnapShotL2(String contract_no, SQuoteSnapShotL2 snapShotL2, SQuoteSnapShotL2 depthSnapShotL2) {
		return UnixJNI.S_GetSnapShotL2(contract_no, snapShotL2, depthSnapShotL2);
	}

	public static int S_GetStockCont(String contract_no, double marketvalue) {
		return UnixJNI.S_GetStockCont(contract_no, marketvalue);
	}

	public static int S_GetTCContractCount() {
		return UnixJNI.S_GetTCContractCount();
	}

	public static int S_GetTCContractData(String contract_no) {
		return UnixJNI.S_GetTCContractData(contract_no);
	}

	public static int S_GetTCommodityCount(String commodityNo, String plateNo, String exchange) {
		return UnixJNI.S_GetTCommodityCount(commodityNo, plateNo, exchange);
	}

	/**
	 * Four String parameters come in the order plate, exchange, commodity, plate orders, while
	 * S_GetTCommodityCount orders commodity, plate, exchange, so arguments cannot be carried
	 * between the two calls by position.
	 */
	public static int S_GetTCommodityData(String plateNo, String exchange, String commodityNo, String plateOrders,
			SCommodity[] commodity, long count, byte data_time) {
		return UnixJNI.S_GetTCommodityData(plateNo, exchange, commodityNo, plateOrders, commodity, count, data_time);
	}

	public static int S_GetTradeLoginCount() {
		return UnixJNI.S_GetTradeLoginCount();
	}

	/**
	 * S_Init, S_InitSysInfo, S_IsInit and S_Startup are plain pass-throughs as well; this class
	 * does not track whether initialisation has happened.
	 */
	public static int S_Init(String path) {
		return UnixJNI.S_Init(path);
	}

	public static int S_InitSysInfo(SSystemInfo systemInfo) {
		return UnixJNI.S_InitSysInfo(systemInfo);
	}

	public static int S_IsChagngeExchange(String exchange_no) {
		return UnixJNI.S_IsChagngeExchange(exchange_no);
	}

	public static int S_IsChargeCommodity(String commodity_no) {
		return UnixJNI.S_IsChargeCommodity(commodity_no);
	}

	public static int S_IsInit() {
		return UnixJNI.S_IsInit();
	}

	public static int S_IsTradeLogin(String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_IsTradeLogin(companyNo, userNo, addressNo);
	}

	public static int S_LoginMonitor() {
		return UnixJNI.S_LoginMonitor();
	}

	public static int S_LogoutMonitor() {
		return UnixJNI.S_LogoutMonitor();
	}

	/**
	 * The monitor order calls take raw byte arrays, forwarded without copying or length checks.
	 */
	public static int S_MonitorOrderAction(JNILongPoint point, byte[] bytes) {
		return UnixJNI.S_MonitorOrderAction(point, bytes);
	}

	/**
	 * Takes no arguments at all, unlike the insert and action calls around it.
	 */
	public static int S_MonitorOrderDelete() {
		return UnixJNI.S_MonitorOrderDelete();
	}

	public static int S_MonitorOrderInsert(JNILongPoint oriData, byte[] bytes) {
		return UnixJNI.S_MonitorOrderInsert(oriData, bytes);
	}

	public static int S_OrderDelete(JNILongPoint point, SOrderDelete deleData) {
		return UnixJNI.S_OrderDelete(point, deleData);
	}

	public static int S_OrderInsert(JNILongPoint point, SOrderInsert insertData) {
		return UnixJNI.S_OrderInsert(point, insertData);
	}

	public static int S_OrderModify(JNILongPoint point, SOrderModify modifyData) {
		return UnixJNI.S_OrderModify(point, modifyData);
	}

	public static int S_QryBankBalance(JNILongPoint point, SBankBalanceQry bankbQry) {
		return UnixJNI.S_QryBankBalance(point, bankbQry);
	}

	public static int S_QryBankTransfer(JNILongPoint point, String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_QryBankTransfer(point, companyNo, userNo, addressNo);
	}

	public static int S_QryBill(JNILongPoint point, SBillQryReq billQry) {
		return UnixJNI.S_QryBill(point, billQry);
	}

	/**
	 * The contractNo array is forwarded as the same instance, along with the sort type.
	 */
	public static int S_QryContractSort(char sortType, String[] contractNo) {
		return UnixJNI.S_QryContractSort(sortType, contractNo);
	}

	public static int S_QryFTenInfo(int dataType, String publisher, JNILongPoint oriData) {
		return UnixJNI.S_QryFTenInfo(dataType, publisher, oriData);
	}

	public static int S_QryMessage(JNILongPoint point, String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_QryMessage(point, companyNo, userNo, addressNo);
	}

	public static int S_QryNewsTag(String id, int pageNum, char title, int linkTag, JNILongPoint oriData) {
		return UnixJNI.S_QryNewsTag(id, pageNum, title, linkTag, oriData);
	}

	/**
	 * phone is a char while email is a String; both follow the three account strings in the order
	 * given.
	 */
	public static int S_QrySMSAuthCode(JNILongPoint point, String companyNo, String userNo, String addressNo, char phone,
			String email) {
		return UnixJNI.S_QrySMSAuthCode(point, companyNo, userNo, addressNo, phone, email);
	}

	public static int S_QrySigningBank(JNILongPoint point, String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_QrySigningBank(point, companyNo, userNo, addressNo);
	}

	public static int S_QryTCReport(String contract_no, char reportType, JNILongPoint oriData) {
		return UnixJNI.S_QryTCReport(contract_no, reportType, oriData);
	}

	public static int S_QryTransBank(JNILongPoint point, String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_QryTransBank(point, companyNo, userNo, addressNo);
	}

	public static int S_ReLoginQuote(String temp, String orderType) {
		return UnixJNI.S_ReLoginQuote(temp, orderType);
	}

	public static int S_ReOrderGetMatchContractData(String commodity_no, SContract[] contracts, long cout) {
		return UnixJNI.S_ReOrderGetMatchContractData(commodity_no, contracts, cout);
	}

	/**
	 * Each of the five Reg methods taking a JNICallBack has a matching Unreg method below with the
	 * same parameter type; S_RegistPushInfo is the exception, taking SPushClientInfo and having no
	 * unregister counterpart.
	 */
	public static int S_RegEvent(JNICallBack jniObj) {
		return UnixJNI.S_RegEvent(jniObj);
	}

	public static int S_RegHisQuoteData(JNICallBack jniObj) {
		return UnixJNI.S_RegHisQuoteData(jniObj);
	}

	public static int S_RegNewsData(JNICallBack jniObj) {
		return UnixJNI.S_RegNewsData(jniObj);
	}

	public static int S_RegQuoteData(JNICallBack jniObj) {
		return UnixJNI.S_RegQuoteData(jniObj);
	}

	public static int S_RegTradeData(JNICallBack jniObj) {
		return UnixJNI.S_RegTradeData(jniObj);
	}

	public static int S_RegistPushInfo(SPushClientInfo clientinfo) {
		return UnixJNI.S_RegistPushInfo(clientinfo);
	}

	/**
	 * The link type char comes first, ahead of the company, user and address numbers.
	 */
	public static int S_ResetLink(char linktype, String companyNo, String userNo, String addressNo) {
		return UnixJNI.S_ResetLink(linktype, companyNo, userNo, addressNo);
	}

	public static int S_ResetPwdPermissionsQry(STradeLogin reset) {
		return UnixJNI.S_ResetPwdPermissionsQry(reset);
	}

	/**
	 * Here the new password String precedes the pwdType char, the reverse of the char-then-String
	 * order in S_QrySMSAuthCode.
	 */
	public static int S_SMSAuthCode(JNILongPoint point, String companyNo, String userNo, String addressNo, String newPwd,
			char pwdType) {
		return UnixJNI.S_SMSAuthCode(point, companyNo, userNo, addressNo, newPwd, pwdType);
	}

	/**
	 * S_SecondCertificationQry and S_VerCertificationQry both pair an STradeLogin with a request
	 * object; the latter takes the SVerifyIdentityReq holder from this package.
	 */
	public static int S_SecondCertificationQry(STradeLogin secondCertification,
			SCertificationSecondReq certificationSecondReq) {
		return UnixJNI.S_SecondCertificationQry(secondCertification, certificationSecondReq);
	}

	/**
	 * Unlike the other wrappers this returns a byte, passed back as UnixJNI gives it.
	 */
	public static byte S_SelectContract(String contract_no) {
		return UnixJNI.S_SelectContract(contract_no);
	}

	public static int S_Startup(int port_watch, int num_init, String path, int sITradePort) {
		return UnixJNI.S_Startup(port_watch, num_init, path, sITradePort);
	}

	/**
	 * S_SubHisQuote is keyed by contract and cycle, but S_UnsubHisQuote takes only the contract
	 * number; S_SubMinuteQuote and S_UnsubMinuteQuote both take the contract and trade date.
	 */
	public static int S_SubHisQuote(String contract_no, char cycle, JNILongPoint jniLongPoint) {
		return UnixJNI.S_SubHisQuote(contract_no, cycle, jniLongPoint);
	}

	public static int S_SubMinuteQuote(String contract_no, long tradeDate, JNILongPoint jniLongPoint) {
		return UnixJNI.S_SubMinuteQuote(contract_no, tradeDate, jniLongPoint);
	}

	public static int S_SubQuote(String contract_no) {
		return UnixJNI.S_SubQuote(contract_no);
	}

	/**
	 * Login takes an extra loginTime string that logout does not; both forward the same
	 * STradeLogin type.
	 */
	public static int S_TradeLogin(STradeLogin login, String loginTime) {
		return UnixJNI.S_TradeLogin(login, loginTime);
	}

	public static int S_TradeLogout(STradeLogin logout) {
		return UnixJNI.S_TradeLogout(logout);
	}

	public static int S_UnregEvent(JNICallBack jniObj) {
		return UnixJNI.S_UnregEvent(jniObj);
	}

	public static int S_UnregHisQuoteData(JNICallBack jniObj) {
		return UnixJNI.S_UnregHisQuoteData(jniObj);
	}

	public static int S_UnregNewsData(JNICallBack jniObj) {
		return UnixJNI.S_UnregNewsData(jniObj);
	}

	public static int S_UnregQuoteData(JNICallBack jniObj) {
		return UnixJNI.S_UnregQuoteData(jniObj);
	}

	public static int S_UnregTradeData(JNICallBack jniObj) {
		return UnixJNI.S_UnregTradeData(jniObj);
	}

	/**
	 * These two take no arguments, unlike the per-contract unsubscribe calls that follow.
	 */
	public static int S_UnsubAllQuote() {
		return UnixJNI.S_UnsubAllQuote();
	}

	public static int S_UnsubHisMinuteAll() {
		return UnixJNI.S_UnsubHisMinuteAll();
	}

	public static int S_UnsubHisQuote(String contract_no) {
		return UnixJNI.S_UnsubHisQuote(contract_no);
	}

	public static int S_UnsubMinuteQuote(String contract_no, long tradeDate) {
		return UnixJNI.S_UnsubMinuteQuote(contract_no, tradeDate);
	}

	public static int S_UnsubQuote(String contract_no) {
		return UnixJNI.S_UnsubQuote(contract_no);
	}

	public static int S_UpdateNewsAbstract(int newsId) {
		return UnixJNI.S_UpdateNewsAbstract(newsId);
	}

	/**
	 * The SVerifyIdentityReq is passed as the same instance; this class does not read or check its
	 * fields.
	 */
	public static int S_VerCertificationQry(STradeLogin certification, SVerifyIdentityReq verifyIdentityReq) {
		return UnixJNI.S_VerCertificationQry(certification, verifyIdentityReq);
	}

}
