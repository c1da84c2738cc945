/*
 * Declares the Java side of a native API. Every method is a static native call into the
 * StarMobileAndroidApi library, which the static initializer loads when the class is first
 * initialized, so no method can run unless that load succeeded. The section comments split the
 * calls into system setup, base data, trading, quote subscription and callback registration.
 * Results come back in three ways: as an int or other primitive return value, as an SByteObject or
 * other object built and returned by native code, or through Java objects and arrays that the
 * caller passes in. Many queries come as a Count and Data pair, where the Data call takes a
 * caller-allocated array with a separate size argument.
 */
package com.star.mobile;

/**
 * Has only static members and no fields, so callers use the class directly and creating an
 * instance gains nothing.
 */
public class UnixJNI {

	static {
		// Runs once, during class initialization; on Android the platform maps this name to a file
		// such as libStarMobileAndroidApi.so. If loading fails, an UnsatisfiedLinkError escapes
		// class initialization, and later uses of the class fail with NoClassDefFoundError, so
		// every native method below depends on this load.
		System.loadLibrary("StarMobileAndroidApi");
	}

	//---------------------------------------------------系统常量、函数-----------------------------------------------------------------
	public native static int S_Init(String sPathName);

	/**
	 * Takes its setup values as plain parameters rather than as a struct;
	 * contractListIsSaveToHardDisk and TCPN are passed as int, so how those values are read is
	 * decided on the native side.
	 */
	public native static int S_Startup(int contractListIsSaveToHardDisk, int TCPN, String szPathName, int nMaxCnnCount);

	public native static int S_MannualUpdateCodeTable();

	/**
	 * Returns an SByteObject built by native code instead of filling a Java array, so the caller
	 * does not size a buffer first; the layout of its contents is set by the native side.
	 */
	public native static SByteObject S_GetPhoneNotify();

	public native static int S_IsInit();

	/**
	 * iWidth is a short and sDDE a byte, so an int value must be cast down before the call, and
	 * anything outside those ranges is truncated by the cast, not by this method.
	 */
	public native static String S_FormatPrice(double dPrice, short iWidth, int iDotCount, byte sDDE);

	public native static int S_GetStructSize(int sDDE);

	// 获取广告图片信息
	public native static int S_GetAdvertImageInfo(SAdvertImageInfo AdvertImageInfo);

	// 根据合约查询期权序列代码
	public native static int S_GetOptionSeriesCount(String sOptionContractCode);

	/**
	 * The native side learns the capacity of the SOptionSeries array from dwArraySize, which
	 * travels separately from the array; S_GetOptionSeriesCount for the same contract code gives a
	 * count to allocate against.
	 */
	public native static int S_GetOptionSeriesData(String sOptionContractCode, String sTradeCode, SOptionSeries[] SOptionSeries, long dwArraySize, byte sDDE);

	public native static String S_GetOptionSeriesName(String sOptionSeriesCode);

	public native static int S_GetOptionContractPairCount(String sOptionSeriesCode);

	/**
	 * Unlike most Data calls here, this one also takes iStartIndex, so the read can begin at an
	 * offset into the pairs counted by S_GetOptionContractPairCount.
	 */
	public native static int S_GetOptionContractPairData(String sOptionSeriesCode, int iStartIndex, SOptionContractPair[] arrContractPair, long dwArraySize);

	public native static int S_GetOptionCommodityCount(String sExchangeNo);

	public native static int S_GetOptionCommodityData(String sExchangeNo, String sCommodityNo, SCommodity[] SCommodity, long dwArraySize, byte sDDE);

	public native static int S_GetTCommodityCount(String sAccount, String sPassword, String sPass);

	public native static int S_GetTCommodityData(String sAccount, String sPassword, String sPass, String sExchangeNo, SCommodity[] SCommodity, long dwArraySize, byte sDDE);

	/**
	 * A Java long maps to a 64-bit jlong and a Java char to a 16-bit jchar in JNI, so cMatchSrc
	 * carries a single UTF-16 code unit and dwArraySize a 64-bit value.
	 */
	public native static SByteObject S_GetSumPositionData(String sUserNo, String sExchangeNo, String sCommodityNo,
			String sContractNo, char cMatchSrc, long dwArraySize, byte sDDE);

	public native static int S_GetCalTimeBucketCount(String sContractNo, long dwProportion);

	public native static SByteObject S_GetCalTimeBucketData(String sContractNo, long dwProportion, int hisQuoteNum);

