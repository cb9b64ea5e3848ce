package com.jallara.cmnative;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jallara.cmnative.utils.DataUtils;
import com.jallara.cmnative.utils.SDKUtils;
import com.selrenix.channel.ZSInit;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

/** What the tests share: a fresh app state, the game page, what reached the page and the log. */
final class Page {
    /** The app's statics outlive Robolectric's application of each test; a new process has them fresh. */
    static void reset() {
        ReflectionHelpers.setStaticField(ZSInit.class, "is_init", false);
        CMNativeApi.ins = new CMNativeApi();
        CMNativeApi.overrideRequestUrl = null;
    }

    /** MainActivity started with both dialogs accepted before, so it shows the page. */
    static MainActivity open() {
        reset();
        DataUtils.put(RuntimeEnvironment.getApplication(), SDKUtils.KEY_OPEN_USER_AGREEMENT, "1");
        DataUtils.put(RuntimeEnvironment.getApplication(), SDKUtils.KEY_OPEN_PRIVACY_POLICY, "1");
        return Robolectric.setupActivity(MainActivity.class);
    }

    static WebView webView(MainActivity activity) {
        return (WebView) activity.<ViewGroup>findViewById(R.id.agentweb_webview_id).getChildAt(0);
    }

    /** The last script that the page was given to run. */
    static String js(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView(activity)).getLastEvaluatedJavascript();
    }

    /** The JSON that the page's last callback, which must be function, was given. */
    static JSONObject callback(MainActivity activity, String function) throws Exception {
        String js = js(activity);
        assertTrue(js, js.startsWith(function + "('"));
        return new JSONObject(js.substring(function.length() + 2, js.length() - 2));
    }

    /** The messages logged under tag that start with prefix. */
    static List<String> logs(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(prefix)).collect(Collectors.toList());
    }
}
