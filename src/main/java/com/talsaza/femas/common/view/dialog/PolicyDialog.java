/*
 * Shows a privacy-policy confirmation that only its buttons can close, and records agreement in
 * shared preferences. Agreeing stores the hasShowRule flag and reports rule(true) to the listener,
 * while refusing calls FemasBaseApi.killApp. In onCreate the header and content text are scanned
 * for titles in 《》 brackets, and each one becomes a coloured clickable span. A tap on a span opens
 * the URL mapped to its title in linkMap, or else calls twoClick or oneClick depending on words in
 * the title. checkPolicyRule and resetPolicyRule read and clear the same flag the positive button
 * writes.
 */
package com.talsaza.femas.common.view.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;


import androidx.core.content.ContextCompat;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.api.FemasBaseApi;
import com.talsaza.femas.common.interfaces.IFmPolicyRuleListener;
import com.talsaza.femas.common.manager.FmPageManager;
import com.talsaza.femas.common.manager.FmStorageManager;
import com.talsaza.femas.common.util.FmStringUtil;
import com.talsaza.femas.common.util.FmSystemInfoUtil;

import androidx.annotation.NonNull;

import java.util.Map;

public class PolicyDialog extends FmConfirmDialog {


  /**
   * May be null. Every call on it is null-checked.
   */
  protected IFmPolicyRuleListener ruleListener;

  /**
   * Maps bracketed title text, without the brackets, to a URL. A null map or missing key sends
   * clicks to the listener fallbacks.
   */
  protected Map<String, String> linkMap;

  protected PolicyDialog(@NonNull Context context) {
    super(context, R.style.FemasPolicyTheme);
  }

  /********************************* 规则检测 *********************************************/

  public static boolean checkPolicyRule(Context context) {
    // True only once the positive button has been pressed and the flag has not been reset since.
    // On first run it is false.
    SharedPreferences preferences = FmStorageManager.getFmSharedPreferences(context);
    return preferences.getBoolean("hasShowRule", false);
  }

  public static void resetPolicyRule(Context context) {
    SharedPreferences preferences = FmStorageManager.getFmSharedPreferences(context);
    // Removing the key makes checkPolicyRule fall back to its false default, so agreement is
    // treated as not yet given.
    preferences.edit()
        .remove("hasShowRule")
        .apply();
  }

  /********************************* 规则显示 **************************************************/


  public static void show(Context context, IFmPolicyRuleListener ruleListener) {
    // Uses the string resources for header and content and sets no title or linkMap, so every link
    // falls back to the listener callbacks.
    PolicyDialog dialog = new Builder(context)
        .ruleListener(ruleListener)
        .setHeader(context.getString(R.string.femas_privacy_header))
        .setContent(context.getString(R.string.femas_privacy_content))
        .setNegativeButton("不同意并退出")
        .setPositiveButton("同意")
        .build();
    dialog.show();
  }

  public static void show(Context context, String title, String header, String content, IFmPolicyRuleListener ruleListener) {
    PolicyDialog dialog = new Builder(context)
        .ruleListener(ruleListener)
        .setTitle(title)
        .setHeader(header)
        .setContent(content)
        .setNegativeButton("不同意并退出")
        .setPositiveButton("同意")
        .build();
    dialog.show();
  }

  /**
   * newDialog copies the listener and link map onto the dialog before build returns it.
   */
  public static class Builder extends FmConfirmDialog.Builder<PolicyDialog> {
    private IFmPolicyRuleListener ruleListener;
    private Map<String, String> linkMap;

    public Builder(Context context) {
      super(context);
    }


    @Override
    protected PolicyDialog newDialog() {
      PolicyDialog dialog = new PolicyDialog(context);
      dialog.ruleListener = this.ruleListener;
      dialog.linkMap = this.linkMap;
      return dialog;
    }

    public Builder ruleListener(IFmPolicyRuleListener ruleListener) {
      this.ruleListener = ruleListener;
      return this;
    }

    public Builder linkMap(Map<String, String> map) {
      this.linkMap = map;
      return this;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Together these keep back presses and outside taps from closing the dialog, so only the two
    // buttons end it.
    setCanceledOnTouchOutside(false);
    setCancelable(false);
    // Spans are built from the text these views hold at this point. A view with empty text is left
    // unchanged.
    setTextViewSpan(tvHeader);
    setTextViewSpan(tvContent);
  }

  @Override
  protected void onNegativeClick(View v) {
    // The listener never receives rule(false). Refusal ends in killApp instead.
    super.onNegativeClick(v);
    FemasBaseApi.getInstance().killApp();
  }

  @Override
  protected void onPositiveClick(View v) {
    // Returns with nothing saved or reported when FmSystemInfoUtil.isFastOperate() is true.
    if (FmSystemInfoUtil.isFastOperate()) {
      return;
    }
    super.onPositiveClick(v);
    SharedPreferences preferences = FmStorageManager.getFmSharedPreferences(getContext());
    preferences.edit()
        .putBoolean("hasShowRule", true)
        .apply();
    if (ruleListener != null) {
      ruleListener.rule(true);
    }
  }

  protected void setTextViewSpan(TextView textView) {
    // Example text "a《B》c": the 《 at i=1 finds 》 at 3, so linkText is "B". Both spans cover
    // indices 1 to 3 including the brackets, and i jumps to 3 so scanning resumes at "c".
    String text = String.valueOf(textView.getText());

    if (TextUtils.isEmpty(text)) {
      return;
    }
    Context context = getContext();
    SpannableStringBuilder style = new SpannableStringBuilder();

    style.append(text);
    char[] textArray = text.toCharArray();

    for (int i = 0; i < textArray.length; i++) {
      if ('《' == textArray[i]) {
        // indexOf returns -1 when no 》 follows, so an unclosed 《 gets no span. In "《a《b》" the
        // first 《 takes everything up to the first 》 as its title, and the inner 《 is skipped.
        int indexOfRight = text.indexOf('》', i);
        if (indexOfRight > i) {
          String linkText = text.substring(i + 1, indexOfRight);
          ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
              String url = null;
              if (linkMap != null) {
                url = linkMap.get(linkText);
              }
              if (FmStringUtil.isNotEmpty(url)) {
                if (url.startsWith("http") || url.startsWith("www.")) {
                  FmPageManager.openRemoteH5(widget.getContext(), url, "{\"title\":\"" + linkText + "\"}");
                } else {
                  FmPageManager.openH5(widget.getContext(), url, null, "{\"title\":\"" + linkText + "\"}");
                }
              } else if (linkText.contains("协议")) {
                if (ruleListener != null) {
                  ruleListener.twoClick();
                }
              } else if (linkText.contains("政策")) {
                if (ruleListener != null) {
                  ruleListener.oneClick();
                }
              }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
              super.updateDrawState(ds);
              // Keeps the colour set by the super call and the foreground span but drops the
              // underline.
              ds.setUnderlineText(false);
            }
          };
          style.setSpan(clickableSpan, i, indexOfRight + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorFemasPrimary)), i, indexOfRight + 1,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          i = indexOfRight;
        }
      }
    }

    // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
    // removes the pressed-state background.
    textView.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setText(style);
  }
}
