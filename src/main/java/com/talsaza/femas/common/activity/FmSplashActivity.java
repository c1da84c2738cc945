/*
 * Abstract splash screen that runs app start-up in a fixed order. About one and a half seconds
 * after the first onResume, it may show a root-risk warning, then requires the privacy policy to
 * be accepted before going on. On acceptance it broadcasts the agreement, requests ad data and the
 * link config, and then opens an external "openAccount" activity, a guide page or a cached ad
 * image with a countdown. launchMainPage waits briefly on a latch released by onMarketUrlCallBack,
 * builds version and link info, normalises mPageUri and hands off to FmHybridActivity. Ad data
 * saved in sharedPreferences by parseADResp is read back by loadAdImage and onAdClick.
 */
package com.talsaza.femas.common.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.bumptech.glide.request.k.e;
import com.bumptech.glide.request.k.p;
import com.bumptech.glide.request.l.f;
import com.talsaza.femas.common.R;
import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.api.FmFundRequest;
import com.talsaza.femas.common.bean.FmAD;
import com.talsaza.femas.common.bean.FmAppVersionInfo;
import com.talsaza.femas.common.bean.LinkConfig;
import com.talsaza.femas.common.interfaces.FmFundCallBack;
import com.talsaza.femas.common.interfaces.IFemasInitListener;
import com.talsaza.femas.common.interfaces.IFmPolicyRuleListener;
import com.talsaza.femas.common.manager.FmBroadcastManager;
import com.talsaza.femas.common.manager.FmPageManager;
import com.talsaza.femas.common.manager.FmStorageManager;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmStringUtil;
import com.talsaza.femas.common.util.FmSystemInfoUtil;
import com.talsaza.femas.common.view.dialog.FmConfirmDialog;
import com.talsaza.femas.common.view.dialog.PolicyDialog;

