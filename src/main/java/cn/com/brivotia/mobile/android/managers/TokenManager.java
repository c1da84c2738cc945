/*
 * Wraps a TokenAction in listener-style token operations: PIN changes, one-time password
 * generation, seed lookups, and online status and seed requests. Each PIN-protected operation
 * first runs verifyPIN. The follow-up TokenAction call runs only when the result ID is "000000";
 * otherwise the verification result goes to the caller unchanged. Online calls build a request
 * map, post it through IMSSdk.networkInterface and hand the JSON reply to a TokenAction parser.
 * When PIN retries hit zero, verifyPIN locks the user through UserManager, so its answer may then
 * arrive asynchronously.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.IMSError;
import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.TokenAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * 动态令牌管理器
 */
@Keep
public class TokenManager {

	/**
	 * Package-private so that UpdateSeedCallback can reach parseSeedResult through the manager
	 * held by a SeedUpdateListener; every method here delegates to this one instance.
	 */
	TokenAction imsTokenAction;

	/**
	 * 构造方法
	 * @param context 上下文
	 */
	public TokenManager(Context context) {
		imsTokenAction = new TokenAction(context);
	}

	/**
	 * 修改PIN
	 *
	 * @param userId         用户名
	 * @param oldPin         原口令
	 * @param newPin         新口令
	 * @param resultListener 结果监听
	 */
	public void changePIN(@NonNull final String userId, @NonNull final String oldPin, @NonNull final String newPin,
						  final Result.ResultListener resultListener) {
		// The new PIN is written only if the old one verifies. A failed verification reaches the
		// caller with its own code, for example IE1010 carrying the retry count, and changePin
		// never runs.
		verifyPIN(userId, oldPin, new Result.ResultListener() {
			@Override
			public void handleResult(Result result) {
				// The short-circuit order matters: changePin runs only after "000000". If it
				// returns false, an otherwise successful verification becomes IE1012, and
				// IMSError's code, message and detail are logged.
				if (TextUtils.equals("000000", result.getResultID()) && !imsTokenAction.changePin(userId, oldPin, newPin)) {
					IMSSdk.mLogger.log(Level.SEVERE, "修改PIN失败:", new String[] { userId, String.valueOf(IMSError.errCode), IMSError.errMessage, IMSError.errDetail });
					resultListener.handleResult(new Result("IE1012"));
				} else
					resultListener.handleResult(result);
			}
		});
	}

	/**
	 * 修改PIN码
	 *
	 * @param userId   用户ID
	 * @param seedId   种子ID
	 * @param oldPin   原始PIN
	 * @param newPin   新PIN
	 * @param resultListener 结果回调
	 */
	public void changePINWithID(@NonNull final String userId, @NonNull final String seedId, @NonNull final String oldPin, @NonNull final String newPin, final Result.ResultListener resultListener) {
		// Same flow as changePIN, but the write goes through changePinWithId with the seed ID;
		// verification itself ignores seedId.
		verifyPINWithID(userId, seedId, oldPin, new Result.ResultListener() {
			@Override
			public void handleResult(Result result) {
				if (TextUtils.equals("000000", result.getResultID()) && !imsTokenAction.changePinWithId(userId, seedId, oldPin, newPin)) {
					IMSSdk.mLogger.log(Level.SEVERE, "修改PIN失败:", new String[] { userId, String.valueOf(IMSError.errCode), IMSError.errMessage, IMSError.errDetail });
					resultListener.handleResult(new Result("IE1012"));
				} else
					resultListener.handleResult(result);
			}
		});
	}

	/**
	 * 清除令牌数据
	 * @param userId 用户名
	 */
	@SuppressWarnings("unused")
	public boolean clearTokenData(@NonNull String userId) {
		return imsTokenAction.clearTokenData(userId);
	}

	/**
	 * 获取动态口令
	 *
	 * @param userId     用户名
	 * @param challenge  质询因子
	 * @param resultListener  结果回调
	 */
	@SuppressWarnings("unused")
	public void getOTP(@NonNull final String userId, @NonNull final String oldPin, @NonNull final String newPin,
					   long serverTime, String challenge, int appID, int seedIndex, final Result.ResultListener resultListener) {
		// Verifies oldPin, then passes oldPin, newPin and the other arguments to generateOtp. On
		// success the password travels in the description of the same "000000" result object.
		verifyPIN(userId, oldPin, new Result.ResultListener() {
			@Override
			public void handleResult(Result result) {
				if (TextUtils.equals("000000", result.getResultID())) {
					String strOTP = imsTokenAction.generateOtp(userId, oldPin, newPin, serverTime, challenge, appID, seedIndex);
					// An empty or null password becomes IE1046. The return keeps the verification
					// result from also being delivered, so the listener fires once.
					if (TextUtils.isEmpty(strOTP)) {
						resultListener.handleResult(new Result("IE1046"));
						return;
					} else
						result.setResultDesc(strOTP);
				}
				resultListener.handleResult(result);
			}
		});
	}

