/*
 * Uploads one local file to a storage bucket through the Alibaba Cloud OSS Android SDK and reports
 * the outcome through the nested listener interface. A caller creates the object and calls
 * OSSupload with the object key, the local file path and a listener. The request goes to the
 * shared client held in MyApp.oss, which returns at once and later calls either onSuccess or
 * onFailure. On success the listener gets a URL built from the configured server prefix, the
 * bucket name and the object key; on failure it gets OSSerror once the details are logged.
 */
package com.torlevex.musen.utils;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.torlevex.musen.app.MyApp;

public class OSSUtils {
    private OSScallbackListener listener;
    private String osspath; //上传文件在oss服务器的路径地址
    private String loactionfilePath; //上传文件本地路径
    /**
     * Handle of the most recent upload; each call to OSSupload replaces it.
     */
    OSSAsyncTask  task;

    public OSSUtils() {
    }

    /**
     * 说明:上传数据
     *
     * @param name     文件在oss服务器名称
     * @param filePath 文件本地路径
     */
    public void OSSupload(final String name, final String filePath, final OSScallbackListener listener) {
        this.listener = listener;
        Log.e("name",name + ":" + filePath);
        // The request names the bucket, the object key to store under and the local path the SDK
        // reads the file from.
        PutObjectRequest put = new PutObjectRequest("example-bucket", name, filePath);

// 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Progress is not reported: the callback body is empty.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });

        // The call does not wait for the upload; the result arrives later through the callback
        // object.
        task = MyApp.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                listener.OSSsuccess(com.torlevex.musen.config.BuildConfig.SERVER + "example-bucket/" + request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // Either exception may be null, so each is checked on its own before its details
                // are used.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());

                }
                // Reached for both local and service failures, after any logging above.
                listener.OSSerror();
            }
        });
    }


    public interface OSScallbackListener {
        /**
         * 成功
         *
         * @param filepath
         */
        void OSSsuccess(String filepath);

        /**
         * 错误
         */
        void OSSerror();
    }
}
