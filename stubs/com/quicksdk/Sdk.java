/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Every lifecycle call here only logs; init answers the InitNotifier set on QuickSDK, failing when
 * the code or key is empty, and exit answers the ExitNotifier with success, so both notifiers must
 * be set first.
 */
public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    /** Succeeds when a product code and key are given. */
    public void init(Activity activity, String productCode, String productKey) {
        QuickSDK.log("init " + productCode + " " + productKey);
        if (productCode.isEmpty() || productKey.isEmpty()) {
            QuickSDK.getInstance().initNotifier.onFailed("no product code or key", "");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void onCreate(Activity activity) {
        QuickSDK.log("onCreate " + activity);
    }

    public void onStart(Activity activity) {
        QuickSDK.log("onStart " + activity);
    }

    public void onRestart(Activity activity) {
        QuickSDK.log("onRestart " + activity);
    }

    public void onResume(Activity activity) {
        QuickSDK.log("onResume " + activity);
    }

    public void onPause(Activity activity) {
        QuickSDK.log("onPause " + activity);
    }

    public void onStop(Activity activity) {
        QuickSDK.log("onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        QuickSDK.log("onDestroy " + activity);
    }

    public void onNewIntent(Intent intent) {
        QuickSDK.log("onNewIntent " + intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        QuickSDK.log("onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    public void exit(Activity activity) {
        QuickSDK.log("exit " + activity);
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }
}
