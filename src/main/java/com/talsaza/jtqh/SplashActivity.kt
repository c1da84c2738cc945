/*
 * Runs the app's splash screen: it shows startup progress text, asks for a market configuration
 * string, and then opens a hybrid H5 page. onCreate registers a broadcast listener and an init
 * listener, and starts the market request. onResume waits 1000 ms and then calls scheduleStartup,
 * which picks one path: a push-message page, finishing, the policy dialog, or the main page.
 * launchMainPage can be reached from the policy answer, the broadcast, the delayed post or the
 * market callback. The isLaunchMainPage flag defers the launch until market_default_url is set.
 */
package com.talsaza.jtqh

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView

import com.talsaza.femas.common.activity.FmSplashBaseActivity
import com.talsaza.femas.common.api.FemasBaseApi
import com.talsaza.femas.common.bean.FmAppVersionInfo
import com.talsaza.femas.common.interfaces.IFemasInitListener
import com.talsaza.femas.common.interfaces.IFmPolicyRuleListener
import com.talsaza.femas.common.manager.FmBroadcastManager
import com.talsaza.femas.common.manager.FmStorageManager
import com.talsaza.femas.common.util.FmGsonUtil
import com.talsaza.femas.common.util.FmPolicyUtil
import com.talsaza.femas.estar.api.FemasEstarApi
import com.talsaza.femas.estar.interfaces.IEsInitListener

import org.json.JSONObject
import org.syvarel.hybridx.RemoteActivity
import kotlin.system.exitProcess

class SplashActivity : FmSplashBaseActivity(), IEsInitListener, IFmPolicyRuleListener, IFemasInitListener {

    companion object {
        private const val LOG_TAG = "SplashActivity"
    }

    /**
     * True only between onCreate and the first scheduleStartup run, so the push, policy-dialog
     * path is taken once per creation.
     */
    private var mIsNewInstance = false
    private lateinit var mHandler: Handler
    private var market_default_url: String? = null
    private var isLaunchMainPage = false
    private var textView: TextView? = null
    /**
     * Loaded in onCreate from the "hasShowRule" preference, defaulting to false; it gates the
     * non-new-instance path in scheduleStartup.
     */
    private var hasShowRule = true

    private fun launchFromIntent(intent: Intent) {
        // Missing "type" reads as -1, which falls to else and finishes the activity.
        val type = intent.getIntExtra("type", -1)
        when (type) {
            1 ->
                launchHybridH5Page("index.html", "{\"isMainPage\":true}",
                    intent.getStringExtra("page_params"))
            2 -> {
                val uri = intent.getStringExtra("page_uri")
                val title = intent.getStringExtra("page_title")
                val param = intent.getStringExtra("page_params")
                // Kotlin's string template turns a missing title into the text "null", so the JSON
                // always has a title key.
                launchHybridH5Page(uri, JSONObject().put("title", "$title").toString(), param)
            }
            else -> finish()
        }
    }

    /**
     * 启动页面
     */
    private fun scheduleStartup() {
        // A fresh instance goes through the push or policy-dialog path; a resumed one only
        // auto-launches if the rules were already accepted.
        if (mIsNewInstance) {
            if (intent.getBooleanExtra("is_from_msg_push", false)) {
                val r = Runnable { launchFromIntent(intent) }
                mHandler.postDelayed(r, 500)
            } else if (isAppAlreadyRunning) {
                finish()
            } else {
                mHandler.postDelayed({ showPolicyDialog() }, 1000)
            }
        } else if(hasShowRule) {
            if (isAppAlreadyRunning) {
                finish()
            } else {
                mHandler.postDelayed({ launchMainPage() }, 1000)
            }
        }

        // Cleared after every run, so later resumes skip the first-launch branch.
        mIsNewInstance = false
    }

    /**
     * 展示政策dialog
     */
    private fun showPolicyDialog() {
        FmPolicyUtil.getInstance().showRuleDialog(this, "hasShowRule",
            R.color.policy_link, this)
    }

