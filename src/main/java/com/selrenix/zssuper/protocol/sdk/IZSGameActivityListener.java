/*
 * Lets a channel act on each step of the game activity. ZSGameSDK keeps one listener and passes
 * each Activity callback it forwards to this listener with the same arguments.
 */
package com.selrenix.zssuper.protocol.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * The channel's side of the game activity's lifecycle, registered through
 * {@link ZSGameSDK#setActivityListener}.
 */
public interface IZSGameActivityListener {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    boolean onKeyDown(Activity activity, int keyCode, KeyEvent event);

    /**
     * Reached from ZSGameSDK.onRequestPermissionsResult, whose name differs by one s.
     */
    void onRequestPermissionResult(Activity activity, int requestCode, String[] permission, int[] grantResults);

    /**
     * The one method here without an Activity; ZSGameSDK.onGameLogout calls it when the game logs
     * out.
     */
    void onGameLogout();
}