	/**
	 * 获取动态口令
	 * @param userId 用户ID
	 * @param seedId 种子ID
	 * @param pin PIN
	 * @param appId 应用ID
	 * @param serverTime 服务器时间
	 * @param challenge 质询因子
	 * @param otpLength 口令长度
	 * @param resultListener  结果回调
	 */
	@SuppressWarnings("unused")
	public void getOTPWithSeed(@NonNull final String userId, @NonNull final String seedId, @NonNull final String pin, @NonNull final String appId,
							   long serverTime, String challenge, int otpLength, final int otpSum, final Result.ResultListener resultListener) {
		// Seed variant: the PIN check ignores seedId, while generateOtpWithSeed receives it
		// together with appId, otpLength and otpSum. Empty output maps to IE1046, as in getOTP.
		verifyPINWithID(userId,seedId,pin,new Result.ResultListener() {
			@Override
			public void handleResult(Result result) {
				if (TextUtils.equals("000000", result.getResultID())) {
					String strOTP=imsTokenAction.generateOtpWithSeed(userId,seedId,pin,appId,serverTime,challenge,otpLength,otpSum);
					if (TextUtils.isEmpty(strOTP)) {
						resultListener.handleResult(new Result("IE1046"));
						return;
					} else
						result.setResultDesc(strOTP);
				}
				resultListener.handleResult(result);
			}
		});
	}

	/**
	 * 获取用户的种子ID列表
	 *
	 * @return 种子ID列表
	 */
	public Set<String> getSeedIDs(@NonNull String userId) {
		return imsTokenAction.getSeedIds(userId);
	}