	public native static int S_GetBaseTimeBucketCount(String sContractNo, long dwProportion);

	public native static SByteObject S_GetBaseTimeBucketData(String sContractNo, long dwProportion, int hisQuoteNum);

	/**
	 * JNILongPoint is passed as an object so native code can write into it; a primitive long
	 * argument is copied by value and any change would never reach the caller.
	 */
	public native static int S_QryFTenInfo(int iDealMode, String sTradePass, JNILongPoint nRequestID);

	public native static int S_InitSysInfo(SSystemInfo SSystemInfo);

	public native static int S_GetConfigSwitchInfo(String sKey);

	public native static SByteObject S_GetAddrInfo(char cAddrType, String sCompanyNo, String sAddrNo, String sUniqueID);

	public native static int S_RegistPushInfo(SPushClientInfo PushClientInfo);

	// 询问短信验证码获取方式
	public native static int S_GetSMSAuthMethod(String sAccount, String sPassword, String sTradePass, STrdSecondCheckCodeInfo TrdSecondCheckCodeInfo);

	// 短信验证码获取
	public native static int S_SMSAuthCode(JNILongPoint nRequestID, String sAccount, String sPassword, String sTradePass, String codeInfo, char cInfoSrcType);

	// 查询密码修改权限 双密码
	public native static int S_ResetPwdPermissionsQry(STradeLogin MTradeLogin);

	// 查询二次验证选项 ，单密码
	public native static int S_SecondCertificationQry(STradeLogin MTradeLogin, SCertificationSecondReq CertificationSecondReq);

	// 第二因素认证接口 ，单密码
	public native static int S_VerCertificationQry(STradeLogin MTradeLogin, SVerifyIdentityReq VerifyIdentityReq);

	// 录入开仓止损单
	public native static int S_InsertOpenStopLossOrder(byte[] pOrder, byte[] pCancel, byte[] pFundUpdate, byte[] pError);

	// 开仓止损单修改
	public native static int S_ModifyOpenStopLossOrder(byte[] pOrder, byte[] pCancel, byte[] pFundUpdate, byte[] pError);

	// 查询开仓止损单
	public native static SByteObject S_GetOpenStopLossOrdersData(String sAccount, String sPassword, String sTradePass, String sExchangeNo, char cMatchSrc);

	public native static String S_GetCompanyUrl();

	public native static int S_GetOpenCompanyCount();

	public native static int S_GetOpenCompanyData(SOpenCompanyInfo[] arrOpenCompany, long nArraySize);
	
	
	
	//---------------------------------------------------基础数据函数----------------------------------------------------------------------
	public native static int S_GetCurrencyCount();
	/**
	 * The base-data Data calls share one shape: a key string, a caller-allocated array, its size
	 * and the sDDE byte; most of them sit beside a Count call that gives the size to allocate.
	 */
	public native static int S_GetCurrencyData(String sCurrencyNo, SCurrency[] arrCurrency, long nArraySize, byte sDDE);
	public native static int S_GetTradeLoginCount();
	public native static SByteObject S_GetTradeLoginData(long nArraySize);
	public native static int S_GetExchangeCount();
	public native static int S_GetExchangeData(String sExchangeNo, SExchange[] arrExchange, long nArraySize, byte sDDE);
	public native static int S_GetOptionExchangeCount();
	public native static int S_GetOptionExchangeData(String sExchangeNo, SExchange[] arrExchange, long nArraySize, byte sDDE);

	/**
	 * These bulk getters take no arguments and return the whole table in one SByteObject, in
	 * contrast to the keyed Count and Data calls above.
	 */
	public native static SByteObject S_GetAllQCurrencyData();
	public native static SByteObject S_GetAllQExchangeData();
	public native static SByteObject S_GetAllQCommodityData();
	public native static SByteObject S_GetAllQChargeCommodityData();
	public native static SByteObject S_GetAllQContractData();

	/**
	 * Each Sync call takes a raw buffer together with an explicit length iLen, so the length the
	 * native side works with is the one passed in, not one read from the array.
	 */
	public native static int S_SyncCurrencyData(byte[] szBuff, int iLen);
	public native static int S_SyncExchangeData(byte[] szBuff, int iLen);
	public native static int S_SyncCommodityData(byte[] szBuff, int iLen);
	public native static int S_SyncChargeCommodityData(byte[] szBuff, int iLen);
	public native static int S_SyncOptionCommodityData(byte[] szBuff, int iLen);
	public native static int S_SyncContractData(byte[] szBuff, int iLen);

