package com.selrenix.zssuper.protocol.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MateValueUtils {
    /**
     * The application's meta-data value under key as text, or null when it is not set.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