	/**
	 * 获取动态令牌状态
	 *
	 * @param userId         用户名
	 * @param resultListener 结果监听
	 */
	@SuppressWarnings("unused")
	public void getStatusOnLine(@NonNull final String userId, @NonNull final Result.ResultListener resultListener) {
		// A null map means TokenAction could not build the request. Its stored error result goes
		// to the listener, and nothing is posted.
		Map<String, String> requestMap = imsTokenAction.buildStatusRequest(userId);
		if (requestMap == null) {
			resultListener.handleResult(imsTokenAction.getErrorResult());
			return;
		}
		// The path is "/" + APP_NAME + "/user/getUserState.do"; with an app name of ims this gives
		// /ims/user/getUserState.do. UserManager.getStatusOnLine posts to the same path but
		// reports network failure as IE1049, not IE1029.
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME)
				.concat("/user/getUserState.do"), requestMap,
				new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override

					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsTokenAction.parseStatusResult(entity));
					}

					@Override
					public void onFailed(@NonNull String error) {
						// The network error text becomes the description, and the listener is
						// called before the failure is logged.
						Result result = new Result("IE1029", error);
						resultListener.handleResult(result);

						IMSSdk.mLogger.log(Level.SEVERE, "获取状态失败:".concat(error));
					}
				});
	}

	/**
	 * 检测令牌中是否存有相应用户的种子
	 *
	 * @param userId 用户名
	 * @return true存在，否则false。
	 */
	@SuppressWarnings("unused")
	public boolean isSeedExist(@NonNull String userId) {
		return imsTokenAction.isSeedExist(userId);
	}

	/**
	 * 检测令牌中是否存在对应种子ID
	 *
	 * @param userId  用户ID
	 * @param SeedID 种子ID
	 * @return true存在，否则false。
	 */
	@SuppressWarnings("unused")
	public boolean isSeedExistWithID(@NonNull String userId, String SeedID) {
		return imsTokenAction.isSeedExistWithId(userId, SeedID);
	}

	/**
	 * 申请动态令牌种子
	 *
	 * @param userId         用户名
	 * @param pin            口令
	 * @param resultListener 结果监听
	 */
	public void requestSeed(@NonNull final String userId, @NonNull final String pin,
							@NonNull final Result.ResultListener resultListener) {
		// No local PIN check runs here. The PIN goes to buildSeedRequest and later to
		// parseSeedResult along with the reply.
		Map<String, String> requestMap = imsTokenAction.buildSeedRequest(userId, pin);
		if (requestMap == null) {
			resultListener.handleResult(imsTokenAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/otp/getOptKey.action"), requestMap, new NetworkInterface.NetworkCallback<JSONObject>() {
			@Override
			public void onSucceed(@NonNull JSONObject entity) {
				resultListener.handleResult(imsTokenAction.parseSeedResult(userId, pin, entity));
			}

			@Override
			public void onFailed(@NonNull String error) {
				Result result = new Result("IE1030", error);
				resultListener.handleResult(result);

				IMSSdk.mLogger.log(Level.SEVERE, "申请种子失败:".concat(error));
			}
		});
	}

	/**
	 * 更新种子
	 *
	 * @param userId         用户名
	 * @param pin            口令
	 * @param resultListener 结果监听
	 */
	public void updateSeed(@NonNull final String userId, @NonNull final String pin,
						   @NonNull final Result.ResultListener resultListener) {
		// SeedUpdateListener keeps this manager, the user, the PIN and the listener, which are the
		// fields UpdateSeedCallback reads when the server answers.
		verifyPIN(userId, pin, new SeedUpdateListener(this, userId, pin, resultListener));
	}

	/**
	 * 验证PIN码
	 *
	 * @param userId         用户名
	 * @param pin            口令
	 * @param resultListener 结果监听
	 */
	public void verifyPIN(@NonNull final String userId, @NonNull final String pin, @NonNull final Result.ResultListener resultListener) {
		// An empty user ID or PIN is rejected as IE1013 before TokenAction is touched.
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(pin) || resultListener == null) {
			IMSSdk.mLogger.log(Level.SEVERE, "参数为空", new String[] { userId });
			resultListener.handleResult(new Result("IE1013"));
			return;
		}
		Result result;

		// The return value encodes the outcome: 10000 passes, a positive count fails with that
		// count as the description, zero means the lock limit is reached, and a negative value is
		// an internal error reported as IE1044. For example, 3 gives Result("IE1010", "3").
		int retCount = imsTokenAction.verifyPin(userId, pin);
		// 10000 表示验证通过
		if (10000 == retCount)
			result = new Result("000000");
		else if (retCount > 0) {
			IMSSdk.mLogger.log(Level.SEVERE, "尝试验证PIN,但验证失败", new String[] { userId, String.valueOf(retCount) });
			result = new Result("IE1010", String.valueOf(retCount));
		} else if (retCount == 0) { // 达到锁定上限
			// A user at the limit who is not yet locked locally is locked online by doLockUser,
			// which answers the listener itself, hence the early return. An already locked user
			// gets IE1045 at once.
			UserManager userManager = new UserManager(IMSSdk.mContext);
			if (!userManager.isLocked(userId)) {
				doLockUser(userId, resultListener);
				return;
			}
			IMSSdk.mLogger.log(Level.SEVERE, "PIN尝试次数达到上限,该用户已经被锁定:", userId);
			result = new Result("IE1045");
		} else {
			IMSSdk.mLogger.log(Level.SEVERE, "验证PIN码时发生错误:", new String[] { userId, String.valueOf(IMSError.errCode),
					IMSError.errMessage, IMSError.errDetail });
			result = new Result("IE1044");
		}
		resultListener.handleResult(result);
	}

	/**
	 * 验证PIN码，种子ID不参与验证
	 * @param userId 验证的用户名
	 * @param seedID 种子ID
	 * @param pin 口令
	 * @param resultListener 结果监听。只返回验证结果。
	 */
	public void verifyPINWithID(@NonNull String userId, @NonNull String seedID, @NonNull String pin,
			@NonNull Result.ResultListener resultListener) {
		// seedID is unused; this is exactly verifyPIN on the user and PIN.
		verifyPIN(userId, pin, resultListener);
	}

	/**
	 * 锁定用户
	 * @param userId 用户名
	 * @param resultListener 监听器
	 */
	private void doLockUser(String userId, final Result.ResultListener resultListener) {
		// A "000000" lock result is reported as IE1045, so even a successful lock reads as a
		// failed verification. A lock failure passes the lock result through unchanged.
		UserManager userManager = new UserManager(IMSSdk.mContext);
		userManager.lockUser(userId, new Result.ResultListener() {
			@Override
			public void handleResult(Result result) {
				if (TextUtils.equals("000000", result.getResultID())) {
					IMSSdk.mLogger.log(Level.SEVERE, "PIN尝试次数达到上限,该用户已经被锁定:", userId);
					resultListener.handleResult(new Result("IE1045"));
				} else {
					IMSSdk.mLogger.log(Level.SEVERE, "PIN尝试次数达到上限,但用户锁定失败", userId);
					resultListener.handleResult(result);
				}
			}
		});
	}
}
