/*
 * parse turns an object into a one-level map, and stringify writes a Bundle's entries as an
 * object. Any JSONException is rethrown unchecked as IllegalArgumentException.
 */
package com.spacetrek.game.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON text to and from the page, through Android's org.json.
 */
public class JSON {
    /**
     * The object's members; whole numbers that fit come back as Integer.
     */
    public static Map<String, Object> parse(String text) {
        try {
            JSONObject object = new JSONObject(text);
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values stay as org.json returns them: nested objects as JSONObject, arrays as
                // JSONArray, and JSON null as JSONObject.NULL rather than Java null.
                map.put(key, object.get(key));
            }
            return map;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String stringify(Bundle bundle) {
        try {
            JSONObject object = new JSONObject();
            for (String key : bundle.keySet()) {
                // A null Bundle value removes the key in org.json, so that entry is left out of
                // the text.
                object.put(key, bundle.get(key));
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
