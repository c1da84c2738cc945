/*
 * A horizontal RadioGroup used as a tab bar. TabButton children are added with addTab, and
 * selectTab checks one of them by index. Each check change is turned from a view id back into a
 * child index for the OnTabSelectListener.
 */
package org.syvarel.hybridx.views;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

import org.syvarel.hybridx.R;

public class TabsView extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    public interface OnTabSelectListener {
        void onTabSelected(int tabIndex);
    }

    private OnTabSelectListener listener = null;

    public TabsView(Context context) {
        super(context);
        setPadding(10,0,10,0);
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(this);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void selectTab(int tabIdx) {
        // An index with no child gives null from getChildAt, so the call does nothing; any child
        // there must be a TabButton for the cast.
        RadioButton button = (TabButton) getChildAt(tabIdx);
        if (button != null) {
            button.setChecked(true);
        }
    }

    public static class TabButton extends AppCompatRadioButton {
        public TabButton(Context context) {
            super(context);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // A transparent button drawable hides the radio mark, leaving only the text and
            // background.
            setButtonDrawable(android.R.color.transparent);
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.text_color, value, true);
            setTextColor(context.getResources().getColor(value.resourceId));
            // The same TypedValue is reused, and resolveAttribute overwrites it with the
            // tab_background result.
            context.getTheme().resolveAttribute(R.attr.tab_background, value, true);
            setBackgroundResource(value.resourceId);
            setGravity(Gravity.CENTER);
            setPadding(15,0,15,0);
        }
    }

    public void addTab(TabButton button) {
        super.addView(button, new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Log.d("TabsView", "onCheckedChanged id="+i);
        if (listener != null) {
            // RadioGroup reports the checked view id, not its position, so the id is looked up and
            // converted to the child's index.
            TabButton button = (TabButton) radioGroup.findViewById(i);
            int idx = radioGroup.indexOfChild(button);
            listener.onTabSelected(idx);
        }
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
