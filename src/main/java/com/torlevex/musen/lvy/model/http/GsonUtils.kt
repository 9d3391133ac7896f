/*
 * Parses JSON with one shared, lazily created Gson instance, either into a single object or
 * element by element into a mutable list.
 */
package com.torlevex.musen.lvy.model.http

import com.google.gson.Gson
import com.google.gson.JsonParser

object GsonUtils {
    private val gson: Gson by lazy { Gson() }
    /**
     * json格式转成实体类对象
     * @param jsonData
     * @param cls
     * @return
     */
    @JvmStatic
    fun <T>getResult(jsonData:String?,cls:Class<T>?):T?{
        // Parse errors are not caught here and reach the caller.
        return gson.fromJson(jsonData,cls)
    }
    /**
     * json格式转成实体类对象List
     * @param jsonData
     * @param cls
     * @return
     */
    fun <T>getResultList(jsonData:String?,cls:Class<T>?):MutableList<T>{
        var list=ArrayList<T>()
        try {
            val jelement = JsonParser.parseString(jsonData)
            val jsonArray = jelement.asJsonArray
            // Elements parsed before a failing one stay in the list: if the third of five fails,
            // the first two are returned.
            for(j in jsonArray){
                list.add(gson.fromJson(j,cls))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return list
    }

}
