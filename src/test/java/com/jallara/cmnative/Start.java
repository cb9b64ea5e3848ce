package com.jallara.cmnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.selrenix.channel.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, with Robolectric as its host: the manifest's launcher
 * activity, then the activity that it starts; prints what the screen then holds. Run it with
 * the README's start command; the test run checks it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("MainActivity shows the dialog "
                    + ((TextView) dialog.findViewById(R.id.dlg_title)).getText() + " with "
                    + shadowOf((WebView) dialog.findViewById(R.id.dlg_content)).getLastLoadedUrl());
        } else {
            System.out.println("MainActivity shows the page " + shadowOf(Page.webView(main)).getLastLoadedUrl());
        }
    }
}
