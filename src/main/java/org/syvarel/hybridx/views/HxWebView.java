/*
 * A WebView whose four constructors all pass their context through fixConfigContext before it
 * reaches the WebView constructor.
 */
package org.syvarel.hybridx.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class HxWebView extends WebView{
    public HxWebView(Context context) {
        // fixConfigContext is static because it runs inside the super call, where Java permits no
        // instance method calls yet.
        super(fixConfigContext(context));
    }

    // On API 22 and lower the view is built on a fresh configuration context instead of the given one
    private static Context fixConfigContext(Context context){
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public HxWebView(Context context, AttributeSet attrs) {
        super(fixConfigContext(context), attrs);
    }

    public HxWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixConfigContext(context), attrs, defStyleAttr);
    }

    /**
     * Limited to API 21 because the four-argument WebView constructor exists only from that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HxWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(fixConfigContext(context), attrs, defStyleAttr, defStyleRes);
    }
}
