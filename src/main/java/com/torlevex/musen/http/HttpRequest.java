/*
 * Wraps xUtils POSTs for the Java screens. Both send methods call onStart, then post params with
 * an EnvelopeCallback that parses the reply as a JSON envelope. Code "40000" passes resobj to
 * onMessageRequest; any other code, a missing code or an unreadable body goes to onMessageCode. A
 * network error shows a toast chosen from the exception message and also ends in onMessageCode.
 * onFinish comes from xUtils' onFinished.
 */
package com.torlevex.musen.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Sends one NetRequest call with xUtils and unwraps the server envelope
 * {"code":"40000","resobj":...}. Only "40000" is success.
 */
public class HttpRequest {

    /**
     * 请求成功的 code
     */
    public static final String SUCCESS_CODE = "40000";

    private Context mContext;

    public HttpRequest(Context context) {
        this.mContext = context;
    }

    /**
     * 表单 POST
     */
    public void HttpPOST(RequestParams params, HttpGetPostCommonCallback callback) {
        callback.onStart();
        x.http().post(params, new EnvelopeCallback(callback));
    }

    /**
     * 文件上传（multipart POST），文件已作为 File 参数放进 params
     */
    public void UploadFile(RequestParams params, HttpGetPostCommonCallback callback) {
        // Multipart has to be set before posting, so File params are sent as parts instead of form
        // fields.
        params.setMultipart(true);
        callback.onStart();
        x.http().post(params, new EnvelopeCallback(callback));
    }

    private static class EnvelopeCallback implements Callback.CommonCallback<String> {

        private final HttpGetPostCommonCallback callback;

        EnvelopeCallback(HttpGetPostCommonCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(String result) {
            // An unreadable body counts as a failure with a null code.
            JSONObject envelope = null;
            try {
                envelope = JSON.parseObject(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing "code" field also yields null, which never equals the success code.
            String code = envelope == null ? null : envelope.getString("code");
            // Calling equals on the constant keeps a null code from throwing.
            if (SUCCESS_CODE.equals(code)) {
                // getString gives a nested object or array as its JSON text and a string as is.
                callback.onMessageRequest(envelope.getString("resobj"));
            } else {
                callback.onMessageCode(code);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // A toast appears only when the exception has a message, but onMessageCode runs either
            // way, possibly with null. For example, "connect timeout" shows the timeout toast, and
            // "404 Not Found" shows the server-interface toast.
            String str = ex.getMessage();
            if (str != null) {
                //根据异常返回提示用户
                if (str.contains("timeout") || str.contains("Failed to connect to") || str.contains("Internal Server Error")) {
                    ToastUtils.showShort("网络请求超时");
                } else if (str.contains("Not Found")) {
                    ToastUtils.showShort("服务端接口异常，请联系管理员");
                } else {
                    ToastUtils.showShort(str);
                }
            }
            callback.onMessageCode(str);
        }

        /**
         * A cancelled request reaches neither onMessageRequest nor onMessageCode.
         */
        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
            callback.onFinish();
        }
    }
}