	public native static int S_GetQCommodityCount(String sExchangeNo);
	public native static int S_GetQCommodityData(String sExchangeNo, String sCommodityNo, SCommodity[] arrCommodity, long nArraySize, byte sDDE);

	public native static int S_GetContractCount(String sCommodityNo);
	public native static int S_GetContractData(String sCommodityNo, String sContractNo, SContract[] arrContract, long nArraySize, byte sDDE);
	public native static int S_GetMatchContractData(String sContractNo, SContract[] arrContract, long nArraySize, byte sDDE);
	
	/**
	 * Returns a single byte, not an int like most calls in this class.
	 */
	public native static byte S_SelectContract(String sContractNo);

	public native static String S_GetContractName(String sContractNo);

	public native static int S_GetTCContractCount();
	public native static int S_GetTCContractData(String sContractNo);
	public native static int S_HasTCPermission();
	public native static int S_QryTCReport(String sContractNo, char cReportType, JNILongPoint nRequestID);
	
	public native static int S_GetNewsClassCount();
	public native static int S_GetNewsClassInfo(long iParentID, SNewsClassInfo[] arrNewsClass, long nArraySize, byte sDDE);
	public native static int S_GetNewsAbstractCount(int iClassID);
	public native static int S_UpdateNewsAbstract(int iClassID);

	/**
	 * Takes both iStartIndex and a caller-allocated SHisQuoteData array with nArraySize, so the
	 * native side is told where to start reading and how many slots it has.
	 */
	public native static int S_GetHisQuoteMinute(String sContractNo, long iMinute, int iStartIndex, SHisQuoteData[] arrHisQuoteData, long nArraySize);

	public native static int S_GetCloudTradeCompanyCount();
	public native static SByteObject S_GetCloudTradeCompanyData(String sUniqueId, String sTicket, long nProxyFlag);
	
	public native static SByteObject S_GetPlateData(int iStartIndex, long nDataSize);
	public native static SByteObject S_GetPlateContentData(String sPlateNo, int iStartIndex, long nDataSize);
	public native static int S_GetPlateCount();
	public native static int S_GetPlateContentCount(String sPlateNo);
	
	public native static SByteObject S_GetOrderData(String sUser, String sExchangeNo, String sCommodityNo, char nMatchSrc, char cBSFlag, String sContractNo, long nArraySize, byte sDDE);
	public native static int S_GetOrderCount(String sUser, String sExchangeNo, String sCommodityNo, char nMatchSrc);
	public native static SByteObject S_GetPositionData(String sUser, String sExchangeNo, String sCommodityNo, String sContractNo, long nArraySize, byte sDDE);
	public native static int S_GetPositionCount(String sUser, String sExchangeNo, String sCommodityNo);
	public native static SByteObject S_GetMoneyData(String sUserNo, String sPassword, String sTradePass, long nArraySize);
	public native static int S_GetMoneyCount(String sUserNo, String sPassword, String sTradePass);
	public native static SByteObject S_GetMatchData(String sUserNo, String sExchangeNo, String sCommodityNo, String sContractNo, char cMatchSrc, long nArraySize, byte sDDE);
	public native static int S_GetMatchCount(String sUser, String sExchangeNo, String sCommodityNo);
	public native static SByteObject S_GetPutOrderData(String sUser, String sExchangeNo, String sCommodityNo, char cMatchSrc, String sPutOrderNo, long nArraySize, byte sDDE);
	public native static int S_GetPutOrderCount(String sUser, String sExchangeNo, String sCommodityNo, char cMatchSrc);
	/**
	 * sDepositData is a String array so native code can store strings in its slots for the caller;
	 * a single String argument could not carry a value back, because Java strings are immutable.
	 */
	public native static int S_GetLockQty(String sUser, String sExchangeNo, String sCommodityNo, String sCurrencyNo, String[] sDepositData);

	public native static String S_GetPackageNo();

