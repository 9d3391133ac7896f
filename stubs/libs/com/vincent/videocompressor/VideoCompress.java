// Stand-in for VideoCompressor (not served): "compresses" by copying the file, with progress.
package com.vincent.videocompressor;

public final class VideoCompress {

    private VideoCompress() {
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /** Starts at once and returns the running task. */
    public static VideoCompressTask compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        VideoCompressTask task = new VideoCompressTask(srcPath, destPath, listener);
        task.start();
        return task;
    }
}
