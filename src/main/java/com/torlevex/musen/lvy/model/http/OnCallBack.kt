/*
 * Declares callbacks for request outcomes; only _onSuccess must be implemented, and the others
 * default to doing nothing.
 */
package com.torlevex.musen.lvy.model.http

interface OnCallBack {
    
    /**
     * 成功时的回调
     */
    fun _onSuccess(result:String?)

    /**
     * 数据解析成功但是请求不成功的回调
     */
    open fun _onSuccessOther(code:String?,msg:String?){}

    /**
     * 失败时的回调
     */
    open fun _onError(ex: Throwable){}

    /**
     * 结束时的回调（成功和失败都会回调）
     */
    open fun _onFinished(){}

    /**
     * 下载中的回调
     */
    open fun _downloadProgress(total: Long,    //文件总长度
                          current: Long //下载进度
                          ){}
}
