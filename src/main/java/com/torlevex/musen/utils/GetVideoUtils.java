/*
 * Reads the first frame of a local video into a Bitmap through MediaMetadataRetriever, and returns
 * null instead of throwing.
 */
package com.torlevex.musen.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class GetVideoUtils {

    /**
     * 说明:获取本地视频的第一帧，失败返回null
     *
     * @param filePath 视频本地路径
     */
    public static Bitmap getLocalVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure, such as a bad path or an unreadable file, is printed and leaves bitmap
            // null. Release runs in finally, so the retriever is freed either way.
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
