/*
 * Static shortcuts over one Gson instance, created lazily and shared by every method, that turn
 * JSON into objects or lists and turn objects or maps into JSON.
 */
package me.www.mepai.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 使用Gson解析json的快捷类
 */
public class GsonHelp {
    private static Gson gson;

    public static <T> T getJsonData(String json, Class<T> cls) throws Exception {
        if (null == gson) {
            gson = new Gson();
        }
        // Parse errors reach the caller as thrown exceptions.
        return gson.fromJson(json, cls);
    }

    public static <T> List<T> getJsonListData(String json, TypeToken<List<T>> type) {
        try {
            if (null == gson) {
                gson = new Gson();
            }
            // The TypeToken keeps the element type that erasure would drop, so elements come back
            // as T rather than as generic maps.
            return gson.fromJson(json, type.getType());

        }catch (Exception e){
            // Unlike the other methods, a failure here is printed and becomes a null return.
            e.printStackTrace();
        }
        return null;
    }


    public static String toJson(Map<String, String> map){
        if (null == gson) {
            gson = new Gson();
        }
        return gson.toJson(map);
    }

    public static <T> T getJsonData(String json, Type typeOfT) throws Exception {
        if (null == gson) {
            gson = new Gson();
        }
        return gson.fromJson(json, typeOfT);
    }

    public static String  toJson(Object obj){
        if (null == gson) {
            gson = new Gson();
        }
        return gson.toJson(obj);
    }



}
