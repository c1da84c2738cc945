/*
 * Exposes UserAction's local user lookups directly and wraps its server operations in listener
 * callbacks. Each online method follows three steps: ask UserAction for a request map, report its
 * stored error result if the map is null, otherwise post the map to a path under "/" + APP_NAME
 * through IMSSdk.networkInterface. A JSON reply goes to the matching UserAction parser and then to
 * the listener. A network failure becomes a Result with a fixed error code and the message,
 * delivered before the failure is logged. TokenManager relies on isLocked and lockUser when PIN
 * retries run out.
 */
package cn.com.brivotia.mobile.android.managers;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.UserAction;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * 用户管理
 */
@Keep
public class UserManager {

	/**
	 * Each UserManager builds its own UserAction from the given context. TokenManager creates a
	 * fresh UserManager from IMSSdk.mContext every time it checks or locks a user.
	 */
	private UserAction imsUserAction;
	/**
	 * 构造方法
	 * @param context 上下文
	 */
	public UserManager(Context context) {
		imsUserAction =new UserAction(context);
	}

	/**
	 * 删除用户
	 *
	 * @param userId 用户名
	 * @return true删除用户成功，否则失败。
	 */
	@SuppressWarnings("unused")
	public boolean deleteUser(String userId) {
		// Returns what UserAction.deleteUser reports, synchronously and without a server call.
		return imsUserAction.deleteUser(userId);
	}

	/**
	 * 获取用户邮箱
	 *
	 * @param userId 用户名
	 * @return 用户邮箱
	 */
	public String getEmail(String userId) {
		return imsUserAction.getEmail(userId);
	}

	/**
	 * 获取手机号码
	 *
	 * @param userId 用户名
	 * @return 用户手机号码
	 */
	public String getMobileNo(String userId) {
		return imsUserAction.getMobileNo(userId);
	}

	/**
	 * 获取用户真实姓名
	 *
	 * @param userId 用户名
	 * @return 用户真实姓名
	 */
	public String getRealName(String userId) {
		return imsUserAction.getRealName(userId);
	}

	/**
	 * 获取签约码
	 *
	 * @param userId 用户名
	 * @return 签约码
	 */
	public String getSignCode(String userId) {
		return imsUserAction.getSignCode(userId);
	}