    /**
     * 启动首页
     */
    private fun launchMainPage() {
        if (isFinishing) return
        val marketUrl = market_default_url
        // The market reply may not have arrived yet; the flag makes onMarketUrlCallBack call this
        // method again once it does.
        if (marketUrl == null) {
            isLaunchMainPage = true
            return
        }

        val releaseNoteVersion = Integer.parseInt(
            getString(R.string.version_number))
        val releaseDate = getString(R.string.release_time)
        val apiJsonString: String = marketUrl
        val apiJson: JSONObject = FmGsonUtil.fromJson(apiJsonString)
        // optString yields an empty string when a key is missing, so the builder never receives
        // null IPs.
        val pushIp = apiJson.optString("ip_push")
        val queryIp = apiJson.optString("ip_query")
        val fmAppVersionInfo = FmAppVersionInfo.Builder("android",
            mCurrAppVersion, releaseDate, releaseNoteVersion)
            .ipPush(pushIp)
            .ipQuery(queryIp)
            .build()
        val value: String = FmGsonUtil.toJson(fmAppVersionInfo)
        // The same JSON that is saved under "femas_version_info" is also passed to the main page.
        FmStorageManager.save(this, "femas_version_info", value)
        launchHybridH5MainPage("index.html",
            "{\"isMainPage\":true}", value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        textView = findViewById(R.id.msg)
        // The listener must be set before requestMarketUrl below, so onEvent can update the text
        // view during startup.
        FemasEstarApi.getInstance().esInitListener = this

        mIsNewInstance = true
        mHandler = Handler()
        // Unregistered in onDestroy with the same receiver instance.
        FmBroadcastManager.listen(this, arrayOf("ES_INIT_COMPLETED"), mReceiver)

        hasShowRule = mFemasPreferences.getBoolean("hasShowRule", false);
        //请求市场
        FemasBaseApi.getInstance().requestMarketUrl("jt", mCurrAppVersion, this)
    }

    override fun onDestroy() {
        FmBroadcastManager.unregisterReceiver(this, mReceiver)
        super.onDestroy()
    }

    override fun onEvent(text: String) {
        // Posted to the UI thread so the callback can update the TextView from any thread.
        runOnUiThread {
            textView?.let { it.setText(text) }
        }
    }

    override fun onMarketUrlCallBack(marketDefaultUrl: String?) {
        this.market_default_url = marketDefaultUrl
        if (isLaunchMainPage) {
            launchMainPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // The runnable removes its own pending copies before running, so only one scheduleStartup
        // call comes from that post.
        val startup = object : Runnable {
            override fun run() {
                mHandler.removeCallbacks(this)
                scheduleStartup()
            }
        }
        Log.d(LOG_TAG, "onResume() mIsNewInstance=$mIsNewInstance")
        mHandler.postDelayed(startup, 1000)
    }

    override fun oneClick() {
        val intent = Intent(this, RemoteActivity::class.java)
        intent.putExtra("options", "{\"title\":\"隐私政策\"}")
        intent.putExtra("uri", "http://app.company.example:9090/policy/PrivacyPolicy.html")
        startActivity(intent)
    }

    /**
     * Agreeing starts the main page. Declining finishes the activity and ends the whole process
     * with status 0.
     */
    override fun rule(agree: Boolean) {
        if (agree) {
            launchMainPage()
        } else {
            finish()
            exitProcess(0)
        }
    }

    override fun twoClick() {
        val intent = Intent(this, RemoteActivity::class.java)
        intent.putExtra("options", "{\"title\":\"用户协议\"}")
        intent.putExtra("uri", "http://app.company.example:9090/policy/useragreement.html")
        startActivity(intent)
    }

    /**
     * Does not call super and reports every key as unhandled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // This local value shadows the field and re-reads the preference, so an acceptance
            // saved after onCreate is still seen.
            val hasShowRule = mFemasPreferences.getBoolean("hasShowRule", false)
            if (hasShowRule) {
                launchMainPage()
            }
        }
    }
}
