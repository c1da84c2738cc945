/*
 * Runtime permission requests for an Activity or a support Fragment, built on EasyPermissions,
 * with an optional "forced" mode in which refusal is not accepted. Each request is stored in the
 * static PermissionArray under a request code, together with its permissions, force flag, tip and
 * listener. The request is then sent through a PermissionRequest whose helper is swapped for a
 * proxy that controls the rationale dialog. The host must forward its platform result to
 * onRequestPermissionsResult. That call, directly or through Receiver, fires the listener once and
 * removes the entry. All state is static and shared by every host.
 */
package com.talsaza.femas.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talsaza.femas.common.R;
import com.talsaza.femas.common.manager.FmStorageManager;
import com.talsaza.femas.common.view.dialog.FmConfirmDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import pub.devrel.easypermissions.helper.BaseSupportPermissionsHelper;
import pub.devrel.easypermissions.helper.PermissionHelper;

/**
 * 申请权限
 */
public class FmPermissionHelper{
    /**
     * Shared by every host and every request; entries are keyed by the reduced request code that
     * dispatchRequest computes.
     */
    private static final PermissionArray requestArray = new PermissionArray();

    /**
     * 检查权限申请是否通过
     * param perms 权限列表
     * 如果所有的权限都已经被允许，则返回{@code true}; 否则返回{@code false}
     * hasPermissions(this, PERMISSION_STORAGE)
     */
    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... perms){
        // Returns true only when every listed permission is currently granted for the given
        // context.
        return EasyPermissions.hasPermissions(context, perms);
    }

    //无强制申请的方式
    public static void requestUnForcePermissions(Context context, @NonNull String[] permissions,
                                                 String tip, int requestCode, OnPermissionListener listener){
        //如果2天内已经申请过，则不再重新申请，直接回调
        long requestTime = (long) FmStorageManager.getItem(context, "fm_permission_" + requestCode, -1L);
        long curTimeMillis = System.currentTimeMillis();
        // 172800000 ms is 48 hours. For example, a request at 1,000,000 followed by one at
        // 101,000,000 differs by 100,000,000, which is under the limit, so the listener runs at
        // once without checking or asking for anything.
        if(requestTime > 0 && curTimeMillis > 0 && curTimeMillis - requestTime < 172800000L){
            if(listener != null){listener.callBack();}
            return;
        }
        // Passing a Context is only acted on when it is an Activity; dispatchRequest ignores other
        // hosts, and their listener is never called.
        dispatchRequest(context, permissions, tip, false, requestCode, listener);
        // The time is saved after dispatch even when the permissions were already granted, so the
        // 48-hour skip starts from any call that gets here.
        FmStorageManager.setItem(context, "fm_permission_" + requestCode, curTimeMillis);
    }

    //强制申请
    public static void requestForcePermissions(Object host,
                                               @NonNull String[] perms,
                                               String tip,
                                               OnPermissionListener listener){
        // The code is derived from the permission array's content, so the same permissions in the
        // same order always map to the same entry, and a repeat request replaces the pending one.
        dispatchRequest(host, perms, tip, true, Math.abs(Arrays.hashCode(perms)), listener);
    }

    //原来的申请方式 不强制
    @Deprecated
    public static void requestPermissions(Object host,
                                          @NonNull String[] perms,
                                          String tip,
                                          OnPermissionListener listener){
        // Same content-derived code as the forced variant, but refusal still reaches the listener.
        dispatchRequest(host, perms, tip, false, Math.abs(Arrays.hashCode(perms)), listener);
    }

    //可选是否强制申请
    @Deprecated
    public static void requestPermissions(Object host,
                                          @NonNull String[] perms,
                                          String tip,
                                          boolean force,
                                          OnPermissionListener listener){
        // Lets the caller choose the force flag while keeping the content-derived code.
        dispatchRequest(host, perms, tip, force, Math.abs(Arrays.hashCode(perms)), listener);
    }

    /**
     * Fragment 和Activity 中的申请结果回传
     * Receiver 是FmPermissionHelper的静态内部类 所以要创建内部类的对象
     * param requestCode 申请ResonseCode
     * public static final int PERMISSION_REQUEST_CODE_1 =
     Math.abs(Arrays.hashCode(PERMISSION_LIST1));
     */
    public static boolean onRequestPermissionsResult(Object host,
                                                     int requestCode,
                                                     @NonNull String[] permissions,
                                                     @NonNull int[] grantResults){
        // A code with no stored entry is not ours, so false tells the host to handle the result
        // itself. The code compared here is the reduced value from dispatchRequest, which the
        // platform echoes back.
        if(requestArray.get(requestCode) != null){
            if(requestArray.isForce(requestCode)){
                // For forced requests, EasyPermissions splits the results and calls Receiver's
                // granted and denied methods, which decide whether to fire the listener or insist
                // on the permission.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new Receiver(host));
            }else{
                // 不强制要求同意授权，无论是否同意，都需要回调
                requestArray.callBack(requestCode);
            }
            // Non-forced entries are removed by callBack here, so a second result for the same
            // code returns false.
            return true;
        }
        return false;
    }

    /**
     * Stores the request, fires the listener at once when nothing needs asking, and otherwise
     * launches an EasyPermissions request with the proxy installed.
     */
    private static void dispatchRequest(Object host,
                                        @NonNull String[] perms,
                                        String tip,
                                        boolean force,
                                        int requestCode,
                                        OnPermissionListener listener){
        // Keeps the key and the platform request code in a small range; for example, 200000
        // becomes 200000 - 3 × 65535 = 3395. The same reduced value is both the map key and the
        // code the host receives back.
        requestCode = Math.abs(requestCode) % 65535;

        if(host instanceof Activity){
            Activity activity = (Activity) host;
            // Stored before the check, so the immediate callBack below can find and remove the
            // entry.
            requestArray.put(requestCode, perms, force, tip, listener);
            if(hasPermissions(activity, perms)){
                requestArray.callBack(requestCode);
                return;
            }
            PermissionRequest request = new PermissionRequest.Builder(activity, requestCode, perms)
                    .setRationale(tip)
                    .setPositiveButtonText(activity.getString(R.string.femas_ok))
                    .setNegativeButtonText(activity.getString(R.string.femas_cancel))
                    .build();
            // Must run after build() and before requestPermissions, so the rationale step goes
            // through the proxy instead of EasyPermissions' own dialog.
            installProxy(request, force);
            try {
                EasyPermissions.requestPermissions(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An androidx Fragment is never an Activity, so at most one of the two branches runs for a
        // given host.
        if(host instanceof Fragment){
            Fragment fragment = (Fragment) host;
            requestArray.put(requestCode, perms, force, tip, listener);
            //fragment不能转化为context
            Context context = fragment.getContext();
            // Only asks when a context exists and something is missing. A detached fragment with a
            // null context falls through to an immediate callback without asking.
            if(context != null && !hasPermissions(context, perms)){
                PermissionRequest request = new PermissionRequest.Builder(fragment, requestCode, perms)
                        .setRationale(tip)
                        .setPositiveButtonText(fragment.getString(R.string.femas_ok))
                        .setNegativeButtonText(fragment.getString(R.string.femas_cancel))
                        .build();
                installProxy(request, force);
                try{
                    EasyPermissions.requestPermissions(request);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return;
            }
            requestArray.callBack(requestCode);
        }
    }

    /**
     * Uses reflection to find the PermissionRequest field whose type is a PermissionHelper and
     * wraps its value. If no field matches, the request is left unchanged and the library's
     * default rationale handling applies.
     */
    private static void installProxy(PermissionRequest request, boolean force){
        //遍历PermissionRequest中PermissionHelper类型的字段，替换为代理
        for(Field field : request.getClass().getDeclaredFields()){
            if(!PermissionHelper.class.isAssignableFrom(field.getType())){
                continue;
            }

            field.setAccessible(true);
            try{
                PermissionHelper original = (PermissionHelper) field.get(request);
                field.set(request, new PermissionsHelperProxy<>(original, force));
            }catch(Exception e){
                e.printStackTrace();
            }
            // Stops after the first matching field, whether or not the swap succeeded, so at most
            // one helper is wrapped.
            break;
        }
    }

    /**
     * 申请弹框提示回调接口
     */
    public interface OnPermissionListener{
        /**
         * Called at most once per stored entry, because PermissionArray.callBack removes the entry
         * right after calling it.
         */
        void callBack();
    }

    //基于BaseSupportPermissionsHelper的代理，未被使用
    @Deprecated
    private static class FmPermissionsHelperProxy<T> extends BaseSupportPermissionsHelper<T>{
        /**
         * 被代理的原始helper，负责实际的权限申请和获取Context
         */
        private final BaseSupportPermissionsHelper<T> delegate;
        /**
         * When false, the rationale step is skipped and the system request is shown directly.
         */
        private final boolean forced;

        @SuppressLint("RestrictedApi")
        private FmPermissionsHelperProxy(@NonNull T host, BaseSupportPermissionsHelper<T> delegate, boolean forced){
            // The host comes from the wrapped helper, so getHost on the proxy matches the original
            // request.
            super(host);
            this.delegate = delegate;
            this.forced = forced;
        }

        @SuppressLint("RestrictedApi")
        public FmPermissionsHelperProxy(BaseSupportPermissionsHelper<T> delegate){
            this(delegate.getHost(), delegate, false);
        }

        @SuppressLint("RestrictedApi")
        public FmPermissionsHelperProxy(BaseSupportPermissionsHelper<T> delegate, boolean forced){
            this(delegate.getHost(), delegate, forced);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void directRequestPermissions(int requestCode, @NonNull String... perms){
            delegate.directRequestPermissions(requestCode, perms);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public boolean shouldShowRequestPermissionRationale(@NonNull String perm){
            return delegate.shouldShowRequestPermissionRationale(perm);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public Context getContext(){
            return delegate.getContext();
        }

        //用于FragmentActivity
        @Override
        @SuppressLint("RestrictedApi")
        public FragmentManager getSupportFragmentManager(){
            // Delegated so fragment-manager lookups still resolve against the real
            // FragmentActivity host.
            return delegate.getSupportFragmentManager();
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void showRequestPermissionRationale(@NonNull String rationale,
                                                   @NonNull String positiveButton,
                                                   @NonNull String negativeButton,
                                                   int theme,
                                                   int requestCode,
                                                   @NonNull String... perms){
            // A non-forced request skips the explanation and asks the system straight away.
            if(!forced){
                delegate.directRequestPermissions(requestCode, perms);
                return;
            }

            //显示强制要求用户授权的提示框
            FmConfirmDialog dialog = new FmConfirmDialog.Builder<>(this.getContext())
                    .setContent(rationale)
                    .setPositiveButton(positiveButton, (dialog1, which)
                            -> FmPermissionsHelperProxy.this.requestFromDialog(requestCode, perms, dialog1, which))
                    .setNegativeButtonVisibility(forced ? View.GONE : View.VISIBLE)
                    .build();
            // Not cancelable, with the negative button hidden because forced is true at this
            // point, so the only way out is the positive button, which asks again.
            dialog.setCancelable(false);
            dialog.show();
        }

        private void requestFromDialog(int requestCode, String[] perms,
                                       DialogInterface dialog, int which){
            delegate.directRequestPermissions(requestCode, perms);
            // The system prompt is requested first and then the dialog is dismissed, so the user
            // sees no gap between the two prompts.
            dialog.dismiss();
        }
    }

    //代理PermissionRequest中的PermissionHelper，强制申请时显示自定义的提示框
    private static class PermissionsHelperProxy<T> extends PermissionHelper<T>{
        /**
         * 被代理的原始helper，负责实际的权限申请和获取Context
         */
        private final PermissionHelper<T> delegate;
        /**
         * Chooses between asking directly and showing the custom non-dismissable rationale dialog.
         */
        private final boolean forced;

        @SuppressLint("RestrictedApi")
        private PermissionsHelperProxy(@NonNull T host, PermissionHelper<T> delegate, boolean forced){
            // Built with the wrapped helper's host so library code reading getHost sees the
            // original Activity or Fragment.
            super(host);
            this.delegate = delegate;
            this.forced = forced;
        }

        @SuppressLint("RestrictedApi")
        public PermissionsHelperProxy(PermissionHelper<T> delegate){
            this(delegate.getHost(), delegate, false);
        }

        @SuppressLint("RestrictedApi")
        public PermissionsHelperProxy(PermissionHelper<T> delegate, boolean forced){
            this(delegate.getHost(), delegate, forced);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void directRequestPermissions(int requestCode, @NonNull String... perms){
            // The actual system request always goes through the original helper; the proxy only
            // changes how the rationale is shown.
            delegate.directRequestPermissions(requestCode, perms);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public boolean shouldShowRequestPermissionRationale(@NonNull String perm){
            return delegate.shouldShowRequestPermissionRationale(perm);
        }

        @Override
        @SuppressLint("RestrictedApi")
        public Context getContext(){
            return delegate.getContext();
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void showRequestPermissionRationale(@NonNull String rationale,
                                                   @NonNull String positiveButton,
                                                   @NonNull String negativeButton,
                                                   int theme,
                                                   int requestCode,
                                                   @NonNull String... perms){
            // EasyPermissions calls this when a rationale is due. When the request is not forced,
            // the explanation is skipped and the request goes straight to the system.
            if(!forced){
                delegate.directRequestPermissions(requestCode, perms);
                return;
            }

            //显示强制要求用户授权的提示框
            FmConfirmDialog dialog = new FmConfirmDialog.Builder<>(this.getContext())
                    .setContent(rationale)
                    .setPositiveButton(positiveButton, (dialog1, which)
                            -> PermissionsHelperProxy.this.requestFromDialog(requestCode, perms, dialog1, which))
                    .setNegativeButtonVisibility(forced ? View.GONE : View.VISIBLE)
                    .build();
            // Back presses and outside touches cannot close the dialog, and the negative button is
            // hidden, so a forced request can only go on to the system prompt.
            dialog.setCancelable(false);
            dialog.show();
        }

        private void requestFromDialog(int requestCode, String[] perms,
                                       DialogInterface dialog, int which){
            delegate.directRequestPermissions(requestCode, perms);
            // Dismissed after the request is issued, so the dialog is gone when the system prompt
            // appears.
            dialog.dismiss();
        }
    }

    /**
     * Handles results for forced requests only. A new instance is created for each result and
     * keeps the host so it can check permissions and show dialogs on it.
     */
    private static class Receiver implements EasyPermissions.PermissionCallbacks{
        private final Object host;

        public Receiver(Object host){
            this.host = host;
        }

        /**
         * Left empty because EasyPermissions has already split the results into the granted and
         * denied callbacks.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode,
                                               @NonNull String[] permissions,
                                               @NonNull int[] grantResults){
        }

        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms){
            // Looks up the full stored set, not just the newly granted perms, so a partial grant
            // does not fire the listener.
            String[] permissions = requestArray.get(requestCode);
            // For an Activity, the listener fires only once every stored permission is held;
            // otherwise the entry stays pending.
            if(host instanceof Activity && hasPermissions((Activity) host, permissions)){
                requestArray.callBack(requestCode);
            }
            if(host instanceof Fragment){
                Fragment fragment = (Fragment) host;
                Context context = fragment.getContext();

                // With a null context the check is skipped and the listener fires anyway.
                if(context != null && !hasPermissions(context, permissions)){return;}

                requestArray.callBack(requestCode);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms){
            // Defaults to false when the code has no stored entry, which sends it through the
            // callback branch.
            boolean force = requestArray.isForce(requestCode);
            // 不强制要求同意授权，无论是否同意，都需要回调
            if(!force){
                requestArray.callBack(requestCode);
                return;
            }

            Context context = null;
            boolean shouldRationale = false;
            if(host instanceof Activity){
                Activity activity = (Activity) host;
                context = activity;
                // True when the user chose not to be asked again for some permission, so only the
                // app settings page can grant it.
                shouldRationale = EasyPermissions.somePermissionPermanentlyDenied(activity, perms);
            }
            if(host instanceof Fragment){
                Fragment fragment = (Fragment) host;
                context = fragment.getContext();
                shouldRationale = EasyPermissions.somePermissionPermanentlyDenied(fragment, perms);
            }

            // When the denial was not permanent, nothing is shown and the entry stays stored, so
            // the listener waits for a later grant under the same code.
            if(shouldRationale){
                String tip = requestArray.getTip(requestCode);

                Context finalContext = context;
                // Non-cancelable, with only the settings button visible because force is true
                // here, so the user is sent to settings instead of continuing without the
                // permission.
                FmConfirmDialog dialog = new FmConfirmDialog.Builder<>(context)
                        .setContent(tip + "\n" + context.getString(R.string.rationale_ask_again))
                        .setPositiveButton(context.getString(R.string.fm_go_shouquan), (dialog1, which) -> {
                            openAppSettings(finalContext, dialog1, which);
                        })
                        .setNegativeButtonVisibility(force ? View.GONE : View.VISIBLE)
                        .build();
                dialog.setCancelable(false);
                dialog.show();
            }
        }

        /**
         * Opens this app's detail page in system settings, where the user can grant the permission
         * by hand, then closes the dialog.
         */
        private static void openAppSettings(Context context, DialogInterface dialog, int which){
            final Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            context.startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * The SparseArray itself maps request code to permissions, and three parallel arrays hold the
     * force flag, tip and listener under the same key. put and remove update all four together.
     */
    private static class PermissionArray extends SparseArray<String[]>{
        private final SparseBooleanArray forceFlags = new SparseBooleanArray();
        private final SparseArray<String> tips = new SparseArray<>();
        private final SparseArray<OnPermissionListener> listeners = new SparseArray<>();

        public final void put(int requestCode, String[] keys, boolean force, String tip){
            put(requestCode, keys, force, tip, (OnPermissionListener) null);
        }

        public final void put(int requestCode, String[] keys, boolean force, String tip,
                              OnPermissionListener listener){
            // Caps storage at 10 pending requests: the eleventh put discards every earlier entry,
            // including listeners, which then never fire.
            if(this.size() >= 10){
                this.clear();
                forceFlags.clear();
                tips.clear();
                listeners.clear();
            }
            // Putting an existing code overwrites its permissions, flag and tip.
            super.put(requestCode, keys);
            forceFlags.put(requestCode, force);
            tips.put(requestCode, tip);
            // The listener is held until its entry is removed, so it stays alive while the
            // request is pending. A null listener leaves no entry, so callBack does nothing for
            // that code.
            if(listener != null){listeners.put(requestCode, listener);}
        }

        public final boolean isForce(int requestCode){
            // An unknown code counts as not forced.
            return forceFlags.get(requestCode, false);
        }

        public final String getTip(int requestCode){
            return tips.get(requestCode);
        }

        public final void callBack(int requestCode){
            OnPermissionListener listener = listeners.get(requestCode);
            if(listener != null){listener.callBack();}
            // Removal follows the call, so a listener that starts a new request under the same
            // code has its new entry deleted here.
            remove(requestCode);
        }

        @Override
        public final void remove(int requestCode){
            super.remove(requestCode);
            forceFlags.delete(requestCode);
            tips.remove(requestCode);
            listeners.remove(requestCode);
        }
    }
}
