package org.syvarel.hybridx;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.syvarel.hybridx.views.DropDownSpinner;
import org.syvarel.hybridx.views.TabsView;

/**
 * The page screen: shows the page named by the extras uri, params and options in a HybridFragment
 * and carries the page's top-bar requests to the action bar (title, tabs, drop-down, menu).
 */
public class HybridActivity extends AppCompatActivity implements HybridFragment.FragmentListener {
    private static final String TAG = "HybridActivity";

    private HybridFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // options may be missing or not JSON. Both cases are caught below and leave the default
        // title.
        String options = intent.getStringExtra(HybridX.ParamKeys.KEY_OPTIONS);
        try {
            String title = new JSONObject(options).optString("title");
            if (!title.isEmpty()) {
                setTitle(title);
            }
        } catch (JSONException | NullPointerException e) {
            Log.d(TAG, "no title in options");
        }

        // The fragment gets the three extras as they came, including options that failed to parse.
        Bundle args = new Bundle();
        args.putString(HybridX.ParamKeys.KEY_URI, intent.getStringExtra(HybridX.ParamKeys.KEY_URI));
        args.putString(HybridX.ParamKeys.KEY_PARAMS, intent.getStringExtra(HybridX.ParamKeys.KEY_PARAMS));
        args.putString(HybridX.ParamKeys.KEY_OPTIONS, options);
        fragment = new HybridFragment();
        fragment.setArguments(args);
        fragment.setListener(this);
        // commitNow attaches the fragment before onCreate returns. The callbacks below use the
        // field without a null check.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        // super is not called. The page decides, and only onPageBack finishes the activity.
        fragment.handleBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The page fills the menu. Returning true always shows it, and onTopBarMenuInvalidate asks
        // for a rebuild.
        fragment.setPageMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow goes through back, so the page's history is honoured before leaving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            fragment.selectMenuItem(item.getItemId());
        }
        // Every item is reported handled, so no other handler sees it.
        return true;
    }

    @Override
    public void onPageBack() {
        finish();
    }

    @Override
    public void onPageEvent(String name, String data) {
        Log.d(TAG, "onPageEvent " + name + ": " + data);
    }

    @Override
    public void onPageSetFullScreen(boolean isFullScreen) {
        // Full screen also hides the action bar, and leaving it shows the bar again.
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            onTopBarHide(false);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            onTopBarShow(false);
        }
    }

    @Override
    public void onTopBarHide(boolean animate) {
        // animate is not used here.
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    @Override
    public void onTopBarShow(boolean animate) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.show();
        }
    }

    @Override
    public void onTopBarMenuInvalidate() {
        invalidateOptionsMenu();
    }

    @Override
    public void onTopBarSetBackgroundColor(String color) {
        ActionBar bar = getSupportActionBar();
        // Color.parseColor throws IllegalArgumentException on an unknown value. A bad color from
        // the page then leaves the bar unchanged.
        try {
            if (bar != null) {
                bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(color)));
            }
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Invalid Color Value: " + color);
        }
    }

    /**
     * "dark" asks for dark status bar icons (API 23+), anything else for light ones.
     */
    @Override
    public void onTopBarSetForegroundStyle(String style) {
        // Below API 23 the style is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if ("dark".equalsIgnoreCase(style)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    @Override
    public void onTopBarSetTitle(String title, String subTitle) {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            // Turns off any spinner or tabs set by the title-option or title-tab calls, so the
            // plain title shows again.
            bar.setDisplayShowCustomEnabled(false);
            bar.setDisplayShowTitleEnabled(true);
            bar.setTitle(title);
            // An empty subtitle clears it instead of showing a blank line.
            bar.setSubtitle(subTitle == null || subTitle.isEmpty() ? null : subTitle);
        } else {
            // Without an action bar only the title is shown, on the window, and the subtitle is
            // dropped.
            setTitle(title);
        }
    }

    @Override
    public void onTopBarSetTitleOptions(JSONArray optionTitles, int selectedIndex) {
        ActionBar bar = getSupportActionBar();
        if (bar == null || optionTitles == null) {
            return;
        }
        String[] items = new String[optionTitles.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = optionTitles.optString(i);
        }
        // Each call builds a new spinner that replaces the current custom view.
        DropDownSpinner spinner = new DropDownSpinner(bar.getThemedContext());
        spinner.setAdapter(new ArrayAdapter<>(bar.getThemedContext(),
                android.R.layout.simple_spinner_dropdown_item, items));
        spinner.setSelection(selectedIndex);
        // The choice goes back to the page through the fragment.
        spinner.setListener(position -> fragment.selectTitleOption(position));
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(spinner);
    }

    @Override
    public void onTopBarSetTitleTabs(JSONArray titleTabs, int selectedIndex) {
        ActionBar bar = getSupportActionBar();
        if (bar == null || titleTabs == null) {
            return;
        }
        // Each call builds a new tab strip that replaces the current custom view.
        TabsView tabs = new TabsView(bar.getThemedContext());
        for (int i = 0; i < titleTabs.length(); i++) {
            TabsView.TabButton button = new TabsView.TabButton(bar.getThemedContext());
            button.setId(View.generateViewId());
            button.setText(titleTabs.optString(i));
            tabs.addTab(button);
        }
        tabs.selectTab(selectedIndex);
        // The chosen tab index goes back to the page through the fragment.
        tabs.setListener(index -> fragment.selectTitleTab(index));
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayShowCustomEnabled(true);
        bar.setCustomView(tabs);
    }
}
