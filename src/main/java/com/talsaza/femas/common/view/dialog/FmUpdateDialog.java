/*
 * Shows an update prompt whose confirm button downloads an APK through FmContextUtil.downloadApk
 * and then hands off to FmContextUtil.installApk. Download callbacks are posted through the
 * progress bar onto the UI thread. There, progress hides the button group and shows the bar and
 * tip, failure shows a toast, and completion starts installation. The force flag, copied in by the
 * private Builder, decides whether the dialog can be cancelled and whether it stays open after
 * failure or completion. The progress views are created in onCreate, so show() must have run
 * before any download callback touches them.
 */
package com.talsaza.femas.common.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.interfaces.FmFundCallBack;
import com.talsaza.femas.common.manager.FmWidgetManager;
import com.talsaza.femas.common.util.FmContextUtil;
import com.talsaza.femas.common.util.FmSystemInfoUtil;
import com.talsaza.femas.common.view.FmProgressBar;


public class FmUpdateDialog extends FmConfirmDialog {
  /**
   * Set only by Builder.newDialog and passed unchanged to FmContextUtil.downloadApk.
   */
  private String downloadUrl;
  /**
   * When true the dialog cannot be cancelled and has no negative button. It also stays open after
   * the download fails or finishes instead of dismissing.
   */
  private boolean force;
  private FmProgressBar progressBar;
  private TextView downloadTipView; // 下载提示文本

  private FmUpdateDialog(@NonNull Context context) {
    super(context);
  }

  /**
   * Returns without downloading whenever FmSystemInfoUtil.isFastOperate() is true. Otherwise each
   * call starts a new downloadApk request with this dialog's URL.
   */
  private synchronized void startDownload() {
    if (FmSystemInfoUtil.isFastOperate()) {
      return;
    }
    FmContextUtil.downloadApk(getContext(), downloadUrl, new FmFundCallBack.FmDownloadFileListener() {
      @Override
      public void onProgress(int progress, long contentLength, long currentLength) {
        // Each callback posts its work through progressBar.post, so the view updates run on the UI
        // thread whatever thread downloadApk reports from.
        progressBar.post(() -> updateProgress(progress));
      }

      @Override
      public void onFinished(String path) {
        // The downloaded path is not used, because installApk is called with only the context.
        progressBar.post(() -> onDownloadFinished());
      }

      @Override
      public void onFailure(Throwable e) {
        progressBar.post(() -> showDownloadFailed());
      }


      // With force, the buttons come back and the progress views hide, so the user can press
      // download again. Otherwise the dialog simply closes.
      private void showDownloadFailed() {
        FmWidgetManager.toast(getContext(), getContext().getString(R.string.fm_download_failed));
        if (force) {
          confirmGroups.setVisibility(View.VISIBLE);
          setProgressVisibility(View.GONE);
        } else {
          dismiss();
        }
      }


      private void updateProgress(int progress) {
        progressBar.setProgress(progress);

        // Only the first progress event changes the buttons. Later events find the group already
        // GONE.
        if (confirmGroups.getVisibility() != View.GONE) {
          confirmGroups.setVisibility(View.GONE);
        }

        setProgressVisibility(View.VISIBLE);
      }
    });

  }

  /**
   * 设置进度条和提示文本的可见性
   */
  private void setProgressVisibility(int visibility) {
    // The checks skip redundant setVisibility calls. The bar and the tip always change together.
    if (progressBar.getVisibility() != visibility) {
      progressBar.setVisibility(visibility);
    }

    if (downloadTipView.getVisibility() != visibility) {
      downloadTipView.setVisibility(visibility);
    }
  }

  /**
   * Assumes the DialogInterface passed by the positive-button listener is this FmUpdateDialog. Any
   * other dialog would make the cast throw ClassCastException.
   */
  private static void onConfirmClick(DialogInterface dialogInterface, int which) {
    FmUpdateDialog dialog = (FmUpdateDialog) dialogInterface;
    dialog.startDownload();
  }


  /**
   * Handler for the install button set after a forced download. It re-runs onDownloadFinished,
   * which calls installApk again and leaves the install button in place.
   */
  private void onInstallClick(View v) {
    onDownloadFinished();
  }

  private void onDownloadFinished() {
    FmContextUtil.installApk(getContext());

    // In force mode the positive button is relabelled and rewired to onInstallClick, so
    // installation can be relaunched without downloading again.
    if (force) {
      tvPositive.setText(getContext().getString(R.string.femas_install));
      tvPositive.setOnClickListener(this::onInstallClick);

      confirmGroups.setVisibility(View.VISIBLE);

      // 安装时隐藏下载
      setProgressVisibility(View.GONE);
    } else {
      dismiss();
    }
  }

  /**
   * Non-forced update: the dialog is cancellable, shows a negative button, and is dismissed once
   * the download finishes or fails.
   */
  public static void showUpdate(Context context, String msg, String downUrl) {
    showUpdate(context, msg, downUrl, false);
  }

  public static void showUpdate(Context context, String msg, String downUrl, boolean isForce) {
    FmUpdateDialog dialog = (FmUpdateDialog) new FmUpdateDialog.Builder(context)
        .isForce(isForce)
        .downLoadUrl(downUrl)
        .setContent(msg)
        .setTitle(context.getString(R.string.femas_update_tips))
        .setPositiveButton(context.getString(R.string.femas_download),
            (dialogInterface, i) -> onConfirmClick(dialogInterface, i))
        .build();
    dialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 设置是否可以取消对话框
    setCancelable(!force);
    // A forced update offers no way out, with no negative button and setCancelable(false).
    tvNegative.setVisibility(force ? View.GONE : View.VISIBLE);

    // 创建进度条
    progressBar = new FmProgressBar.Builder(getContext()).build();
    // The bar is 15 dp high. Existing layout params are reused if the bar already has them,
    // otherwise new full-width params are made.
    int progressHeight = FmContextUtil.dip2px(15.0F);
    ViewGroup.LayoutParams lp = progressBar.getLayoutParams();
    if (lp != null) {
      lp.height = progressHeight;
    } else {
      lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, // 宽度为父容器的宽度
          progressHeight); // 高度
    }

    progressBar.setLayoutParams(lp);
    // 创建文本控件
    downloadTipView = new TextView(getContext());
    downloadTipView.setText(getContext().getString(R.string.fm_update_downloading));
    downloadTipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    downloadTipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
    downloadTipView.setGravity(Gravity.CENTER);
    //居中
    tvHeader.setGravity(Gravity.CENTER);
    // 默认隐藏进度条和下载提示文本
    setProgressVisibility(View.GONE);

    // 将两个视图添加到根布局
    rootView.addView(progressBar);
    // Both views are appended after rootView's existing children, progress bar first and tip
    // second.
    rootView.addView(downloadTipView);


  }

  /**
   * Builder is private, so showUpdate is the only way to create this dialog. newDialog copies the
   * URL and force flag onto the new instance.
   */
  private static class Builder extends FmConfirmDialog.Builder<FmUpdateDialog> {
    private String downloadUrl;
    private boolean force;

    public Builder(Context context) {
      super(context);
    }


    public Builder downLoadUrl(String url) {
      this.downloadUrl = url;
      return this;
    }

    public Builder isForce(boolean isForce) {
      this.force = isForce;
      return this;
    }


    @Override
    protected FmUpdateDialog newDialog() {
      FmUpdateDialog updateDialog = new FmUpdateDialog(context);
      updateDialog.downloadUrl = downloadUrl;
      updateDialog.force = force;
      return updateDialog;
    }
  }
}
