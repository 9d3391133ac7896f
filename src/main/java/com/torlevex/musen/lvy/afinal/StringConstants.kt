package com.torlevex.musen.lvy.afinal

import com.torlevex.musen.app.MyApp

/**
 * Local directories. Read as static fields, so they are computed when the class is first used,
 * after MyApp.onCreate has set MyApp.context. The ones ending in "/" take a file name appended.
 */
object StringConstants {
    private val cacheDir: String = (MyApp.context.externalCacheDir ?: MyApp.context.cacheDir).absolutePath
    private val filesDir: String = (MyApp.context.getExternalFilesDir(null) ?: MyApp.context.filesDir).absolutePath

    //录制视频存储路径
    @JvmField
    val record_video_path = "$cacheDir/record_video"

    //压缩后的视频
    @JvmField
    val COMPRESS_DIR = "$cacheDir/compress/"

    @JvmField
    val FILE_DIR = "$filesDir/file/"

    @JvmField
    val PHOTO_DIR = "$filesDir/photo/"

    @JvmField
    val APK_DIR = "$filesDir/apk/"

    @JvmField
    val AUDIO_DIR = "$filesDir/audio/"
}
