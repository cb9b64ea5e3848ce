/*
 * Names the manifest meta-data keys the app reads, and returns their values through MateValueUtils
 * either as text or as booleans.
 */
package com.jallara.cmnative.utils;

import android.content.Context;

import com.selrenix.zssuper.protocol.utils.MateValueUtils;

/**
 * The app's settings, read from the manifest's meta-data under these names.
 */
public class SDKUtils {
    public static final String KEY_LINK_LAUNCHURL = "LINK_LAUNCHURL";
    public static final String KEY_OPEN_USER_AGREEMENT = "OPEN_USER_AGREEMENT";
    public static final String KEY_LINK_USER_AGREEMENT = "LINK_USER_AGREEMENT";
    public static final String KEY_OPEN_PRIVACY_POLICY = "OPEN_PRIVACY_POLICY";
    public static final String KEY_LINK_PRIVACY_POLICY = "LINK_PRIVACY_POLICY";

    public static String getMetaString(Context context, String key) {
        return MateValueUtils.getMetaValue(context, key);
    }

    public static boolean getMetaBool(Context context, String key) {
        // parseBoolean gives true only for "true" in any letter case, so a missing key (null) or
        // "1" reads as false.
        return Boolean.parseBoolean(MateValueUtils.getMetaValue(context, key));
    }
}
