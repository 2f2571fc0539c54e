/*
 * Stores a list in the private "cache_data" SharedPreferences file as one JSON array string under
 * a key the caller gives, and reads it back. putCacheList chooses how to build the array from the
 * runtime class of the first element. Boxed primitives and String are added as JSON primitives,
 * and any other type is turned into a JSON tree by Gson. getCacheList parses the string and has
 * Gson convert each element to the requested class, and removeCache deletes the key.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用SP缓存list
 */
public class ListCache {
    /**
     * 存
     */
    public static <T> boolean putCacheList(Context context, String name, List<T> list) {
        boolean flag = true;
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("cache_data", Context.MODE_PRIVATE);
        // Only the first element's simple class name picks the branch for every item, so the list
        // needs at least one element. In a primitive branch a mixed list throws
        // ClassCastException, which the catch turns into a false return.
        String typeName = list.get(0).getClass().getSimpleName();// 获取传入的参数类型
        SharedPreferences.Editor editor = sp.edit();

        JsonArray json = new JsonArray();

        try {
            switch (typeName) {//将不同类型区分开
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        Boolean b = (Boolean) list.get(i);
                        json.add(b);
                    }
                    break;
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        Long b = (Long) list.get(i);
                        json.add(b);
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        Float b = (Float) list.get(i);
                        json.add(b);
                    }
                    break;
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        String b = (String) list.get(i);
                        json.add(b);
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        Integer b = (Integer) list.get(i);
                        json.add(b);
                    }
                    break;
                // Any other simple name, such as a bean class, goes through Gson.toJsonTree, so
                // each element becomes a JSON object of its fields.
                default: //如果是其它类型,默认为json 传入的类必须是实体类
                    Gson gson = new Gson();// 打开Gson
                    for (int i = 0; i < list.size(); i++) {
                        T t;
                        t = list.get(i);
                        json.add(gson.toJsonTree(t));
                    }
                    break;
            }
            editor.putString(name, json.toString());//json转化为string保存
        } catch (Exception e) {
            // On failure nothing was put, so the apply below commits no change; false tells the
            // caller that the save did not happen.
            flag = false;
            e.printStackTrace();
        }

        editor.apply();
        return flag;
    }

    /**
     * 取
     */
    public static <T> List<T> getCacheList(Context context, String name, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("cache_data", Context.MODE_PRIVATE);

        String listStr = sp.getString(name, "");//获取数据
        // A missing key yields the default empty string, so an unsaved name returns an empty list
        // rather than null.
        if (listStr.equals("") || listStr.length() <= 0) {//判断数据是否存在
            return list;
        } else {
            Gson gson = new Gson();// 打开Gson
            JsonParser parser = new JsonParser();
            JsonArray Jarray = parser.parse(listStr).getAsJsonArray();
            for (JsonElement obj : Jarray) {
                // Each element is read back with the given class, so reading must use the type
                // that was saved; for example, a saved [1,2] read with Integer.class gives 1 and
                // 2.
                T t = gson.fromJson(obj, clazz);
                list.add(t);
            }
        }
        return list;
    }

    /**
     * 移除缓存
     */
    public static void removeCache(Context context,String key){
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("cache_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key,null);
        edit.remove(key);
        edit.apply();
    }
}
