package org.syvarel.hybridx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.hybridx.views.HxWebView;

/**
 * Shows a remote page (extra uri) in a WebView; extra options may carry the title.
 */
public class RemoteActivity extends AppCompatActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String title = new JSONObject(getIntent().getStringExtra(HybridX.ParamKeys.KEY_OPTIONS)).optString("title");
            if (!title.isEmpty()) {
                setTitle(title);
            }
        } catch (JSONException | NullPointerException e) {
            Log.d("RemoteActivity", "no title in options");
        }

        webView = new HxWebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String uri = getIntent().getStringExtra(HybridX.ParamKeys.KEY_URI);
        if (uri != null && !uri.isEmpty()) {
            webView.loadUrl(uri);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
