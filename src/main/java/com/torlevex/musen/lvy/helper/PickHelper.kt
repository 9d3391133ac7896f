/*
 * Wraps PictureSelector launches behind runtime permission requests. Each public method asks
 * XXPermissions for storage and camera, plus microphone for the video methods. It opens the picker
 * or camera only when every requested permission is granted; otherwise it may show a settings
 * dialog through PermissionUtils. Nothing is returned here: forResult(requestCode) delivers the
 * chosen media to the onActivityResult of the activity or fragment passed to
 * PictureSelector.create, so callers must handle the same requestCode there. No state is kept
 * between calls.
 */
package com.torlevex.musen.lvy.helper

import android.app.Activity
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.CustomCameraView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.torlevex.musen.lvy.afinal.StringConstants
import com.torlevex.musen.lvy.utils.GlideEngineUtils
import com.torlevex.musen.lvy.utils.PermissionUtils
import kotlin.jvm.JvmStatic

/**
 *   activity 选择图片
 */
object PickHelper {

    /**
     * Opens the image gallery from an activity for exactly one picture, with a camera tile,
     * preview, no cropping, and compression on with a minimumCompressSize of 200.
     */
    @JvmStatic
    fun selectPic(activity: Activity, requestCode: Int) {
        XXPermissions.with(activity)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .permission("android.permission.CAMERA")
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                    // Only the all-granted case opens the gallery. If some permissions were
                    // granted and others refused, this callback does nothing.
                    if (all) {
                        // 进入相册
                        PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngineUtils.getInstance())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isEnableCrop(false)
                            .isCompress(true)
                            .minimumCompressSize(200)
                            .forResult(requestCode)
                    }
                }

                // never is true when a refused permission can no longer be asked for through the
                // system dialog, so the user has to be sent to settings; a plain refusal with
                // never false shows nothing.
                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    if (never) {
                        // Checks run in order, storage then camera, and only the first match shows
                        // a dialog. That dialog receives the whole denied list, so one dialog
                        // covers both when both were refused. Example: denied = [CAMERA] skips the
                        // storage check and shows the camera label.
                        if (denied.contains("android.permission.MANAGE_EXTERNAL_STORAGE"))
                            PermissionUtils.permissionDialog(activity, denied, "读写手机存储")
                        else if (denied.contains("android.permission.CAMERA"))
                            PermissionUtils.permissionDialog(activity, denied, "相机")
                    }
                }

            })
    }

    /**
     *   fragment 选择图片
     *
     * @param requestCode
     * @param picList 选中的图片
     * @param maxSelectNum 可选的最大图片数
     * @param crop 是否裁剪
     * @param cropX 裁剪x比例
     * @param cropY 裁剪Y比例
     */
    @JvmStatic
    fun selectPic(
        activity: Activity, fragment: Fragment, requestCode: Int,
        picList: List<LocalMedia>? = null,
        maxSelectNum: Int = 1, crop: Boolean = false, cropX: Int = 1, cropY: Int = 1
    ) {
        // Permissions are requested through the activity, but the picker below is created from the
        // fragment, so the result reaches the fragment's onActivityResult rather than the
        // activity's.
        XXPermissions.with(activity)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .permission("android.permission.CAMERA")
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                    // MULTIPLE mode lets up to maxSelectNum images be picked; with the default of
                    // 1 it still allows only one. A non-null picList is passed as already selected
                    // media, so earlier choices stay checked. withAspectRatio(cropX, cropY) sets
                    // the crop frame ratio used when crop is true; the defaults 1 and 1 give a
                    // square.
                    if (all) {
                        // 进入相册
                        PictureSelector.create(fragment)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngineUtils.getInstance())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(maxSelectNum)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isEnableCrop(crop)
                            .isCompress(true)
                            .withAspectRatio(cropX, cropY)
                            .minimumCompressSize(200)
                            .selectionData(picList)
                            .forResult(requestCode)
                    }
                }

                // Same denial handling as the activity variant: storage is checked before camera,
                // and at most one dialog appears.
                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    if (never) {
                        if (denied.contains("android.permission.MANAGE_EXTERNAL_STORAGE"))
                            PermissionUtils.permissionDialog(activity, denied, "读写手机存储")
                        else if (denied.contains("android.permission.CAMERA"))
                            PermissionUtils.permissionDialog(activity, denied, "相机")
                    }
                }

            })
    }

    /**
     *   从相册选择视频
     *
     * @param requestCode
     */
    @JvmStatic
    fun selectVideo(activity: Activity, requestCode: Int) {
        // Adds RECORD_AUDIO because the camera entry in this gallery records video with sound.
        XXPermissions.with(activity)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .permission("android.permission.CAMERA")
            .permission("android.permission.RECORD_AUDIO")
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                    // Opens the video gallery with a camera tile. isUseCustomCamera(false) selects
                    // the system camera, and recordings go to StringConstants.record_video_path.
                    // videoMaxSecond(60) and recordVideoSecond(60) set a 60-second limit for
                    // picked and for recorded clips.
                    if (all) {
                        // 进入相册
                        PictureSelector.create(activity)
                            .openGallery(PictureMimeType.ofVideo())
                            .isUseCustomCamera(false)
                            .setOutputCameraPath(StringConstants.record_video_path)
                            .setButtonFeatures(CustomCameraView.BUTTON_STATE_ONLY_RECORDER)
                            .imageEngine(GlideEngineUtils.getInstance())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .isPreviewVideo(true)
                            .isCamera(true)
                            .videoMaxSecond(60)
                            .recordVideoSecond(60)
                            .forResult(requestCode)
                    }
                }

                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    if (never) {
                        // Three-way check in order: storage, camera, microphone. Example: denied =
                        // [RECORD_AUDIO, CAMERA] matches camera first, and that one dialog is
                        // given both entries.
                        if (denied.contains("android.permission.MANAGE_EXTERNAL_STORAGE"))
                            PermissionUtils.permissionDialog(activity, denied, "读写手机存储")
                        else if (denied.contains("android.permission.CAMERA"))
                            PermissionUtils.permissionDialog(activity, denied, "相机")
                        else if (denied.contains("android.permission.RECORD_AUDIO"))
                            PermissionUtils.permissionDialog(activity, denied, "麦克风")
                    }
                }

            })
    }

    /**
     *   录制视频
     *
     * @param requestCode
     */
    @JvmStatic
    fun recordVideo(activity: Activity, requestCode: Int) {
        XXPermissions.with(activity)
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .permission("android.permission.CAMERA")
            .permission("android.permission.RECORD_AUDIO")
            .request(object : OnPermission {
                override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                    // openCamera skips the gallery and starts the video camera directly. The
                    // result is one recorded clip of at most 60 seconds, saved under
                    // record_video_path.
                    if (all) {
                        // 直接进入拍摄
                        PictureSelector.create(activity)
                            .openCamera(PictureMimeType.ofVideo())
                            .isUseCustomCamera(false)
                            .setOutputCameraPath(StringConstants.record_video_path)
                            .setButtonFeatures(CustomCameraView.BUTTON_STATE_ONLY_RECORDER)
                            .imageEngine(GlideEngineUtils.getInstance())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(3)
                            .videoMaxSecond(60)
                            .recordVideoSecond(60)
                            .forResult(requestCode)
                    }
                }

                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    // Same ordered check as selectVideo; with never false, a refusal shows no
                    // dialog.
                    if (never) {
                        if (denied.contains("android.permission.MANAGE_EXTERNAL_STORAGE"))
                            PermissionUtils.permissionDialog(activity, denied, "读写手机存储")
                        else if (denied.contains("android.permission.CAMERA"))
                            PermissionUtils.permissionDialog(activity, denied, "相机")
                        else if (denied.contains("android.permission.RECORD_AUDIO"))
                            PermissionUtils.permissionDialog(activity, denied, "麦克风")
                    }
                }

            })
    }
}
