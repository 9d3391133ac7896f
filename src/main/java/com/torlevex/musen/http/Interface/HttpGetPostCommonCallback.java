package com.torlevex.musen.http.Interface;

/**
 * Callback of every NetRequest call. HttpRequest calls onStart before sending, then exactly one of
 * onMessageRequest / onMessageCode, and onFinish last in every case.
 */
public interface HttpGetPostCommonCallback {

    /**
     * 请求开始（发送之前）
     */
    void onStart();

    /**
     * 请求成功：只传返回体里的 resobj（对象或数组为 JSON 文本，字符串原样）
     */
    void onMessageRequest(String data);

    /**
     * 服务端返回非成功 code，或网络错误
     */
    void onMessageCode(String code);

    /**
     * 请求结束（成功和失败都会回调）
     */
    void onFinish();
}
