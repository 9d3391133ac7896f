/*
 * Stores strings in the private preferences file Xunjian_data by Java-serializing each one and
 * Base64-encoding the bytes, and reads them back by reversing both steps. put writes synchronously
 * with commit. get returns the default's string form when the key is absent or empty. remove keeps
 * the key but stores an empty string, which get treats the same as absent.
 */
package com.torlevex.musen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

public class SharedPreferenceUtils {
    public static final String FILE_NAME = "Xunjian_data";

    public static void put(Context context, String key, String string) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(string);
            // 将对象放到OutputStream中
            // 将对象转换成byte数组，并将其进行base64编码
            String objectStr = new String(Base64.encodeBase64(baos.toByteArray()));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, objectStr);
            // commit blocks until the write finishes; if serialization throws an IOException
            // nothing is stored and the caller is not told.
            editor.commit();
        } catch (IOException e) {
        }
    }

    /*** 从SharedPreferences中取出数据* @param key* @param defaultObject* @return*/
    public static String get(Context context, String key, Object defaultObject) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String personBase64 = sharedPreferences.getString(key, "");
        if (!TextUtils.isEmpty(personBase64)) {
            // Reverses the encoding done in put, giving the serialized bytes back.
            byte[] base64Bytes = Base64.decodeBase64(personBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                try {
                    // If decoding or deserializing fails, personBase64 still holds the raw stored
                    // text, and that is what gets returned.
                    personBase64 = (String) ois.readObject();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 解析失败时返回原始的存储值
            return personBase64;
        }

        // For example get(ctx, "k", 5) with nothing stored returns "5"; a null default returns
        // null.
        return defaultObject == null ? null : defaultObject.toString();
    }

    /*** 清除保存的数据 remove* @param context* @param key*/
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // An empty string makes later get calls fall through to the default value.
        editor.putString(key, "");
        editor.commit();
    }
}
