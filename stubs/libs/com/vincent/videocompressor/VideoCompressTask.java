// Stand-in for VideoCompressor (not served): a background copy of src to dst that reports like a compression.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Real transcoding (MediaCodec re-encoding at a lower bitrate) is not rebuilt: the output is a
 * byte copy of the input. Every listener call arrives on the main thread: onStart, onProgress
 * with 0..100, then onSuccess, or onFail when the copy fails.
 */
public class VideoCompressTask extends Thread {

    private static final int CHUNK = 64 * 1024;

    private final String srcPath;
    private final String destPath;
    private final VideoCompress.CompressListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    VideoCompressTask(String srcPath, String destPath, VideoCompress.CompressListener listener) {
        super("VideoCompressTask");
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.listener = listener;
    }

    @Override
    public void run() {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        final boolean ok = copy();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        });
    }

    private boolean copy() {
        File src = new File(srcPath);
        long total = src.length();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[CHUNK];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                final int percent = total > 0 ? (int) (done * 100 / total) : 100;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(percent);
                        }
                    });
                }
            }
            return true;
        } catch (IOException e) {
            new File(destPath).delete();
            return false;
        }
    }
}
