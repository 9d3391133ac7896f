/*
 * Checks for the camera permission through EasyPermissions and, when it is missing, starts a
 * runtime request; a second method opens the app-settings dialog. Both use RC_SD_PERM, so the
 * calling activity can match either result to this code.
 */
package com.torlevex.musen.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限申请
 */
public class PermissionUtil {

    public final static int RC_SD_PERM = 123;

    public static boolean checkPermission(Activity context){
        // Before API 23 permissions are granted at install time, so no check or request is needed.
        if(Build.VERSION.SDK_INT<23){
            return true;
        }
        String[] perms = {Manifest.permission.CAMERA};
        boolean bool=true;

        if (EasyPermissions.hasPermissions(context, perms)) {

        }else {
            bool=false;
            // The request is asynchronous; false means the user's answer arrives later through the
            // activity's permission result callback.
            EasyPermissions.requestPermissions(context, "需要打开相应权限！", RC_SD_PERM, perms);
        }
        return bool;
    }

    /**
     * 获取权限回调
     *
     * @param context
     * @param tipInfo
     */
    public static void showPermissionDialog(Activity context,String tipInfo){
        new AppSettingsDialog.Builder(context,tipInfo)
                .setTitle("应用必须权限")
                .setPositiveButton("设置")
                .setNegativeButton("取消")
                .setRequestCode(RC_SD_PERM)
                .build().show();
    }
}
