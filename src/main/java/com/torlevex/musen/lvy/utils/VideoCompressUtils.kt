/*
 * Compresses the first video of a picked list with VideoCompress's low preset. Progress and
 * failure go out over EventBus, and the output path goes to one registered callback. Callers
 * register with setMyCallback before startCompress and clear it with onDestroy. Every event posted
 * is the same lazily created ProgressEvent instance, mutated before each post.
 */
package com.torlevex.musen.lvy.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils
import com.vincent.videocompressor.VideoCompress
import com.torlevex.musen.lvy.afinal.StringConstants
import com.torlevex.musen.lvy.event.ProgressEvent
import java.io.File
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

object VideoCompressUtils {

    private var myCallback: MyCallback? = null
    private val successList = mutableListOf<LocalMedia>()
    private val compressEvent by lazy { ProgressEvent() }

    /**
     * 开始压缩
     */
    @JvmStatic
    fun startCompress(videoList: MutableList<LocalMedia>) {
        // An empty list does nothing: no event is posted and the callback is not called.
        if (videoList.size != 0) {
            val inPath: String
            val outPath: String
            // On Android Q and above, input is androidQToPath and output goes to the app's
            // external cache; below Q, input is path and output goes to COMPRESS_DIR. The output
            // keeps the input's name: "/x/v.mp4" becomes "<cache>/v.mp4".
            if (SdkVersionUtils.checkedAndroid_Q()) {
                inPath = videoList[0].androidQToPath
                outPath = PathUtils.getExternalAppCachePath() + File.separator +
                    MyFileUtils.fileName(inPath)
            } else {
                // The directory is created first so the compressor has somewhere to write.
                FileUtils.createOrExistsDir(StringConstants.COMPRESS_DIR)
                inPath = videoList[0].path
                outPath = StringConstants.COMPRESS_DIR + MyFileUtils.fileName(inPath)
            }
            VideoCompress.compressVideoLow(inPath, outPath,
                object : VideoCompress.CompressListener {
                    override fun onStart() {
                        LogUtils.e(
                            "compress",
                            "压缩前大小：${CustomUtils.formatFileSize(FileUtils.getLength(inPath))}"
                        )
                    }

                    override fun onSuccess() {
                        LogUtils.e(
                            "compress",
                            "压缩后大小：${CustomUtils.formatFileSize(FileUtils.getLength(outPath))}"
                        )
                        // If no callback is registered, or onDestroy cleared it, the output path
                        // is dropped.
                        myCallback?.finish(outPath)
                    }

                    override fun onFail() {
                        // 视频压缩失败
                        ToastUtils.showShort("视频压缩失败，请退出页面后重试")
                        // Failure posts code 277 on the shared event; a subscriber holding the
                        // object sees later mutations.
                        EventBus.getDefault().post(compressEvent.apply {
                            code = 277
                        })
                    }

                    override fun onProgress(percent: Float) {
                        val progress = percent.toInt()
                        // The percent is truncated before the range check: 42.9 posts 42 with code
                        // 276. Values outside 0..100 are not posted.
                        if (progress in 0..100) {
                            EventBus.getDefault().post(compressEvent.apply {
                                code = 276
                                this.progress = progress
                            })
                        }
                    }
                })
        }
    }

    @JvmStatic
    fun setMyCallback(callback: MyCallback?) {
        // Only one callback is held; a new registration replaces the previous one.
        myCallback = callback
    }

    @JvmStatic
    fun onDestroy() {
        // The destroyed screen's callback is let go.
        myCallback = null
    }

    interface MyCallback {
        fun finish(compressPath: String)
    }
}
