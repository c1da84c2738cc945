/*
 * Links the web view's page events to the main activity. When a page finishes, the progress dialog
 * is hidden and the main view refreshed. A load error stores the view and its original URL, hides
 * the progress dialog, sends the activity's handler a message coded 404 that carries that URL, and
 * loads a bundled local page instead. An SSL error cancels the load and shows a warning whose only
 * button ends the app's process. dialogListener reloads through webView, which is set only in
 * onReceivedError.
 */
package com.beldavia.app.sjkh.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldavia.app.sjkh.SjkhMainActivity;
import com.beldavia.app.sjkh.common.AppLogger;

/**
 * <p>
 *   SJKH WebViewClient 客户端
 * </p>
 */
public class SjkhWebViewClient extends WebViewClient {
  private SjkhMainActivity activity;
  private String originalUrl;
  private WebView webView;
  
  public SjkhWebViewClient(SjkhMainActivity activity){
    this.activity = activity;
  }

  /**
   * 页面加载完成时，调用此方法
   */
  @Override
  public void onPageFinished(WebView view, String url) {
    System.out.println(" >>> page finished...");
    
    activity.dismissProgressDialog();
    // Gives the loaded page input focus.
    view.requestFocus();
    activity.refreshMainView();

    super.onPageFinished(view, url);
  }
  
  /**
   * The positive button closes the activity. The negative one shows the progress dialog and
   * reloads the view saved by onReceivedError.
   */
  DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        activity.finish();
        break;

      case DialogInterface.BUTTON_NEGATIVE: {
        activity.showProgressDialog("正在加载，请稍等...");
        webView.reload();
        break;
      }
      }
    }
  };
  
  /**
   * 页面加载出错时调用：通知主界面并改为显示本地页面
   */
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // Read before loadUrl below replaces the failed page, so the message carries the address that
    // failed.
    originalUrl = view.getOriginalUrl();
    this.webView = view;
    
    activity.dismissProgressDialog();
    Message loadErrorMsg = new Message();
    // Always 404, whatever errorCode the WebView reported.
    loadErrorMsg.what = 404;
    loadErrorMsg.obj = originalUrl;
    activity.cwjHandler.sendMessage(loadErrorMsg);
    
    // Swaps the error page for the local asset page.
    view.loadUrl("file:///android_asset/index.html");

    AppLogger.log("开始连接服务器。。。");
    AppLogger.log(">>>> errorCode  >>> " + errorCode);
    AppLogger.log(">>>> description >>> " + description);
    AppLogger.log(">>>> failingUrl    >>> " + failingUrl);
  }
  
  /**
   * 处理http请求的验证，记录主机后交由默认处理
   */
  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
    System.out.println(">>>>>>>>>>>>>>> host >>>>>>>>>>>>>>>>>> " + host);
    super.onReceivedHttpAuthRequest(view, handler, host, realm);
  }
  
  /**
   * 处理SSL请求错误，取消本次请求并提示用户退出
   */
  @Override
  public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
    // Stops loading the page whose certificate failed.
    handler.cancel();
    activity.dismissProgressDialog();
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage("服务器证书错误或已过期，请联系开户机构确认。");
    builder.setTitle("警告");
    builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Ends the whole app process, not just this activity.
        android.os.Process.killProcess(android.os.Process.myPid());
      }
    });
    builder.create().show();
  }
  
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Returns the default result, so the WebView handles every link itself.
    return super.shouldOverrideUrlLoading(view, url);
  }
}
