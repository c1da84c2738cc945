/*
 * A permission explanation dialog built on the confirmation dialog, listing each requested
 * permission with a name, description and font icon. The Builder's newDialog copies the items and
 * the forced flag before the shared build copies the rest. show drops items whose permissions are
 * already granted and skips showing when none remain; onCreate then swaps the content text for a
 * RecyclerView over the remaining items. A forced dialog cannot be cancelled and has no negative
 * button.
 */
package com.talsaza.femas.common.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.util.FmStringUtil;
import com.talsaza.femas.common.view.BaseQuickAdapter;
import com.talsaza.femas.common.view.BaseViewHolder;
import com.talsaza.femas.common.view.FmFontText;
import com.talsaza.femas.common.view.FmScrollView;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FmPermissionDialog extends FmConfirmDialog {

    private static final String TAG = FmPermissionDialog.class.getSimpleName();
    /**
     * This is also the adapter's backing list; show filters it before the first super.show runs
     * onCreate, so the rows list only ungranted items.
     */
    private final List<PermissionItem> permissionItems = new ArrayList<>();
    private boolean forced;

    private FmPermissionDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These run after super.onCreate, which made the dialog cancelable and applied the
        // Builder's negative visibility, so the forced flag overrides both.
        setCancelable(!this.forced);
        tvNegative.setVisibility(this.forced ? View.GONE : View.VISIBLE);
        if (FmStringUtil.isNullOrEmpty(title))
            tvTitle.setText(getContext().getString(R.string.title_settings_dialog));

        // This assumes the layout's scrollView id is an FmScrollView; the content text view inside
        // it is replaced by the list built below.
        ScrollView scrollView = (FmScrollView) findViewById(R.id.scrollView);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setHasFixedSize(true);
        // The adapter is an anonymous subclass with concrete type arguments, so BaseQuickAdapter's
        // reflective holder creation finds PermissionDialogViewHolder and its View constructor.
        recyclerView.setAdapter(new BaseQuickAdapter<PermissionItem, PermissionDialogViewHolder>(permissionItems, R.layout.fm_dialog_permission_item) {
            @Override
            protected void onBindViewHolder(PermissionDialogViewHolder holder, PermissionItem data) {
                holder.setText(R.id.tv_name, data.getName());
                holder.setDescription(R.id.tv_description, data.getDescription());
                holder.setFontIcon(R.id.tv_font_icon, data.getFontIcon());
            }

            @Override
            protected PermissionDialogViewHolder onCreateViewHolder(View view) {
                // Disabled rows do not perform the click that BaseQuickAdapter attaches on bind.
                view.setEnabled(false);
                return super.onCreateViewHolder(view);
            }
        });
        scrollView.removeView(tvContent);
        scrollView.addView(recyclerView);
    }

    // Shows only the items whose permissions are not yet granted; nothing is shown if none are left
    @Override
    public final void show() {
        for (int i = 0; i < permissionItems.size(); i++) {
            String[] permissions = permissionItems.get(i).getPermissions();
            if (permissions == null || EasyPermissions.hasPermissions(getContext(), permissions)) {
                Log.d(TAG, "beanList remove: " + i);
                // i-- undoes the loop's increment so the item shifted into slot i is checked next.
                // For example, with [granted A, ungranted B], A is removed at i=0, and B, now at
                // index 0, is checked and kept.
                permissionItems.remove(i--);
            }
        }
        if (permissionItems.isEmpty()) {
            Log.d(TAG, "beanList isEmpty");
            return;
        }
        super.show();
    }

    private static class PermissionDialogViewHolder extends BaseViewHolder {

        public PermissionDialogViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }

        public final void setDescription(int viewId, CharSequence value) {
            View view = mView.findViewById(viewId);
            if (view instanceof TextView) {
                ((TextView) view).setText(value);
            }
        }

        /**
         * The icon string is a hexadecimal code point that FmFontText turns into a glyph.
         */
        public final void setFontIcon(int viewId, String fontIcon) {
            View view = mView.findViewById(viewId);
            if (view instanceof FmFontText) {
                ((FmFontText) view).setText(fontIcon);
            }
        }
    }

    public static class Builder extends FmConfirmDialog.Builder<FmPermissionDialog> {

        private List<PermissionItem> items;
        private boolean forced;

        public Builder(Context context) {
            super(context);
        }

        public FmPermissionDialog.Builder beanList(List<PermissionItem> beans) {
            this.items = beans;
            return this;
        }

        public FmPermissionDialog.Builder isForce(boolean force) {
            this.forced = force;
            return this;
        }

        @Override
        protected FmPermissionDialog newDialog() {
            // This runs inside the inherited build, before the common fields are copied; a null
            // item list leaves the dialog with no items, so show will not display it.
            FmPermissionDialog dialog = new FmPermissionDialog(context);
            // 属性赋值
            if (items != null)
                dialog.permissionItems.addAll(this.items);
            dialog.forced = this.forced;
            return dialog;
        }
    }

    public static class PermissionItem implements Serializable {

        private String description;
        private String fontIcon;
        private String name;
        /**
         * show drops items with a null array, as it does fully granted ones.
         */
        private String[] permissions;

        public String getDescription() {
            return description;
        }

        public String getFontIcon() {
            return fontIcon;
        }

        public String getName() {
            return name;
        }

        public String[] getPermissions() {
            return permissions;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFontIcon(String fontIcon) {
            this.fontIcon = fontIcon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPermissions(String[] permissions) {
            this.permissions = permissions;
        }
    }
}
