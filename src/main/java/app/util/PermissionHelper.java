/*
 * Wraps Android runtime permission checks and requests in one shared instance that holds the
 * application context. requestIfNeeded skips permissions that are already granted or revoked by
 * policy and requests the rest with code 256. The activity must pass the result to the static
 * handleRequestResult, which reports granted only when every result is granted.
 * showPermissionDialog offers either a new request or the system settings screen. Below API 23
 * nothing is requested.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请帮助类
 */
public class PermissionHelper
{

    /**
     * Scratch list rebuilt on each requestIfNeeded call and shared by all callers of the instance.
     */
    public List<String> pendingPermissions;

    public Context appContext;

    public static PermissionHelper instance;

    public PermissionHelper(Context context)
    {
        // Keeps the application context, so the shared instance does not hold the passed Activity.
        this.appContext = context.getApplicationContext();
        pendingPermissions = new ArrayList<>();
    }

    /**
     * @param context 上下文
     * @return PermissionHelper 返回的对象
     * 单例模式
     */
    public static PermissionHelper getInstance(Context context)
    {
        // Double-checked creation: the context from the first call is used, and later contexts are
        // ignored.
        if (instance == null)
        {
            synchronized (PermissionHelper.class)
            {
                if (instance == null)
                {
                    instance = new PermissionHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求权限
     *
     * @param permissions 权限
     */
    public final void requestPermissions(Activity activity, String... permissions)
    {
        if (activity == null)
        {
            return;
        }
        // Below API 23 the request is skipped silently, so no result callback follows.
        if (!needsRuntimePermission())
        {
            return;
        }
        // 256 must match the code checked in handleRequestResult.
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 256);
    }

    public interface PermissionCallback
    {

        void onPermissionGranted(String[] permissions);

        void onPermissionDenied(String[] permissions);
    }

    public static void handleRequestResult(int requestCode, String[] permissions, int[] grantResults,
            PermissionCallback callback)
    {
        // Results with another request code or an empty result array are ignored, and the callback
        // is not called.
        if (requestCode == 256 && grantResults != null && grantResults.length > 0 && callback != null)
        {
            // 所有权限都授权才算通过
            boolean allow = true;
            // For example, results {GRANTED, DENIED} make allow false, so onPermissionDenied
            // receives the whole permissions array, not only the denied entries.
            for (int i = 0; i < grantResults.length; i++)
            {
                allow = allow && isGrantResult(grantResults[i]);
            }
            if (allow)
            {
                callback.onPermissionGranted(permissions);
            }
            else
            {
                callback.onPermissionDenied(permissions);
            }
        }
    }

    /**
     * 检测权限组是否已经授权
     *
     * @param permission 权限
     * @return true 已经授权
     */
    public final boolean hasPermission(String permission)
    {
        // Below API 23 the first operand returns false, so requestIfNeeded queues every
        // permission, and requestPermissions then does nothing.
        return needsRuntimePermission() && androidx.core.content.ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean needsRuntimePermission()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 权限是否已被策略撤销
     */
    @TargetApi(Build.VERSION_CODES.M)
    public final boolean isRevokedByPolicy(String permission)
    {
        // Short-circuits below API 23, where isPermissionRevokedByPolicy does not exist.
        return needsRuntimePermission() && appContext.getPackageManager()
                .isPermissionRevokedByPolicy(permission, appContext.getPackageName());
    }

    /**
     * 如果需要则申请权限
     *
     * @param permissions 权限
     */
    public void requestIfNeeded(Activity activity, String... permissions)
    {
        pendingPermissions.clear();
        for (String permission : permissions)
        {
            // Granted permissions and permissions revoked by policy are not requested.
            if (hasPermission(permission) || isRevokedByPolicy(permission))
            {

            }
            else
            {
                pendingPermissions.add(permission);
            }
        }
        // When nothing is pending, no request is made and no result will arrive.
        if (pendingPermissions.size() == 0)
        {
            return;
        }
        if (pendingPermissions.size() > 0)
        {
            String[] reqPermissions = new String[pendingPermissions.size()];
            requestPermissions(activity, pendingPermissions.toArray(reqPermissions));
        }
    }

    /**
     * 显示权限对话框
     */
    public void showPermissionDialog(Activity activity, String message, String... permissions)
    {
        // A null or empty message falls back to the built-in prompt.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(message))
        {
            message = "您已拒绝了该权限，部分功能将不能实现，请到权限管理中去设置！";
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // Not cancelable, so the user has to choose one of the two buttons.
        dialog.setCancelable(false);
        dialog.setMessage(message).setTitle("提示").setPositiveButton("继续请求", (dialogInt, which) -> {
            retryRequest(activity, permissions, dialogInt, which);
        }).setNegativeButton("去设置", (dialogInt, which) -> {
            // Opens the general system settings screen, not the app's own details page.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            dialogInt.dismiss();
        }).create().show();
    }

    private void retryRequest(Activity activity, String[] permissions, DialogInterface dialogInterface, int i)
    {
        requestPermissions(activity, permissions);
        dialogInterface.dismiss();
    }

    public static boolean isGrantResult(int grantResult)
    {
        return grantResult == PackageManager.PERMISSION_GRANTED;
    }
}
