/*
 * Reads and writes string values in one private preferences file named cmnative, which every key
 * shares.
 */
package com.jallara.cmnative.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across starts in the app's SharedPreferences.
 */
public class DataUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cmnative", Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void put(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }
}
