/*
 * Wraps fastjson parsing of a JSON string, or of an org.json object or array, into one typed
 * object or a list. Every parse failure is turned into a printed stack trace plus a null object or
 * an empty list, so no exception reaches the caller.
 */
package com.torlevex.musen.lvy.model.http

import com.alibaba.fastjson.JSON
import org.json.JSONArray
import org.json.JSONObject

object FastJsonUtils {
    

    /**
     * 将json字符串转成实体类
     * @param jsonString
     * @param cls
     * @return
     */
    fun <T> getResult(jsonString: String?, cls: Class<T>?): T? {
        return try {
            JSON.parseObject(jsonString, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将json字符串JSONObject转成实体类
     * @param jsonObject
     * @param cls
     * @return
     */
    fun <T> getResult(jsonObject: JSONObject, cls: Class<T>?): T? {
        return try {
            // The org.json object is first serialized with toString and then parsed again by
            // fastjson.
            JSON.parseObject(jsonObject.toString(), cls)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将json字符串转成 List<t> 集合
     * @param jsonString
     * @param cls
     * @return
     */
    fun <t> getResultList(jsonString: String?, cls: Class<t>?): List<t?> {
        var list: List<t?> = ArrayList()
        try {
            // If parsing throws, the empty ArrayList assigned above is returned unchanged.
            list = JSON.parseArray(jsonString, cls)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * 将JSONArray 转成 List<t> 集合
     * @param jsonArray
     * @param cls
     * @return
     */
    fun <t> getResultList(jsonArray: JSONArray, cls: Class<t>?): List<t?> {
        var list: List<t?> = ArrayList()
        try {
            // Same fallback as above: a failed parse leaves the empty list in place.
            list = JSON.parseArray(jsonArray.toString(), cls)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
