/*
 * Network callback that reads the user, PIN, listener and manager from its SeedUpdateListener. A
 * JSON reply is parsed by the manager's TokenAction.parseSeedResult, and a failure becomes IE1030
 * with the error text, reported before it is logged, as in TokenManager.requestSeed.
 */
package cn.com.brivotia.mobile.android.managers;

import androidx.annotation.NonNull;

import cn.com.brivotia.mobile.android.IMSSdk;
import cn.com.brivotia.mobile.android.net.NetworkInterface;
import cn.com.brivotia.mobile.android.result.Result;

import java.util.logging.Level;

import org.json.JSONObject;

public class UpdateSeedCallback implements NetworkInterface.NetworkCallback<JSONObject> {
    public final SeedUpdateListener outer;

    public UpdateSeedCallback(SeedUpdateListener seedUpdateListener) {
        this.outer = seedUpdateListener;
    }

    @Override
    public void onSucceed(@NonNull JSONObject entity) {
        this.outer.listener.handleResult(this.outer.tokenManager.imsTokenAction.parseSeedResult(this.outer.userId, this.outer.pin, entity));
    }

    @Override
    public void onFailed(@NonNull String error) {
        Result result = new Result("IE1030", error);
        this.outer.listener.handleResult(result);

        IMSSdk.mLogger.log(Level.SEVERE, "更新种子失败:".concat(error));
    }
}
