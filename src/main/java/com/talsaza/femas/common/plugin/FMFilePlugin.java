/*
 * Dispatches hybrid bridge calls by type code. Type 1003 goes to a new UploadPlugin; 1002 opens
 * the system file chooser, whose result reaches the activity's onActivityResult under request code
 * 1002. Type 1001 downloads a URL, either by a view intent for a browser or through the system
 * DownloadManager into the public Downloads directory. The download branch calls back only on
 * failure, with a message.
 */
package com.talsaza.femas.common.plugin;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmStringUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

public class FMFilePlugin implements Plugin {

  @Override
  public void execute(PluginCallContext context, String type, String params) {
    switch (type) {
      case "1003": // 上传
        // A fresh UploadPlugin is made for each call and gets the same context, type and params.
        Plugin plugin = new UploadPlugin();
        plugin.execute(context, type, params);
        break;
      case "1002": // 文件选择器
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        JSONObject jsonObject = FmGsonUtil.fromJson(params);
        boolean allowMulti = jsonObject.optBoolean("multi", false);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMulti);

        context.getActivity().startActivityForResult(Intent.createChooser(intent, "选择文件"), 1002);
        break;
      case "1001": // 下载
        JSONObject json = FmGsonUtil.fromJson(params);

        // downloadUrl takes precedence over url; if both are missing, optString yields an empty
        // string, which is reported as an error below. fileName and title are resolved the same
        // way.
        String downloadUrl = json.optString("downloadUrl", json.optString("url"));
        String fileName = json.optString("fileName", json.optString("title"));
        // Any value other than browser, compared case-insensitively, selects DownloadManager.
        String downloadAction = json.optString("downloadAction", "browser");

        String msg = null;
        if (FmStringUtil.isNullOrEmpty(downloadUrl)) {
          msg = "下载链接为空";
        } else {
          if (downloadAction.equalsIgnoreCase("browser")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(downloadUrl));

            try {
              // Launch failures, such as no app handling the URL, are only printed, so the caller
              // gets no error callback for them.
              context.getActivity().startActivity(i);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            if (FmStringUtil.isNullOrEmpty(fileName)) {
              msg = "下载文件名称为空";
            } else if (!isInDownloadsDir(fileName)) {
              msg = "下载文件名称无效";
            } else {
              enqueueDownload(context.getActivity(), downloadUrl, fileName);
            }
          }
        }

        // 仅在出错时回调
        if (msg != null) {
          context.invokeCallback(false, msg);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void destroy() {

  }

  /**
   * Resolves base/fileTitle to its canonical path and accepts it only if that path starts with the
   * canonical Downloads path plus a separator. For example, a.pdf becomes <Downloads>/a.pdf and
   * passes, while ../a.pdf resolves one level up and fails. The trailing separator keeps a sibling
   * directory whose name starts the same from matching, and an IOException counts as outside.
   */
  private boolean isInDownloadsDir(String fileTitle) {
    try {
      File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      String basePath = base.getCanonicalPath() + File.separator;
      return new File(base, fileTitle).getCanonicalPath().startsWith(basePath);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Queues the file with the system download service; it shows in the notification area and the
   * Downloads UI, and media scanning is allowed.
   */
  private void enqueueDownload(Activity activity, String url, String fileTitle) {
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setTitle(fileTitle);
    request.setDescription("下载中...");
    // 通知栏显示
    request.setVisibleInDownloadsUi(true);
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
    request.allowScanningByMediaScanner();
    // 设置保存文件的路径
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileTitle);

    DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    downloadManager.enqueue(request);
  }
}
