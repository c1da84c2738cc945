/*
 * Hosts one HybridPageView inside a fragment. onAttach reads the uri, the params and a JSON
 * options string from the arguments, and onCreateView builds the page from them once. Lifecycle
 * callbacks and the public methods forward to the page. Callbacks from the page come back through
 * PageListener and are passed on to an optional FragmentListener. With loadOnCreate set, the
 * page's views are attached on the first onResume instead of in onCreateView. Every forwarding
 * call does nothing while the page is null, which is before onCreateView and after onDestroy or
 * onDetach.
 */
package org.syvarel.hybridx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HybridFragment extends Fragment implements HybridPageView.PageListener {
    private static final String TAG = "HybridFragment";

    /**
     * Cleared on the first onResume, so only later resumes call notifyPageShown.
     */
    private boolean firstResume = true;
    // When set, the page views are attached on the first resume instead of in onCreateView.
    private boolean loadOnCreate;

    /**
     * These fields are filled in onAttach and copied into the page only when onCreateView first
     * builds it; changing them afterwards does not reach the page.
     */
    private String uri;
    private String params;
    private int pageBackgroundColor;
    private boolean pageRefreshEnabled;
    private boolean pageLoadMoreEnabled;
    private boolean pageZoomDisabled;
    private HybridPageView page;
    private FragmentListener listener;

    public HybridFragment() {
        this(false);
    }

    public HybridFragment(boolean loadOnCreate) {
        this.loadOnCreate = loadOnCreate;
    }

    /**
     * Malformed or missing input is logged and leaves every option as it was. For example,
     * {"pageRefreshEnabled":true} turns refresh on and sets the other two flags to false. A
     * missing color fails to parse, is logged, and leaves pageBackgroundColor unchanged.
     */
    private void parsePageOptions(String optionString) {
        JSONObject options = null;
        try {
            options = new JSONObject(optionString);
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "parsePageOptions() error:", e);
        }

        if (options != null) {
            String pageBgColor = options.optString("pageBackgroundColor");
            try {
                pageBackgroundColor = Color.parseColor(pageBgColor);
            } catch (Exception e) {
                Log.e(TAG, "pageBackgroundColor Color: " + pageBgColor + " may be an invalid color");
            }

            // A flag that is absent from the JSON is reset to false, even if an earlier call had
            // set it.
            pageRefreshEnabled = options.optBoolean("pageRefreshEnabled", false);
            pageLoadMoreEnabled = options.optBoolean("pageLoadMoreEnabled", false);
            pageZoomDisabled = options.optBoolean("pageZoomDisabled", false);
        }
    }

    @Override
    public void onStop() {
        // The page is told it is closed on every stop. It is only told it is hidden when the
        // activity is finishing, not when the app merely goes to the background.
        if (page != null) {
            page.notifyPageClose();

            Activity activity = this.getActivity();
            if (activity != null && activity.isFinishing()) {
                page.onPageHidden();
            }
        }
        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (page != null) {
            page.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page != null && !firstResume) {
            page.notifyPageShown();
        }

        if (firstResume) {
            firstResume = false;
            // With loadOnCreate set, the views are attached here on the first resume, because
            // onCreateView skipped attachViews in that case.
            if (page != null && loadOnCreate) {
                page.attachViews();
            }
        }
    }

    /**
     * Stops any load in progress whenever the fragment pauses; onResume does not restart it and
     * only tells the page it is shown.
     */
    @Override
    public void onPause() {
        if (page != null) {
            page.stopPageLoading();
        }
        super.onPause();
    }

    /**
     * Makes the same call as resumeHost. Both notify the page that it is shown, without the
     * firstResume check that onResume applies.
     */
    public void resumePage() {
        if (page != null) {
            page.notifyPageShown();
        }
    }

    /**
     * Forwards a back action to the page.
     */
    public void handleBack() {
        if (page != null) {
            page.handleBack();
        }
    }

    /**
     * Marks the page hidden without destroying it; onStop does this only when the activity is
     * finishing.
     */
    public void closePage() {
        if (page != null) {
            page.onPageHidden();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (page != null) {
            page.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void sendPageEvent(String name, String data) {
        if (page != null) {
            page.dispatchEvent(name, data);
        }
    }

    public void resumeHost() {
        if (page != null) {
            page.notifyPageShown();
        }
    }

    /**
     * Runs before onCreateView, which reads these fields. Without arguments, the uri and params
     * stay null and the options keep their field defaults: color 0 and every flag false.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Bundle args = this.getArguments();
        if (args != null) {
            uri = args.getString(HybridX.ParamKeys.KEY_URI);
            params = args.getString(HybridX.ParamKeys.KEY_PARAMS);
            parsePageOptions(args.getString(HybridX.ParamKeys.KEY_OPTIONS));
        }
    }

    public void setOrientation(int orientation) {
        if (page != null) {
            page.notifyOrientationChange(orientation);
        }
    }

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    public void selectMenuItem(int itemId) {
        if (page != null) {
            page.notifyMenuItemClick(itemId);
        }
    }

    /**
     * Forwards the system's new orientation. setOrientation takes the same path with a value
     * chosen by the caller.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (page != null) {
            page.notifyOrientationChange(newConfig.orientation);
        }
    }

    /**
     * The PageListener callbacks from here down are passed on unchanged to the FragmentListener.
     * They are dropped while no listener is set, or after onDetach has cleared it.
     */
    @Override
    public void onPageBack() {
        if (listener != null) {
            listener.onPageBack();
        }
    }

    @Override
    public void onPageEvent(String name, String data) {
        if (listener != null) {
            listener.onPageEvent(name, data);
        }
    }

    @Override
    public void onPageSetFullScreen(boolean isFullScreen) {
        if (listener != null) {
            listener.onPageSetFullScreen(isFullScreen);
        }
    }

    @Override
    public void onTopBarHide(boolean animate) {
        if (listener != null) {
            listener.onTopBarHide(animate);
        }
    }

    @Override
    public void onTopBarMenuInvalidate() {
        if (listener != null) {
            listener.onTopBarMenuInvalidate();
        }
    }

    @Override
    public void onTopBarSetBackgroundColor(String color) {
        if (listener != null) {
            listener.onTopBarSetBackgroundColor(color);
        }
    }

    @Override
    public void onTopBarSetForegroundStyle(String style) {
        if (listener != null) {
            listener.onTopBarSetForegroundStyle(style);
        }
    }

    @Override
    public void onTopBarSetTitle(String title, String subTitle) {
        if (listener != null) {
            listener.onTopBarSetTitle(title, subTitle);
        }
    }

    @Override
    public void onTopBarSetTitleOptions(JSONArray optionTitles, int selectedIndex) {
        if (listener != null) {
            listener.onTopBarSetTitleOptions(optionTitles, selectedIndex);
        }
    }

    @Override
    public void onTopBarSetTitleTabs(JSONArray titleTabs, int selectedIndex) {
        if (listener != null) {
            listener.onTopBarSetTitleTabs(titleTabs, selectedIndex);
        }
    }

    @Override
    public void onTopBarShow(boolean animate) {
        if (listener != null) {
            listener.onTopBarShow(animate);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setPageMenu(Menu menu) {
        if (page != null) {
            page.onMenuCreated(menu);
        }
    }

    public void selectTitleOption(int index) {
        if (page != null) {
            page.notifyTitleOptionChange(index);
        }
    }

    public void selectTitleTab(int index) {
        if (page != null) {
            page.notifyTitleTabChange(index);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is built once per fragment instance. A later onCreateView, for example after
        // the view was destroyed while the fragment stayed alive, reuses the same page and its
        // loaded state.
        if (page == null) {
            Context context = this.getContext();

            page = new HybridPageView(context);
            page.setPageHost(getActivity());
            page.setPageUri(uri);
            page.setPageParams(params);
            page.setPageBackgroundColor(pageBackgroundColor);
            page.setPageRefreshEnabled(pageRefreshEnabled);
            page.setPageLoadMoreEnabled(pageLoadMoreEnabled);
            page.setPageZoomDisabled(pageZoomDisabled);
            page.setListener(this);
        }

        // Without loadOnCreate the views are attached now; when onCreateView runs again,
        // attachViews is called again on the existing page.
        if (!loadOnCreate) {
            page.attachViews();
        }

        // A reused page may still sit in the container of an earlier view. A view that already has
        // a parent cannot be added to another one, so it is detached first.
        ViewGroup parent = (ViewGroup) page.getParent();
        if (parent != null) {
            parent.removeView(page);
        }

        return page;
    }

    /**
     * In the usual order onDestroy runs first and has already cleared page, so the null check
     * prevents a second destroyPage. The listener is dropped here as well.
     */
    @Override
    public void onDetach() {
        if (page != null) {
            page.destroyPage();
            page = null;
        }

        listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (page != null) {
            page.destroyPage();
            page = null;
        }

        super.onDestroy();
    }

    /**
     * Implemented by the host to receive the page's events and top-bar requests that
     * HybridFragment passes on.
     */
    public interface FragmentListener {
        void onPageBack();

        void onPageEvent(String name, String data);

        void onPageSetFullScreen(boolean isFullScreen);

        void onTopBarHide(boolean animate);

        void onTopBarMenuInvalidate();

        void onTopBarSetBackgroundColor(String color);

        void onTopBarSetForegroundStyle(String style);

        void onTopBarSetTitle(String title, String subTitle);

        void onTopBarSetTitleOptions(JSONArray optionTitles, int selectedIndex);

        void onTopBarSetTitleTabs(JSONArray titleTabs, int selectedIndex);

        void onTopBarShow(boolean animate);
    }
}