	public native static int S_LoginMonitor();
	public native static int S_LogoutMonitor();
	public native static SByteObject S_GetMonitorOrderData();
	/**
	 * Registration and the matching S_UnregHisQuoteData both take a JNICallBack, so a caller keeps
	 * the reference it registered in order to pass it to the unregister call later.
	 */
	public native static int S_RegHisQuoteData(JNICallBack jniCallBack);
	public native static int S_UnregHisQuoteData(JNICallBack jniCallBack);
	public native static int S_HisQuoteStartup(String sContractNo, int iUseFlag);
	/**
	 * PeriodsConst, cycle, Skip and FromTime are passed as char, short, int and long, so cycle
	 * cannot go above 32767 when it is passed from Java.
	 */
	public native static SByteObject S_GetHisQuote(String szContract, char PeriodsConst, short cycle, int Skip, long FromTime);
	
	// 运行初始化log
	public native static int S_LogInfoInit(String ID,String sFold,String sDDenominator);
	
	//----------------------------------------------------------------------------------------------------------------------------------------
	
	// -------------------------------------------------------交易接口-------------------------------------------------------------------------
	public native static int S_TradeLogin(STradeLogin TradeLogin, String strSName);
	/**
	 * Takes the same STradeLogin type that is passed to S_TradeLogin.
	 */
	public native static int S_TradeLogout(STradeLogin TradeLogin);
	public native static int S_IsTradeLogin(String strTradeID, String strToken, String strAccaountNo1);
	public native static boolean S_IsQuoteLogin();
	public native static int S_ResetLink(char cDDE, String strBuffer, String strAccountNo1, String strAccountNo2);
	
	/**
	 * The order payload is passed as raw bytes rather than as a typed object, so its byte layout
	 * must match what the native side expects; Java does not check it.
	 */
	public native static int S_MonitorOrderInsert(JNILongPoint ptrjl, byte[] strData);
	public native static int S_MonitorOrderAction(JNILongPoint ptrjl, byte[] strData);
	public native static int S_MonitorOrderDelete();
	
	
	public native static int S_QryTransBank(JNILongPoint ptrjl, String TradePass,String AccountNo,String ExchangeNo); 
	
	public native static int S_QryBill(JNILongPoint ptrjl, SBillQryReq Bill);
	
	public native static int S_BillConfirm(JNILongPoint ptrjl, SBillConfirmReq billconfirm); 
	
	public native static int S_BankTransfer(JNILongPoint ptrjl, SBankTransferReq bankreq);
	
	public native static int S_QrySigningBank(JNILongPoint ptrjl, String TradePass,String AccountNo,String ExchangeNo);
	
	public native static int S_QryBankTransfer(JNILongPoint ptrjl, String TradePass,String BankNo,String CurrencyNo);
	
	public native static int S_QryBankBalance(JNILongPoint ptrjl, SBankBalanceQry bankreq);
	
	public native static int S_QryMessage(JNILongPoint ptrjl, String TradePass, String AccountNo, String TradeTime); 
	
	// 修改移动端密码
	public native static int S_ForceChangePwd(String UserName,String OldPassword,String NewPassword,String ConfirmPass);
	
	/**
	 * Unlike S_ForceChangePwd above, this variant and S_ChangeFundPwd take a JNILongPoint, and
	 * PwdType is passed as a String rather than a char.
	 */
	public native static int S_ChangePwd(JNILongPoint nRequestID, String UserName, String OldPassword, String NewPassword, String ConfirmPass, String PwdType);
	public native static int S_ChangeFundPwd(JNILongPoint nRequestID, String szTradePass, String UserName, String OldPassword, String NewPassword, String ConfirmPass, String TransPassWord);

	/**
	 * Insert, modify and delete each take a JNILongPoint plus one typed request object for the
	 * order.
	 */
	public native static int S_OrderInsert(JNILongPoint nRequestID, SOrderInsert OrderInsert);
	
	public native static int S_OrderModify(JNILongPoint nRequestID,SOrderModify OrderMod);
	
	public native static int S_OrderDelete(JNILongPoint nRequestID,SOrderDelete OrderDel);
	
	public native static int S_QryNewsTag(String sTagData, int iClassID, char sFlag, int nRowCount, JNILongPoint nRequestID);
	
	public native static int S_GetStockCont(String sContractNo, double dAskPrice);
	
	// 获取合约代码
	public native static String S_GetContractCode(String Code);
	
	public native static SByteObject S_GetDepositParam(String szTradePass,String szExchangeNo,String szCommodityNo,String contractcode,char bParamType,char bParam);
	
	public native static SByteObject S_GetFeeParam(String szTradePass,String szExchangeNo,String szCommodityNo,String contractcode,char bParamType);
	
