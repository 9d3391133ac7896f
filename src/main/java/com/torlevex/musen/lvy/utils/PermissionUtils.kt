/*
 * Checks runtime permission state, requests a fixed set of permissions through XXPermissions, and
 * shows dialogs that send the user to system settings. The CAMERA, READ and AUDIO arrays are
 * inputs for lacksPermissions. cameraDialog, readDialog and audioDialog share one flow: show a
 * message naming the app, and on confirm open this app's details page in system settings.
 * permissionDialog does the same through XPopup, handing the denied list to XXPermissions' own
 * settings screen.
 */
package com.torlevex.musen.lvy.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlin.jvm.JvmStatic

object PermissionUtils {

    @JvmField
    var CAMERA = arrayOf("android.permission.CAMERA")
    @JvmField
    var READ = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    )
    @JvmField
    var AUDIO = arrayOf("android.permission.RECORD_AUDIO")

    @JvmStatic
    fun lacksPermissions(mContexts: Context, permissions: Array<String>): Boolean {
        // Returns true at the first denied permission; an empty array gives false.
        for (permission in permissions) {
            if (lacksPermission(mContexts, permission)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    private fun lacksPermission(mContexts: Context, permission: String): Boolean {
        // Only a PERMISSION_DENIED result counts as lacking.
        return ContextCompat.checkSelfPermission(
                mContexts,
                permission
        ) == PackageManager.PERMISSION_DENIED
    }

    @JvmStatic
    fun cameraDialog(context: Context) {
        // The message asks for camera permission via the app manager; the confirm button is
        // labelled "go to settings".
        DialogUtils.showDialog(
                context,
                "需要相机权限才可使用此功能，打开应用管理找到${AppUtils.getAppName()}App，点击权限管理进行设置",
                okBtnText = "去设置"
        ).setMyCallback(object : DialogUtils.MyCallback {
            override fun okBtnClick() {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI built from the context's own package name makes settings open
                // this app's detail page.
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        })
    }

    @JvmStatic
    fun readDialog(context: Context) {
        // Same flow as cameraDialog, with a message about storage read/write permission.
        DialogUtils.showDialog(
                context,
                "需要内存卡读写权限才可使用此功能，打开应用管理找到${AppUtils.getAppName()}App，点击权限管理进行设置",
                okBtnText = "去设置"
        ).setMyCallback(object : DialogUtils.MyCallback {
            override fun okBtnClick() {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        })
    }

    @JvmStatic
    fun audioDialog(context: Context) {
        // Same flow as cameraDialog, with a message about recording permission.
        DialogUtils.showDialog(
                context,
                "需要录音权限才可使用此功能，打开应用管理找到${AppUtils.getAppName()}App，点击权限管理进行设置",
                okBtnText = "去设置"
        ).setMyCallback(object : DialogUtils.MyCallback {
            override fun okBtnClick() {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivity(intent)
            }
        })
    }

    /**
     * 申请权限
     */
    @JvmStatic fun applyPermission(activity: Activity) {
        // All four permissions are requested in one call. Results are only logged and nothing is
        // returned, so the grant state must be read again through lacksPermissions.
        XXPermissions.with(activity)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .permission("android.permission.RECORD_AUDIO")
                .permission("android.permission.READ_PHONE_STATE")
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
                        // isAll is true only when every requested permission was granted; a
                        // partial grant logs nothing.
                        if (isAll) {
                            LogUtils.e("所有权限通过")
                        }
                    }

                    override fun noPermission(denied: MutableList<String>, quick: Boolean) {
                        // quick being true is logged as a permanent denial needing a manual grant;
                        // otherwise a plain failure is logged.
                        if (quick) {
                            LogUtils.e("被永久拒绝授权，请手动授予" + denied.toString() + "权限")
                        } else {
                            LogUtils.e("获取" + denied.toString() + "权限失败")
                        }
                    }
                })
    }

    /**
     * permissionName defaults to "camera" and is placed into the message text; denied is passed
     * unchanged to startPermissionActivity.
     */
    fun permissionDialog(context: Context, denied: List<String>?, permissionName: String = "相机") {
        // isDestroyOnDismiss(true) frees the popup once it is closed. The title is empty, the
        // buttons read "cancel" and "OK", and only OK has a listener.
        XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asConfirm(
                        "",
                        "需要${permissionName}权限才可使用此功能，打开应用管理找到${AppUtils.getAppName()}App，点击权限管理进行设置",
                        "取消",
                        "确定",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                XXPermissions.startPermissionActivity(context, denied)
                            }
                        }, null, false
                )
                .show()
    }
}