import d.c.a.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class FmSplashActivity extends FmBaseActivity implements IFemasInitListener, IFmPolicyRuleListener {
    private static final String TAG = FmSplashActivity.class.getSimpleName();
    /**
     * DELAY_MILLIS_LONG delays scheduleDelayedStart after onResume. DELAY_MILLIS_SHORT delays
     * checkRootAndProceed and the fallback launches of the main page.
     */
    protected static final long DELAY_MILLIS_LONG = 1000;
    protected static final long DELAY_MILLIS_SHORT = 500;

    protected Handler mHandler;
    protected String mCurAppVersionName;
    private TextView msgView;
    /**
     * Count of one, released only by onMarketUrlCallBack. It cannot be reset, so only launches
     * before the config arrives ever wait, and a launch that times out runs with linkConfig still
     * null.
     */
    private final CountDownLatch marketUrlLatch = new CountDownLatch(1);
    /**
     * Set only at the end of a normal onCreate and cleared by scheduleDelayedStart, so the start
     * sequence runs once however often onResume repeats.
     */
    private boolean waitingForResume;
    private LinkConfig linkConfig;
    private ViewGroup adLayout;
    private ImageView adImageView;
    private TextView skipCountView;
    private int countdownSeconds;
    /**
     * onActivityResult finishes the splash when either the request code or the result code equals
     * this value.
     */
    protected static final int REQUEST_CODE_FROM_SPLASH = 2333;
    /**
     * Reposts itself every second until the count reaches zero, then opens the main page instead.
     * With a duration of 3, the label shows 3, then 2 at 1.5 s, then 1 at 2.5 s, and the page
     * launches at 3.5 s.
     */
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds -= 1;
            if (countdownSeconds <= 0) {
                launchMainPage();
                return;
            }
            skipCountView.setText(countdownSeconds + "");
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Receives the bitmap requested in loadAdImage: shows it, reveals the ad layout and starts the
     * countdown. Clearing the load does nothing.
     */
    private final e<Bitmap> adImageTarget = new e<Bitmap>() {
        @Override
        public void onResourceReady(@d_2 Bitmap resource, @d.c.a.e f<? super Bitmap> transition) {
            adImageView.setImageBitmap(resource);
            adLayout.setVisibility(View.VISIBLE);
            startAdCountdown();
        }

        @Override
        public void onLoadCleared(@d.c.a.e Drawable placeholder) {

        }
    };

    @Override
    protected final boolean isFullScreen() {
        return true;
    }

    @Override
    protected final boolean isKeepScreenOn() {
        return true;
    }

    @Override
    protected final int setContentView() {
        return R.layout.fm_activity_splash;
    }

    /**
     * Cancelling goes on to the policy check without setting isReadRootTips, so the warning
     * appears again on the next launch.
     */
    private void onRootTipCancel(DialogInterface dialog) {
        checkPolicyThenProceed();
    }

    /**
     * Only confirming records isReadRootTips, which checkRootAndProceed checks together with a
     * version change.
     */
    private void onRootTipConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        checkPolicyThenProceed();
        sharedPreferences.edit().putBoolean("isReadRootTips", true).apply();
    }

    private void setMsgText(String msg) {
        msgView.setText(msg);
    }

    /**
     * An already accepted policy takes the same onPolicyRuleCallBack(true) path as accepting in
     * the dialog.
     */
    private void checkPolicyThenProceed() {
        if (isPolicyAccepted()) {
            onPolicyRuleCallBack(true);
        } else {
            showPolicyDialog();
        }
    }

    /**
     * The guard drops any extra posts queued by repeated onResume calls. Together with onResume
     * this adds 1000 + 500 ms before the root check.
     */
    private void scheduleDelayedStart() {
        if (!waitingForResume) {
            return;
        }
        waitingForResume = false;
        mHandler.postDelayed(this::checkRootAndProceed, DELAY_MILLIS_SHORT);
    }

    private boolean isPolicyAccepted() {
        return PolicyDialog.checkPolicyRule(this);
    }

    /**
     * True when the stored name is missing (stored default "") or differs from the running
     * version. It stays true until launchMainPage writes the current name.
     */
    private boolean isNewAppVersion() {
        String appVersionName = sharedPreferences.getString("femas_app_version", "");
        return !appVersionName.equals(mCurAppVersionName);
    }

    /**
     * True only if the policy is accepted, the app is already running and the intent either lacks
     * is_splash_page or sets it true. A null intent gives false.
     */
    private boolean shouldFinishActivity() {
        if (!isPolicyAccepted()) {
            return false;
        }
        Intent intent = getIntent();
        boolean shouldFinish = FmSystemInfoUtil.isAppAlreadyRunning(this) && intent != null && intent.getBooleanExtra("is_splash_page", true);
        Log.d(TAG, "isShouldFinishActivity: " + shouldFinish);
        return shouldFinish;
    }

    /**
     * The root check runs only when a subclass enables isCheckDeviceRooted. A rooted device sees
     * the warning until it is confirmed, and again after each version change.
     */
    private void checkRootAndProceed() {
        if (isCheckDeviceRooted() && FmSystemInfoUtil.isDeviceRooted()) {
            boolean isReadRootTips = sharedPreferences.getBoolean("isReadRootTips", false);
            if (!isReadRootTips || isNewAppVersion()) {
                runOnUiThread(this::showRootWarningDialog);
            } else {
                checkPolicyThenProceed();
            }
        } else {
            checkPolicyThenProceed();
        }
    }

    /**
     * The dialog has no negative button, so the cancel listener is what keeps the flow going when
     * the dialog is cancelled instead of confirmed.
     */
    private void showRootWarningDialog() {
        FmConfirmDialog dialog = new FmConfirmDialog.Builder<>(this)
                .setTitle("风险提示")
                .setContent("当前设备运行环境存在安全风险，请谨慎使用APP")
                .setPositiveButton("确定", this::onRootTipConfirm)
                .setNegativeButtonVisibility(View.GONE)
                .build();
        dialog.setOnCancelListener(this::onRootTipCancel);
        dialog.show();
    }

    private void launchMainPage() {
        try {
            // Blocks the calling thread for up to three seconds. A timeout or interrupt carries on
            // with whatever linkConfig holds.
            marketUrlLatch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Saving the version name here makes later isNewAppVersion calls return false, so the
        // guide and the root warning stop repeating.
        boolean isFirstInstall = isNewAppVersion();
        if (isFirstInstall) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("femas_app_version", mCurAppVersionName);
            editor.apply();
            doNewVersionOption();
        }
        int versionCode = FmSystemInfoUtil.getVersionCode(this);
        FmAppVersionInfo.Builder versionInfoBuilder = new FmAppVersionInfo.Builder("android")
                .currentVersion(mCurAppVersionName).currentReleaseTime("")
                .currentVersionNum(versionCode)
                .isFirstInstall(isFirstInstall)
                .appName(FmSystemInfoUtil.getAppName(this));
        // 拼装版本信息
        if (linkConfig != null) {
            // Only the first link item is used; a null or empty link list leaves the push, query,
            // detail and warn fields unset.
            versionInfoBuilder.ipConfig(linkConfig.getConfig_url());
            List<LinkConfig.LinkItem> links = linkConfig.getLink();
            if (links != null && !links.isEmpty()) {
                LinkConfig.LinkItem linkItem = links.get(0);
                String ip_push = linkItem.getIp_push();
                String ip_query = linkItem.getIp_query();
                String ip_detail = linkItem.getIp_detail();
                String ip_warn = linkItem.getIp_warn();
                versionInfoBuilder.ipPush(ip_push)
                        .ipQuery(ip_query)
                        .ipDeail(ip_detail)
                        .ipWarn(ip_warn);
            }
        }

        // Examples: null becomes "index.html"; "/trade", "#/trade" and "trade" each become
        // "index.html#/trade"; any value containing "html" is kept as given.
        if (FmStringUtil.isNullOrEmpty(mPageUri)) {
            mPageUri = "index.html";
        }
        if (!mPageUri.contains("html")) {
            String finalUrl;
            if (mPageUri.startsWith("/")) {
                finalUrl = "index.html#" + mPageUri;
            } else if (mPageUri.startsWith("#/")) {
                finalUrl = "index.html" + mPageUri;
            } else {
                finalUrl = "index.html#/" + mPageUri;
            }
            mPageUri = finalUrl;
        }
        // "index.html#/trade" gives indexPageName "/trade". With several "#" only the segment
        // after the first one is used.
        if (mPageUri.contains("#")) {
            String[] splits = mPageUri.split("#");
            if (splits.length > 1) {
                versionInfoBuilder.indexPageName(splits[1]);
            }
        }
        Map<String, Object> options = new HashMap<>();
        options.put("isMainPage", true);
        options.put("topBarVisibility", "hidden");

        launchHybridH5MainPage(mPageUri, versionInfoBuilder, options);
    }

    /**
     * The guide (request code 1) and ad pages (request code 2) both come back here and go on to
     * the main page. Only the external open-account request ends the splash.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FROM_SPLASH || resultCode == REQUEST_CODE_FROM_SPLASH) {
            finish();
        } else {
            launchMainPage();
        }
    }

    /**
     * The only call shown passes null, so that path goes straight to the main page after 500 ms
     * unless a subclass overrides this method. If the activity fails to start, the error is only
     * logged and the splash stays on screen.
     */
    protected void launchUserGuidePage(int[] imageResIds) {
        if (imageResIds == null || imageResIds.length == 0) {
            mHandler.postDelayed(this::launchMainPage, DELAY_MILLIS_SHORT);
            return;
        }
        Intent intent = new Intent(this, FmUserGuideActivity.class);
        intent.putExtra("image_res_ids", imageResIds);
        try {
            startActivityForResult(intent, 1);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean isCheckDeviceRooted() {
        return false;
    }

    protected boolean isNeedLaunchUserGuidePage() {
        return false;
    }

    /**
     * When this returns false, onCreate makes splashImageView visible.
     */
    protected boolean isShowWindowImage() {
        return true;
    }

    /**
     * Example: mPageUri "openAccount&123" with no mPageParams sends params {"brokerId":"123"}. It
     * returns true only once the intent has started; an exception returns false so callers
     * continue the normal path.
     */
    protected boolean isStartActivityFromSplash() {
        if (FmStringUtil.isNotEmpty(mPageUri) && mPageUri.startsWith("openAccount")) {
            String[] split = mPageUri.split("&");
            String params = mPageParams;
            if (FmStringUtil.isNullOrEmpty(params) && split.length > 1) {
                params = "{\"brokerId\":\"" + split[1] + "\"}";
            }
            try {
                Intent intent = new Intent("com.talsaza.femas.open.action.OPEN_ACTIVITY");
                intent.addCategory(getPackageName());
                intent.putExtra("params", params);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, REQUEST_CODE_FROM_SPLASH);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Hook run by launchMainPage once per new version, after the version name is saved.
     */
    protected void doNewVersionOption() {

    }


    /**
     * Unifies id/eventId and picUrl/adPic, preferring id and picUrl. Stores the image URL, and
     * stores the ad JSON unless isLink is "0". A link without "?" gets the id appended, for
     * example "page.html" with id 7 becomes "page.html?id=7". A non-positive duration removes the
     * stored value, so startAdCountdown falls back to 3. A null item or missing image removes only
     * femasAdUrl.
     */
    protected final <T extends FmAD.AdItem> void parseADResp(T adItem) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (adItem != null) {
            String id = adItem.getId();
            if (FmStringUtil.isNullOrEmpty(id)) {
                id = adItem.getEventId();
            }
            String image = adItem.getPicUrl();
            if (FmStringUtil.isNullOrEmpty(image)) {
                image = adItem.getAdPic();
            }
            adItem.setId(id);
            adItem.setEventId(id);
            adItem.setPicUrl(image);
            adItem.setAdPic(image);
            if (!FmStringUtil.isNullOrEmpty(image)) {
                editor.putString("femasAdUrl", image);
                String isLink = adItem.getIsLink();
                boolean hasLink = FmStringUtil.isNullOrEmpty(isLink) || !"0".equals(isLink);
                if (hasLink) {
                    String link = adItem.getLink();
                    if (FmStringUtil.isNotEmpty(link)) {
                        if (FmStringUtil.isNotEmpty(id) && !link.contains("?")) {
                            link += "?id=" + id;
                        }
                        adItem.setLink(link);
                    }
                    editor.putString("femasAdInfo", FmGsonUtil.toJson(adItem));
                } else {
                    editor.remove("femasAdInfo");
                }
                int duration = adItem.getDuration();
                if (duration > 0) {
                    editor.putInt("femasAdDuration", duration);
                } else {
                    editor.remove("femasAdDuration");
                }
                editor.apply();
                // Passes the image URL to the chain on b_2.C(this) with a listener that only logs.
                // The image is shown by loadAdImage on a later start, not here.
                if (!isDestroyed() && !isFinishing()) {
                    b_2.C(this).m().i(image).o1(new g<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@d.c.a.e GlideException e, Object model, p<Bitmap> target, boolean isFirstResource) {
                            Log.d(TAG, "onPreLoadFailed: ");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, p<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            Log.d(TAG, "onResourceReady: ");
                            return false;
                        }
                    }).r(h.d).A1();
                }
                return;
            }
        }
        editor.remove("femasAdUrl");
        editor.apply();
    }

    /**
     * Posts to the UI thread, so callers on any thread can update the message view.
     */
    protected void updateMsgView(String msg) {
        runOnUiThread(() -> setMsgText(msg));
    }

    @Override
    protected void onCreate(@d.c.a.e Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 隐藏虚拟按键(导航栏)
        int newUiOptions = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(newUiOptions);
        if (!isShowWindowImage()) {
            ImageView imageView = findViewById(R.id.splashImageView);
            imageView.setVisibility(View.VISIBLE);
        }
        // When the app is already running, the early return skips view lookup, mHandler and
        // waitingForResume, so onResume schedules nothing on this path.
        if (shouldFinishActivity()) {
            if (!isStartActivityFromSplash()) {
                finish();
            }
            return;
        }
        msgView = findViewById(R.id.msg);
        adLayout = findViewById(R.id.ad_layout);
        adImageView = findViewById(R.id.adImageView);
        skipCountView = findViewById(R.id.btn_skip_second);
        // Bound to the main looper, so every delayed step and the countdown run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        mCurAppVersionName = FmSystemInfoUtil.getVersionName(this);
        waitingForResume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForResume) {
            mHandler.postDelayed(this::scheduleDelayedStart, DELAY_MILLIS_LONG);
        }
    }

    @Override
    public final void onMarketUrlCallBack(LinkConfig linkConfig) {
        this.linkConfig = linkConfig;
        marketUrlLatch.countDown();
    }

    @Override
    public void onTradeInstrumentsCallBack(List instruments) {
        IFemasInitListener.super.onTradeInstrumentsCallBack(instruments);
    }

    @Override
    public void onPrivacyPolicyClick(Context context) {
        IFmPolicyRuleListener.super.onPrivacyPolicyClick(context);
    }

    @Override
    public void onUserAgreementClick(Context context) {
        IFmPolicyRuleListener.super.onUserAgreementClick(context);
    }

    /**
     * Order matters: the ad and config requests start before any branch. An open-account launch
     * ends here; otherwise a new version or the subclass hook shows the guide, and anything else
     * tries the cached ad. Rejection finishes the activity and then calls killApp.
     */
    @Override
    public void onPolicyRuleCallBack(boolean isAccept) {
        if (isAccept) {
            FmBroadcastManager.send(this, "AGREE_APP_RULE", null);
            onADDownLoad(null);
            requestMarketUrl(null, null);
            if (isStartActivityFromSplash()) {
                return;
            }
            if (isNewAppVersion() || isNeedLaunchUserGuidePage()) {
                // With null ids this goes to the main page after 500 ms unless launchUserGuidePage
                // is overridden.
                launchUserGuidePage(null);
            } else {
                // Uses the ad URL already stored, which may come from an earlier run because the
                // request above may not have finished yet.
                loadAdImage();
            }
        } else {
            finish();
            FemasBaseApi.getInstance().killApp();
        }
    }

    protected void showPolicyDialog() {
        PolicyDialog.show(this, this);
    }

    protected void requestMarketUrl(String envName, IFemasInitListener listener) {
        FemasBaseApi.getInstance().requestMarketUrl(envName, this, listener);
    }

    /**
     * With no stored URL the main page opens after one second. A failed load opens it after 500
     * ms; returning true there stops further failure handling. Returning false on success lets the
     * bitmap reach adImageTarget.
     */
    private void loadAdImage() {
        String adUrl = sharedPreferences.getString("femasAdUrl", "");
        if (FmStringUtil.isNullOrEmpty(adUrl)) {
            mHandler.postDelayed(this::launchMainPage, 1000);
            return;
        }
        if (!isDestroyed() && !isFinishing()) {
            b_2.C(this).m().i(adUrl).o1(new g<Bitmap>() {
                @Override
                public boolean onLoadFailed(@d.c.a.e GlideException e, Object model, p<Bitmap> target, boolean isFirstResource) {
                    Log.d(TAG, "onLoadFailed: ");
                    mHandler.postDelayed(this::skipToMainPage, DELAY_MILLIS_SHORT);
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, p<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }

                private void skipToMainPage() {
                    launchMainPage();
                }
            }).r(h.d).j1(adImageTarget);
        }
    }

    /**
     * Removing any pending tick first keeps two countdowns from running together. The first tick
     * fires after 1.5 s.
     */
    private void startAdCountdown() {
        mHandler.removeCallbacks(countdownRunnable);
        countdownSeconds = sharedPreferences.getInt("femasAdDuration", 3);
        skipCountView.setText(countdownSeconds + "");
        mHandler.postDelayed(countdownRunnable, 500 + 1000);
    }

    /**
     * Ignored when FmSystemInfoUtil.isFastOperate() returns true. Stopping the countdown keeps it
     * from launching the main page a second time.
     */
    public void onSkipClick(View view) {
        if (FmSystemInfoUtil.isFastOperate()) {
            return;
        }
        mHandler.removeCallbacks(countdownRunnable);
        launchMainPage();
    }

    /**
     * Tries the single-argument hook with the link, or with eventId when there is no link; the
     * base hook returns false. If still unhandled and a link exists, it falls back to the
     * JSON-based dispatch. Only a handled click stops the countdown, and the opened page's result
     * then leads to the main page through onActivityResult.
     */
    public void onAdClick(View view) {
        if (FmSystemInfoUtil.isFastOperate()) {
            return;
        }
        String jsonString = sharedPreferences.getString("femasAdInfo", "");
        FmAD.AdItem adItem = FmGsonUtil.fromJson(jsonString, FmAD.AdItem.class);
        if (adItem == null) {
            return;
        }
        String link = adItem.getLink();
        String eventId = adItem.getEventId();
        boolean handled = false;
        if (FmStringUtil.isNotEmpty(link)) {
            handled = onAdImageClick(link);
        } else if (FmStringUtil.isNotEmpty(eventId)) {
            handled = onAdImageClick(eventId);
        }
        if (!handled && FmStringUtil.isNotEmpty(link)) {
            JSONObject jsonObject = FmGsonUtil.fromJson(jsonString);
            handled = onAdImageClick(link, jsonObject);
        }
        if (handled) {
            mHandler.removeCallbacks(countdownRunnable);
        }
    }

    protected boolean onAdImageClick(String id) {
        return false;
    }

    protected boolean onAdImageClick(String link, JSONObject jsonObject) {
        String type = jsonObject.optString("type").toLowerCase();
        String params = jsonObject.optString("params", jsonObject.optString("param"));
        String options = jsonObject.optString("options", jsonObject.optString("option"));
        switch (type) {
            case "h5":
                FmPageManager.openH5ForResult(this, link, params, options, 2);
                return true;
            case "native":
                return false;
            case "url":
                FmPageManager.openRemoteH5ForResult(this, link, params, options, 2);
                return true;
            default:
                if (FmStringUtil.isNotEmpty(link) && !FmStringUtil.isNumeric(link)) {
                    if (link.startsWith("http") || link.startsWith("www.")) {
                        FmPageManager.openRemoteH5ForResult(this, link, params, options, 2);
                        return true;
                    }
                    FmPageManager.openH5ForResult(this, link, params, options, 2);
                    return true;
                }
                return false;
        }
    }

    /**
     * On success only the first item is used, or null for an empty list, which clears the stored
     * ad URL. Failures are only logged and leave the stored ad unchanged.
     */
    protected void onADDownLoad(retrofit2.d_2<FmAD> call) {
        FmFundRequest.enqueue(call, new FmFundCallBack<FmAD>() {
            @Override
            public void beforeRequest() {
                FmFundCallBack.super.beforeRequest();
            }

            @Override
            public void onResponse() {
                FmFundCallBack.super.onResponse();
            }

            @Override
            public void onFailure(retrofit2.d_2<FmAD> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onSuccess(retrofit2.d_2<FmAD> call, FmAD response) {
                List<FmAD.AdItem> body = response.getData();
                FmAD.AdItem adItem = null;
                if (body != null && !body.isEmpty()) {
                    adItem = body.get(0);
                }
                parseADResp(adItem);
            }
        });
    }

    /**
     * Saves the same version JSON under two storage keys before starting the hybrid page. The
     * finally block closes the splash even if the start throws.
     */
    protected void launchHybridH5MainPage(String uri, FmAppVersionInfo.Builder builder, String options) {
        String params = FmGsonUtil.toJson(builder.build());
        FmStorageManager.save(this, "femas_version_info", params);
        FmStorageManager.save(this, "talsaza_version_info", params);
        Intent intent = new Intent(this, FmHybridActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("params", params);
        intent.putExtra("options", options);
        intent.putExtra("$IS_FEMAS_MAIN_PAGE", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    protected void launchHybridH5MainPage(String uri, FmAppVersionInfo.Builder builder, Map<String, Object> options) {
        launchHybridH5MainPage(uri, builder, FmGsonUtil.toJson(options));
    }

}
