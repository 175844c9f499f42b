package com.lanrino.fast.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SerializerUtils {

    /**
     * @param src 序列化对象
     * @Description: 对象转json字符串
     * @return java.lang.String
     */
    public static String toJson(Object src){
        // Null gives null rather than the JSON text "null".
        if(src == null){
            return null;
        }
        return new Gson().toJson(src);
    }

    /**
     * @param json a JSON string.
     * @param type 序列化类型
     * @Description: json字符串转list对象
     * @return java.util.List<T>
     */
    public static <T> java.util.List<T> fromJsonToList(String json,Class<T> type) {
        // Null or empty input gives null, not an empty list.
        if(json!= null && json.length()>0) {
            // Gson builds an ArrayList for a Collection type, which is why the result is a List.
            Type t = TypeToken.getParameterized(java.util.Collection.class, type).getType();
            return new Gson().fromJson(json, t);
        }else{
            return null;
        }
    }

    /**
     * @param json a JSON string.
     * @param type 序列化类型
     * @Description: json转对象
     * @return T
     */
    public static <T> T fromJson(String json,Class<T> type){
        if(json!= null && json.length()>0) {
            return new Gson().fromJson(json, type);
        }else{
            return null;
        }
    }

    /**
     * @param obj 克隆对象
     * @param type 序列化类型
     * @Description: 对象的深拷贝
     * @return T
     */
    public static <T> T  deepClone (T obj,Class<T> type){
        if(obj == null){
            return null;
        }
        // The copy is a JSON round trip, so only fields Gson serializes survive. Transient fields
        // come back at their defaults.
        return fromJson(toJson(obj),type);
    }

    /**
     * @param obj 克隆对象
     * @param type 序列化类型
     * @Description: 集合的深拷贝
     * @return java.util.List<T>
     */
    public static <T> java.util.List<T>  deepClone (java.util.Collection<T> obj,Class<T> type){
        if(obj == null){
            return null;
        }
        // Always returns a List, even when the source is a Set.
        return fromJsonToList(toJson(obj),type);
    }

}
