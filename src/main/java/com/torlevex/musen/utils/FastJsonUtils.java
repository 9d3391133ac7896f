/*
 * Wraps fastjson parsing of JSON text into typed beans, typed lists or lists of maps, and catches
 * every exception so the caller gets a fallback value. The org.json overloads go through
 * toString() and then take the string path. inputStream2String reads a whole stream into one
 * string.
 */
package com.torlevex.musen.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FastJsonUtils {
    /**
     * 从一个JSON 对象字符格式中得到一个java对象，失败时返回null
     */
    public static  <T> T getPerson(String jsonString, Class<T> clazz) {
        T person = null;
        try {
            person = JSON.parseObject(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return person;
    }

    /**
     * 从一个JSON 对象中得到一个java对象，失败时返回null
     */
    public static  <T> T getPerson(JSONObject jsonObject, Class<T> clazz) {
        T person = null;
        try {
            // A null jsonObject throws inside the try, so it also ends in the null result.
            person = JSON.parseObject(jsonObject.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return person;
    }
    
    /**
     * 从json格式的数组中得到一个List<java对象>的数组
     */

    public static <t> List<t> getPersonList(String jsonString, Class<t> clazz) {
        // This empty list is what a failed parse returns; a successful parse replaces it with the
        // list fastjson builds.
        List<t> personList = new ArrayList<t>();
        try {
            personList = JSON.parseArray(jsonString,clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return personList;
    }

    /**
     * 从json格式的数组中得到一个List<java对象>的数组
     */
    public static <t> List<t> getPersonList(JSONArray jsonArray, Class<t> clazz) {
        List<t> personList = new ArrayList<t>();
        try {
        	personList = JSON.parseArray(jsonArray.toString(),clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return personList;
    }
    
    /**
     * 把JsonString 转成 List<Map<String,Object>>
     */
    public static  <T> List<Map<String,Object>> getPersonListMap(String jsonString) {

    	List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
        try {
            // The anonymous subclass holds the full generic type List<Map<String,Object>>, which a
            // class literal cannot express, so fastjson builds maps for each element.
            TypeReference<List<Map<String,Object>>> type = 
                    new TypeReference<List<Map<String,Object>>>() {};
            list = JSON.parseObject(jsonString,type.getType());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }




    /**
     * 输入流转字符串
     */
	public static String inputStream2String(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuffer sb = new StringBuffer();
		String str = "";
		// readLine strips line breaks and none are added back, so "a\nb" becomes "ab". The reader
		// uses the platform default charset and is not closed here.
		while ((str = reader.readLine()) != null) {
			sb.append(str);
		}
		return sb.toString();

	}

}