	public native static SByteObject S_GetSASXParam(String szTradePass,String szExchangeNo,String szCommodityNo,String contractcode);
	
	public native static String S_GetFeedbackUrl();
	
	public native static int S_GetOpenCoverCount(String lpszTradePass, String lpszAccount, String szContractNo, SCalOpenCoverParam CalOpenCoverParam);
	
	/**
	 * Returns the snapshot object directly, while the L2 variants below fill the buy and sell
	 * objects supplied by the caller and return an int.
	 */
	public native static SQuoteSnapShot S_GetSnapShot(String contractNo);

	public native static int S_GetSnapShotL2(String contractNo, SQuoteSnapShotL2 BuySnapShot, SQuoteSnapShotL2 SellSnapShot);

	public native static int S_GetDepthImpliedSnapshot(String contractNo, SQuoteSnapShotL2 BuySnapShot, SQuoteSnapShotL2 SellSnapShot, SImpliedDepthL2 ImpliedDepth);
	
	public native static int S_QrySMSAuthCode(JNILongPoint nRequestID,String sTradePass,String sAccountNo,String sExchangeNo,char nDataSrc,String sCurrencyNo);
	
	// --------------------------------------------------------------报价接口-----------------------------------------------------------
	public native static int S_SubQuote(String code);
	/**
	 * Takes the same code string as S_SubQuote, while S_UnsubAllQuote takes no arguments.
	 */
	public native static int S_UnsubQuote(String code);
	public native static int S_UnsubAllQuote();
	
	/**
	 * Minute subscriptions take both code and dwMinuteTime, and S_UnsubMinuteQuote takes the same
	 * pair, whereas S_UnsubHisQuote takes only the code.
	 */
	public native static int S_SubMinuteQuote(String code, long dwMinuteTime, JNILongPoint nRequestID);
	public native static int S_UnsubMinuteQuote(String code, long dwMinuteTime);
	public native static int S_SubHisQuote(String code, char PeriodsConst, JNILongPoint nRequestID);
	public native static int S_UnsubHisQuote(String code);
	public native static int S_UnsubHisMinuteAll();

	// ----------------------------------------------------------------------------回调注册函数--------------------------------------------------------------
	public native static int S_RegTradeData(JNICallBack jniCallBack);
	/**
	 * This section holds four register and unregister pairs (trade, quote, news and event), each
	 * taking a JNICallBack; the history callback pair is declared further up.
	 */
	public native static int S_UnregTradeData(JNICallBack jniCallBack);

	public native static int S_RegQuoteData(JNICallBack jniCallBack);
	public native static int S_UnregQuoteData(JNICallBack jniCallBack);

	public native static int S_RegNewsData(JNICallBack jniCallBack);
	public native static int S_UnregNewsData(JNICallBack jniCallBack);
	
	public native static int S_RegEvent(JNICallBack jniCallBack);
	public native static int S_UnregEvent(JNICallBack jniCallBack);
	
	/**
	 * The SQLoginInfo object is passed in rather than returned, so the caller creates it before
	 * the call.
	 */
	public native static int S_GetCurQLoginInfo(SQLoginInfo qro);

	public native static int S_QuoteStartup(String szExName, int iUseFlag);
	
	/**
	 * Unlike S_SyncContractData, these single-buffer Sync calls take no length, so the only size
	 * the native side has is the array's own length.
	 */
	public native static int S_SyncSContract(byte[] szbuff);

	// 获取期权序列对应的标的合约
	public native static int S_GetContractUnderlay(String sOptionContractCode, SContract seriesContract);
	
	public native static int S_SyncSExchange(byte[] szObject);

	public native static int S_SyncSCurrency(byte[] szObject);

	public native static int S_SyncSCommodity(byte[] szObject);
	
	public native static int S_QryContractSort(char nItem, String[] szCodes);

	/**
	 * arrContract is a single String; the array argument here is subcontract, and its capacity is
	 * passed as nArraySize.
	 */
	public native static int S_ReOrderGetMatchContractData(String arrContract, SContract[] subcontract, long nArraySize);


	////////////////////////////systemcall////////////////////////////////////
	public native static int S_ReLoginQuote(String ip, String port);

	// 获取版本号信息
	public native static int S_GetAppVersionInfo(SVersionInfo SVersionInfo);

	public native static int S_IsChagngeExchange(String szCodes);

	public native static int S_IsChargeCommodity(String szCodes);
}
