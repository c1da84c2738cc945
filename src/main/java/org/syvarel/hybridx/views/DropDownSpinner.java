/*
 * A spinner that restyles whichever item view becomes the selection and then reports the position
 * to an optional OnSpinnerItemListener. The restyling adds a smaller down-arrow glyph and the
 * theme's text colour, and keeps the text on one line with middle ellipsis. The spinner registers
 * itself as its own item-selected listener in the constructor, and all of this behaviour hangs on
 * that registration.
 */
package org.syvarel.hybridx.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import org.syvarel.hybridx.R;

public class DropDownSpinner extends AppCompatSpinner implements AdapterView.OnItemSelectedListener {

    /**
     * Kept so the text_color theme attribute can be resolved each time a selection is styled.
     */
    private Context context;

    public interface OnSpinnerItemListener {
        void onPositionSelected(int position);
    }

    private OnSpinnerItemListener listener = null;

    public DropDownSpinner(Context context) {
        super(context);
        this.context = context;
        setBackgroundResource(R.drawable.spinner_background);
        setPopupBackgroundResource(R.drawable.spinner_popup_background);
        // Replacing this with another OnItemSelectedListener would stop both the restyling and the
        // OnSpinnerItemListener callback.
        setOnItemSelectedListener(this);
        setTextAlignment(TEXT_ALIGNMENT_CENTER);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("DropDownView", "onItemSelected() position = " + position);

        // The cast assumes the adapter's selected view is a TextView.
        TextView v = (TextView) view;
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        String text = v.getText()+" ▼";
        int len = text.length();
        SpannableString string = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
        // The span covers only the final character, the arrow: the text "Apple" becomes "Apple ▼"
        // of length 7, so the span runs from 6 to 7 and draws the arrow at 0.6 of the 16sp size.
        string.setSpan(span, len-1,len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        v.setText(string);

        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.text_color, value, true);
        v.setTextColor(getResources().getColor(value.resourceId));
        v.setLines(1);
        v.setMaxEms(9);
        v.setGravity(Gravity.CENTER);
        v.setEllipsize(TextUtils.TruncateAt.MIDDLE);

        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setGravity(Gravity.CENTER_VERTICAL);

        // The listener is called after the styling; with no listener set, a selection only
        // restyles the view.
        if (listener != null) {
            listener.onPositionSelected(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void setListener(OnSpinnerItemListener listener) {
        this.listener = listener;
    }
}
