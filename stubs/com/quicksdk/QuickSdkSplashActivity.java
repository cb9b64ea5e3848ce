/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Shows a plain view in getBackgroundColor(), then calls onSplashStop() once. */
public abstract class QuickSdkSplashActivity extends Activity {
    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        new Handler(Looper.getMainLooper()).post(this::onSplashStop);
    }
}
