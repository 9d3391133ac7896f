/*
 * Builds an xUtils RequestParams for each kind of request, copies the given map into it, sets
 * timeouts or download options, and starts the request through x.http(), which delivers the result
 * to the supplied callback. Get and post turn every value into text, while the upload and
 * parameterized download methods pass values through unchanged.
 */
package com.torlevex.musen.lvy.model.http

import org.xutils.common.Callback
import org.xutils.common.util.KeyValue
import org.xutils.http.RequestParams
import org.xutils.http.body.MultipartBody
import org.xutils.x

object XUtils {

    /**
     * 发送Get请求(可以发送不带参数get请求)
     * @param url 请求路由
     */
    fun <T> get(url:String?, map:Map<String, Any>, callback: Callback.CommonCallback<T>?){
        var params= RequestParams(url)
        map.forEach{
            params.addBodyParameter(it.key,"${it.value}")
        }
        x.http().get(params,callback)
    }

    /**
     * 发送POST请求（form提交参数）
     * @param url 请求路由
     * @param map 请求参数
     * @param callback 请求回调
     */
    fun <T> post(url:String?,map: MutableMap<String, Any?>,callback: Callback.CommonCallback<T>?){
        val params:RequestParams= RequestParams(url)
        map.forEach {
            // A null value becomes the text "null" through the string template.
            params.addBodyParameter(it.key,"${it.value}")
        }
        // Sets 30-second connect and read limits; every other method except upLoadFileList keeps
        // the library defaults.
        params.connectTimeout = 30 * 1000
        params.readTimeout = 30 * 1000
        x.http().post(params,callback)
    }

    /*普通文件上传*/
    fun <T> upLoadFile(url:String?, map:Map<String,Any>, callback: Callback.CommonCallback<T>?){
        var params= RequestParams(url)
        map.forEach {
            // Values are added as-is rather than converted to text.
            params.addParameter(it.key,it.value)
        }
        params.isMultipart=true
        x.http().post(params,callback)
    }

    /*多文件上传*/
    fun <T> upLoadFileList(url: String?, list:List<KeyValue>?, callback: Callback.CommonCallback<T>?){
        val params = RequestParams(url)
        // The whole list becomes one UTF-8 multipart body, and this upload gets 60-second limits.
        params.setRequestBody(MultipartBody(list,"UTF-8"))
        params.isMultipart=true
        params.connectTimeout = 60 * 1000
        params.readTimeout = 60 * 1000
        x.http().post(params, callback)
    }

    /*普通文件下载*/
    fun <T> downLoadFile(url:String?,filepath:String?, callback:Callback.ProgressCallback<T>){
        val params= RequestParams(url)
        // Auto-resume lets an interrupted download continue into the same saveFilePath.
        params.isAutoResume=true
        params.isCancelFast=true
        params.saveFilePath=filepath
        x.http().get(params,callback)
    }

    /*带参数文件下载*/
    fun <T> downLoadFile2(url: String?, filepath: String?, map: Map<String, Any>, callback: Callback.ProgressCallback<T>?){
        val params= RequestParams(url)
        map.forEach {
            params.addParameter(it.key,it.value)
        }
        params.isAutoResume=true
        params.isCancelFast=true
        params.saveFilePath=filepath
        // Unlike downLoadFile, this download is sent as a POST that carries the map parameters.
        x.http().post(params,callback)
    }
}