	/**
	 * 在线获取签约码
	 *
	 * @param signUserId     签名用户名
	 * @param serialNumber   服务器证书序列号
	 * @param codeType       签约码验证类型
	 * @param resultListener 结果监听
	 */
	@SuppressWarnings("unused")
	public void getSignCode(@NonNull final String signUserId, @NonNull final String serialNumber, final int codeType,
			@NonNull final Result.ResultListener resultListener) {
		// Overload of the local getSignCode: this one fetches a fresh code from
		// /user/refreshCode.do, passing the signing user, server certificate serial number and
		// code type to the request builder.
		Map<String, String> requestMap = imsUserAction.buildSignCodeRequest(signUserId, serialNumber, codeType);
		if (requestMap == null) {
			resultListener.handleResult(imsUserAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/refreshCode.do"),
				requestMap, new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override
					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsUserAction.parseSignCodeResult(entity));
					}

					@Override
					public void onFailed(@NonNull String errMsg) {
						// newUser also uses IE1007, so the code alone does not show which call
						// failed; the log text does.
						Result result = new Result("IE1007", errMsg);
						resultListener.handleResult(result);
						IMSSdk.mLogger.log(Level.SEVERE, "获取签约码失败:".concat(errMsg));
					}
				});
	}

	/**
	 * 获取已签约用户列表
	 * @return 用户列表
	 */
	@SuppressWarnings("unused")
	public List<String> getSignedUsers(){
		return imsUserAction.getSignedUsers();
	}

	/**
	 * 获取用户的锁定状态
	 *
	 * @param userId         用户名
	 * @param resultListener 结果监听
	 */
	public void getStatusOnLine(@NonNull final String userId, @NonNull final Result.ResultListener resultListener) {
		// Same path as TokenManager.getStatusOnLine, but UserAction builds the request and parses
		// the reply.
		Map<String, String> requestMap = imsUserAction.buildStatusRequest(userId);
		if (requestMap == null) {
			resultListener.handleResult(imsUserAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/getUserState.do"),
				requestMap, new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override
					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsUserAction.parseStatusResult(entity));
					}

					@Override
					public void onFailed(@NonNull String errMsg) {
						// unLockUser and updateUserEmail also report network failure as IE1049.
						Result result = new Result("IE1049", errMsg);
						resultListener.handleResult(result);
						IMSSdk.mLogger.log(Level.SEVERE, "用户状态获取失败:".concat(errMsg));
					}
				});
	}

	/**
	 * 用户是否绑定了数字证书
	 *
	 * @param singInfo 用户唯一标识
	 * @return true绑定，否则false。
	 */
	public boolean isCertUser(String singInfo) {
		return imsUserAction.isCertUser(singInfo);
	}

	/**
	 * 查看用户是否被锁定
	 *
	 * @param userId 用户名
	 * @return true锁定，否则false。
	 */
	public boolean isLocked(String userId) {
		// Answers locally, without a network call. TokenManager.verifyPIN uses it to decide
		// whether a user at the retry limit still needs locking online.
		return imsUserAction.isLocked(userId);
	}

	/**
	 * 是否存在可用令牌
	 * @param userID 用户识别ID
	 * @return 存在则返回true，否则为false。
	 */
	@SuppressWarnings("unused")
	public boolean isTokenUser(String userID){
		return imsUserAction.isTokenUser(userID);
	}

	/**
	 * 锁定用户
	 *
	 * @param userId         用户名
	 * @param resultListener 结果监听
	 */
	public void lockUser(@NonNull final String userId, @NonNull final Result.ResultListener resultListener) {
		// The user ID goes to parseLockResult along with the reply. TokenManager.doLockUser treats
		// a "000000" result from here as a completed lock and turns it into IE1045.
		Map<String, String> requestMap = imsUserAction.buildLockRequest(userId);
		if (requestMap == null) {
			resultListener.handleResult(imsUserAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/lockUser.action"),
				requestMap, new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override
					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsUserAction.parseLockResult(userId, entity));
					}

					@Override
					public void onFailed(@NonNull String error) {
						// Lock failures on the network report IE1027 with the error text.
						Result result = new Result("IE1027", error);
						resultListener.handleResult(result);
						IMSSdk.mLogger.log(Level.SEVERE, "用户锁定失败:".concat(error));
					}
				});

	}

	/**
	 * 添加用户
	 *
	 * @param userId         用户名
	 * @param realName       用户真实姓名
	 * @param email          邮箱
	 * @param phoneNumber    手机号码
	 * @param idType         证件类型
	 * @param idNumber       证件号码
	 * @param resultListener 结果监听
	 */
	public void newUser(@NonNull final String userId, @NonNull String realName, @NonNull String email,
			@NonNull String phoneNumber, int idType, int idNumber,
			@NonNull final Result.ResultListener resultListener) {
		// idNumber is an int and goes to the builder as a number. parseNewUserResult gets only the
		// reply, unlike the lock, unlock and email parsers, which also take the user ID.
		Map<String, String> requestParam = imsUserAction.buildNewUserRequest(userId, realName, email,
				phoneNumber, idType, idNumber);
		if (requestParam == null) {
			resultListener.handleResult(imsUserAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/newUser.do"),
				requestParam, new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override
					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsUserAction.parseNewUserResult(entity));
					}

					@Override
					public void onFailed(@NonNull String errMsg) {
						Result result = new Result("IE1007", errMsg);
						resultListener.handleResult(result);
						IMSSdk.mLogger.log(Level.SEVERE, "用户添加失败:".concat(errMsg));
					}
				});
	}

	/**
	 * 用户签约激活
	 *
	 * @param userId         用户名
	 * @param serialNumber   服务器证书序列号
	 * @param resultListener 结果监听
	 */
	public void signUp(@NonNull final String userId, @NonNull final String serialNumber,
			@NonNull final Result.ResultListener resultListener) {
		// Activation posts to /user/getUserInfo.do. A null map from buildSignUpRequest stops
		// before any request is sent, and a network failure is IE1026.
		Map<String, String> requestParam = imsUserAction.buildSignUpRequest(userId, serialNumber);

		if (requestParam == null) {
			resultListener.handleResult(imsUserAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/getUserInfo.do"),
				requestParam, new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override
					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsUserAction.parseSignUpResult(entity));
					}

					@Override
					public void onFailed(@NonNull String error) {
						Result result = new Result("IE1026", error);
						resultListener.handleResult(result);
						IMSSdk.mLogger.log(Level.SEVERE, "用户签约失败:".concat(error));
					}
				});
	}

	/**
	 * 解锁用户
	 *
	 * @param userId         用户名
	 * @param serialNumber   服务器证书序列号
	 * @param resultListener 结果监听
	 */

	public void unLockUser(@NonNull final String userId, @NonNull final String serialNumber,
			@NonNull final Result.ResultListener resultListener) {
		// Needs the server certificate serial number as well as the user ID. As in lockUser, the
		// reply is parsed together with the user ID.
		Map<String, String> requestMap = imsUserAction.buildUnlockRequest(userId, serialNumber);
		if (requestMap == null) {
			resultListener.handleResult(imsUserAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/unlockUser.action"),
				requestMap, new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override
					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsUserAction.parseUnlockResult(userId, entity));
					}

					@Override
					public void onFailed(@NonNull String error) {
						Result result = new Result("IE1049", error);
						resultListener.handleResult(result);
						IMSSdk.mLogger.log(Level.SEVERE, "用户解锁失败:".concat(error));
					}
				});
	}

	/**
	 * 更新用户邮箱
	 *
	 * @param userId         用户名
	 * @param email          邮箱
	 * @param serialNumber   服务器证书序列号
	 * @param resultListener 结果监听
	 */
	public void updateUserEmail(@NonNull final String userId, @NonNull final String serialNumber,
			@NonNull final String email, @NonNull final Result.ResultListener resultListener) {
		// The parameter order is userId, serialNumber, email, which differs from the order in the
		// doc comment, so callers must pass the serial number second. The update posts to
		// /user/updateUser.do and parses with the user ID.
		Map<String, String> requestParam = imsUserAction.buildUpdateEmailRequest(userId, serialNumber, email);
		if (requestParam == null) {
			resultListener.handleResult(imsUserAction.getErrorResult());
			return;
		}
		IMSSdk.networkInterface.httpPost("/".concat(IMSSdk.APP_NAME).concat("/user/updateUser.do"),
				requestParam, new NetworkInterface.NetworkCallback<JSONObject>() {
					@Override
					public void onSucceed(@NonNull JSONObject entity) {
						resultListener.handleResult(imsUserAction.parseUpdateEmailResult(userId, entity));
					}

					@Override
					public void onFailed(@NonNull String error) {
						Result result = new Result("IE1049", error);
						resultListener.handleResult(result);
						IMSSdk.mLogger.log(Level.SEVERE, "用户信息更新失败:".concat(error));
					}
				});
	}
}
