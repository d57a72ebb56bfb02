/*
 * Wraps one private SharedPreferences file in which every value is stored as a string. Parsing
 * helpers turn those strings into ints and booleans. Each write goes through the shared editor and
 * is applied asynchronously, and the count and appopen counters use fixed keys.
 */
package com.pelsara.learnmarketing.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class SessionManager {
    private Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    public static SessionManager sessionManager;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("axnxnxg", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setString(String key,String value){
        editor.putString(key,value);
        editor.apply();
    }

    public int getInteger(String key){
        // A missing key reads as 0; stored text that is not an integer throws
        // NumberFormatException, and getCount and getOpenApp behave the same way.
        return Integer.parseInt(preferences.getString(key,"0"));
    }

    public String getString(String key, @NonNull String defaultValue) {
        return preferences.getString(key,defaultValue);
    }

    public boolean getBoolean(String key){
        // Any stored text other than "true", ignoring case, reads as false, as does a missing key.
        return Boolean.parseBoolean(preferences.getString(key,"false"));
    }

    public void setCount(String value){
        // Stored under the fixed key "count".
        editor.putString("count",value);
        editor.apply();
    }

    public int getCount(){
        return Integer.parseInt(preferences.getString("count","0"));
    }

    public void setOpenApp(String value){
        editor.putString("appopen",value);
        editor.apply();
    }

    public int getOpenApp(){
        return Integer.parseInt(preferences.getString("appopen","0"));
    }
}
