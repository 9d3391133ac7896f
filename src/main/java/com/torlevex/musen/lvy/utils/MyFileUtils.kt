/*
 * Maps a download URL to a local file name and checks whether that file, or a ".tmp" file beside
 * it, exists in a directory picked by a numeric type. It also resolves the app's external "myFile"
 * directory and asks the media scanner to index files. fileName is the shared first step: every
 * existence check and fileNameNoSuffix start from the text after the last "/".
 */
package com.torlevex.musen.lvy.utils

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.torlevex.musen.app.MyApp
import com.torlevex.musen.lvy.afinal.StringConstants
import java.io.File
import kotlin.jvm.JvmStatic

object MyFileUtils {
    @JvmStatic
    fun fileExists(fileUrl: String, fileType: Int): Boolean {
        val fileName = fileName(fileUrl)
        // Types 1 and 4 and any unknown value map to FILE_DIR, 2 to PHOTO_DIR, 3 to APK_DIR and 5
        // to AUDIO_DIR. The name is appended directly to the directory string.
        val path = when (fileType) {
            1 -> StringConstants.FILE_DIR
            2 -> StringConstants.PHOTO_DIR
            3 -> StringConstants.APK_DIR
            4 -> StringConstants.FILE_DIR
            5 -> StringConstants.AUDIO_DIR
            else -> StringConstants.FILE_DIR
        }
        return FileUtils.isFileExists(path + fileName)
    }

    fun fileIsDownloading(fileUrl: String, fileType: Int): Boolean {
        val fileName = fileName(fileUrl)
        val path = when (fileType) {
            1 -> StringConstants.FILE_DIR
            2 -> StringConstants.PHOTO_DIR
            3 -> StringConstants.APK_DIR
            4 -> StringConstants.FILE_DIR
            5 -> StringConstants.AUDIO_DIR
            else -> StringConstants.FILE_DIR
        }
        return FileUtils.isFileExists("$path$fileName.tmp")
    }

    /**
     * 文件名称
     */
    @JvmStatic
    fun fileName(fileUrl: String?): String {
        // A null, empty or whitespace-only URL gives an empty name.
        return if (fileUrl.isNullOrBlank()) {
            ""
        } else {
            // With no "/", the index is -1 and the whole string is kept. "a/b/c.mp3" gives
            // "c.mp3", and a trailing "/" gives "".
            val index = fileUrl.lastIndexOf("/")
            fileUrl.substring(index + 1)
        }
    }

    /**
     * 文件是否存在
     */
    fun fileExistsSuffix(fileUrl: String): Boolean {
        // ".pdf" is always appended, even when the name already has an extension: "x/report.doc"
        // checks "report.doc.pdf".
        val fileName = fileName(fileUrl) + ".pdf"
        return FileUtils.isFileExists(getMyFileDir() + fileName)
    }

    /**
     * 文件名称-去掉后缀
     */
    fun fileNameNoSuffix(fileUrl: String): String {
        val fileName = fileName(fileUrl)
        // With a dot, the name before the last dot is lowercased: "x/Doc.PDF" gives "doc". Without
        // a dot, the file name is returned unchanged.
        if (fileName.contains(".")) {
            val indexOf = fileName.lastIndexOf(".")
            val subSequence = fileName.substring(0, indexOf)
            return subSequence.lowercase()
        }
        return fileName
    }

    fun getMyFileDir(): String {
        // getExternalFilesDir returns null when external storage is unavailable, and !! then
        // throws. The trailing "/" lets callers append a bare name.
        return MyApp.getInstance().getExternalFilesDir("myFile")!!.absolutePath + "/"
    }

    /**
     * 扫描文件
     */
    fun scanFile(context: Context, filePath: String) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(filePath))
        context.sendBroadcast(intent)
    }

    fun addMediaStore(context: Context, targetFile: File, filePath: String) {
        // The completion callback only logs the scanned path and its content URI.
        MediaScannerConnection.scanFile(
                context,
                arrayOf(filePath),
                arrayOf("image/png", "image/jpg")
        ) { path, uri -> LogUtils.e("path=$path\nuri=$uri") }
    }
}
