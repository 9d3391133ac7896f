// Stand-in for small-video-record2 (not served): records through the platform camera app, then opens the "over" activity.
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The library's own ffmpeg recorder is not rebuilt. This activity asks the camera app for a
 * video, copies it into JianXiCamera's folder, takes a JPEG screenshot from it, starts the over
 * activity with {@link #VIDEO_URI} (the video's path) and {@link #VIDEO_SCREENSHOT} (the
 * screenshot's path; absent when no frame could be read), and finishes. A cancelled or failed
 * recording just finishes.
 */
public class MediaRecorderActivity extends Activity {

    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    public static final String VIDEO_URI = "video_uri";
    public static final String VIDEO_SCREENSHOT = "video_screenshot";

    private static final int REQUEST_CAPTURE = 1;

    public static void goSmallVideoRecorder(Activity activity, String overActivityName, MediaRecorderConfig config) {
        activity.startActivity(new Intent(activity, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overActivityName)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }

    private MediaRecorderConfig config() {
        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        return config != null ? config : new MediaRecorderConfig.Buidler().build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, config().getRecordTimeMax() / 1000));
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        final Uri recorded = data.getData();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File video = keep(recorded);
                final File screenshot = video == null ? null : screenshot(video, config().getCaptureThumbnailsTime());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (video != null) {
                            openOverActivity(video, screenshot);
                        }
                        finish();
                    }
                });
            }
        }, "MediaRecorderActivity").start();
    }

    private File folder() {
        String path = JianXiCamera.getVideoCachePath();
        File folder = path != null ? new File(path) : getCacheDir();
        folder.mkdirs();
        return folder;
    }

    /** Copies the camera app's video into the recording folder; null when it cannot be read. */
    private File keep(Uri recorded) {
        File video = new File(folder(), System.currentTimeMillis() + ".mp4");
        try (InputStream in = getContentResolver().openInputStream(recorded);
             OutputStream out = new FileOutputStream(video)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return video;
        } catch (IOException | SecurityException e) {
            video.delete();
            return null;
        }
    }

    private static File screenshot(File video, int seconds) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            Bitmap frame = retriever.getFrameAtTime(seconds * 1000000L);
            if (frame == null) {
                return null;
            }
            File jpeg = new File(video.getPath().replaceFirst("\\.mp4$", ".jpg"));
            try (OutputStream out = new FileOutputStream(jpeg)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return jpeg;
        } catch (RuntimeException | IOException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing left to free
            }
        }
    }

    private void openOverActivity(File video, File screenshot) {
        String over = getIntent().getStringExtra(OVER_ACTIVITY_NAME);
        if (over == null) {
            return;
        }
        Intent intent = new Intent().setClassName(this, over)
                .putExtra(VIDEO_URI, video.getPath());
        if (screenshot != null) {
            intent.putExtra(VIDEO_SCREENSHOT, screenshot.getPath());
        }
        startActivity(intent);
    }
}
