/*
 * A dialog for setting a lock pattern by drawing it twice: a first drawing of at least four cells
 * is stored as a string, and a second drawing must produce the same string. The LockPatternView
 * listener drives the whole flow, and firstPattern holds the state between the two drawings.
 * Status and error text views report each step. K0 stretches the dialog window to fill the screen
 * before calling the superclass.
 */
package org.syvarel.hybridx.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import org.syvarel.hybridx.ResourceIds;
import org.syvarel.hybridx.views.lockpattern.LockPatternView;
import org.syvarel.hybridx.views.lockpattern.PatternUtils;

public class PatternSetupFragment extends DialogFragment {

    private LockPatternView patternView;
    private TextView statusText;
    private TextView errorText;
    /**
     * Empty means no first drawing has been accepted yet; it is filled only after a drawing of
     * four or more cells passes the length check.
     */
    private String firstPattern = "";

    @Override
    public void K0() {
        // Width and height of the window obtained from j2() are both set to MATCH_PARENT before
        // super.K0() runs.
        WindowManager.LayoutParams params = j2().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        j2().getWindow().setAttributes(params);
        super.K0();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        j().getString("tittle");

        statusText = (TextView) view.findViewById(ResourceIds.IdRes.pattern_status);
        errorText = (TextView)view.findViewById(ResourceIds.IdRes.pattern_error);

        patternView = (LockPatternView) view.findViewById(ResourceIds.IdRes.pattern_view);
        patternView.setTactileFeedbackEnabled(false);
        patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                errorText.setVisibility(View.INVISIBLE);
                statusText.setText("开始绘制");
            }

            @Override
            public void onPatternCleared() {
                statusText.setText("清除");
                errorText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPatternChanged(List<LockPatternView.Cell> pattern) {

            }

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                // Example: a three-cell first drawing fails the size check and is cleared while
                // firstPattern stays empty, so the next drawing is again treated as a first one; a
                // five-cell drawing is stored and cleared so the user can repeat it.
                if (firstPattern.equals("")) {
                    if (pattern.size() < 4) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText("手势密码至少需要连接4个点");
                        patternView.clearPattern();
                        statusText.setText("请重新绘制");
                    } else {
                        firstPattern = PatternUtils.patternToString(pattern);
                        statusText.setText("再次绘制解锁图案");
                        patternView.clearPattern();
                    }
                } else {
                    // The comparison uses the string form from PatternUtils.patternToString, so
                    // both drawings must yield identical strings.
                    if (firstPattern.equals(PatternUtils.patternToString(pattern))) {
                        statusText.setText("设置成功");
                        Toast toast = Toast.makeText(l(), " ✓ 设置成功", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        errorText.setVisibility(View.INVISIBLE);
                        onPatternConfirmed(firstPattern);
                    } else {
                        // On a mismatch firstPattern is kept and the drawing is shown in Wrong
                        // mode, so the next drawing is compared with the same stored first pattern
                        // again instead of starting over.
                        patternView.setClickable(false);
                        statusText.setText("重新设置手势");
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText("与上次绘制不一致,请重新绘制");
                        patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    }
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return inflater.inflate(ResourceIds.LayoutRes.pattern_setup_dialog, container, false);
    }


    private void onPatternConfirmed(String patternString) {
    }


}
