/*
 * Starts MainActivity under Robolectric and reads what happens through shadows. Dialogs come from
 * ShadowDialog, loaded URLs and bridges from ShadowWebView, and SDK traffic from Page's log
 * helpers. Tests that need the game page get it from Page.open, which passes the dialogs first.
 */
package com.jallara.cmnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallara.cmnative.utils.DataUtils;
import com.jallara.cmnative.utils.SDKUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MainActivity as the app starts it: the two dialogs, the game page, its keys and lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A regex, so the ? is escaped, and v must be digits: index.html?v=42 matches, but ?v=x does
     * not.
     */
    private static final String PAGE = "http://localhost:8080/index.html\\?v=\\d+";

    @Before
    public void setUp() {
        Page.reset();
    }

    /** Checks the dialog that shows, and answers it with the button id. */
    private static void answer(String title, String link, int button) {
        // The dialog shown most recently, which is the one the activity is waiting on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.dlg_title)).getText().toString());
        // The content WebView's last loaded URL shows which document the dialog displays.
        assertEquals(link, shadowOf((WebView) dialog.findViewById(R.id.dlg_content)).getLastLoadedUrl());
        dialog.findViewById(button).performClick();
        // Every button dismisses the dialog before running its listener, so the dialog is closed
        // whichever id is clicked.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void agreementThenPrivacyPolicyThenThePageAndNoDialogOnceAccepted() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        answer("<<用户协议>>", "http://localhost:8080/agreement.html", R.id.dlg_agree);
        // Agreeing stores "1" under the user agreement key; "0" is the default read when nothing
        // is stored.
        assertEquals("1", DataUtils.get(activity, SDKUtils.KEY_OPEN_USER_AGREEMENT, "0"));
        answer("<<隐私政策>>", "http://localhost:8080/privacy.html", R.id.dlg_agree);
        assertEquals("1", DataUtils.get(activity, SDKUtils.KEY_OPEN_PRIVACY_POLICY, "0"));
        assertTrue(shadowOf(Page.webView(activity)).getLastLoadedUrl().matches(PAGE));

        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        // Both answers persist, so the second start shows no dialog and the count stays at the
        // first start's two.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(shadowOf(Page.webView(again)).getLastLoadedUrl().matches(PAGE));
    }

    @Test
    public void cancelFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        answer("<<用户协议>>", "http://localhost:8080/agreement.html", R.id.dlg_cancel);
        // Cancelling the agreement dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    /** Keeps the remote debugging switch, which Robolectric's WebView drops. */
    @Implements(WebView.class)
    public static class DebuggingShadow extends ShadowWebView {
        /**
         * Null until the static setter runs, so comparing it with Boolean.FALSE shows the setter
         * was called, and called with false.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingShadow.class)
    public void gamePageLoadsTheLaunchUrlWithTheBridge() {
        MainActivity activity = Page.open();
        WebView page = Page.webView(activity);
        assertTrue(shadowOf(page).getLastLoadedUrl().matches(PAGE));
        // The bridge is the single static CMNativeApi.ins, registered under the name the page
        // uses.
        assertSame(CMNativeApi.ins, shadowOf(page).getJavascriptInterface("CMNativeApi"));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(Boolean.FALSE, DebuggingShadow.debugging); // a release build
        // FLAG_KEEP_SCREEN_ON is one bit among the window flags, so it is tested with a mask.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The keyboard resize: the content's child takes the window's visible height.
        Rect visible = new Rect();
        page.getWindowVisibleDisplayFrame(visible);
        assertEquals(visible.height(), activity.findViewById(R.id.agentweb_webview_id).getLayoutParams().height);
    }

    @Test
    public void backKeyGoesToThePage() {
        MainActivity activity = Page.open();
        // Back returns false, yet the activity does not finish; the key is only passed to the page
        // as CMJSCB_BackKey with an empty argument.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("CMJSCB_BackKey('')", Page.js(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitAppFinishes() {
        MainActivity activity = Page.open();
        CMNativeApi.ins.exitApp("{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdkForTheTrackedActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().restart().destroy();
        // Robolectric's setup gives create, start and resume, and restart gives onRestart followed
        // by onStart, so eight events arrive in this order.
        List<String> expected = new ArrayList<>();
        for (String event : Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onStart", "onDestroy")) {
            // Each log line pairs the event with the activity's toString, so a line shows which
            // activity it came from.
            expected.add(event + " " + controller.get());
        }
        List<String> seen = Page.logs("QuickSDK", "on");
        // Only the last eight lines are compared, so earlier log lines that start with on do not
        // matter.
        assertEquals(expected, seen.subList(seen.size() - expected.size(), seen.size()));

        // Once the SDK is initialised, the activity tracked then stays the one whose lifecycle counts.
        Page.open();
        CMNativeApi.ins.init("{}");
        MainActivity other = Robolectric.setupActivity(MainActivity.class);
        assertTrue(Page.logs("QuickSDK", "onStart " + other).isEmpty());
    }
}
