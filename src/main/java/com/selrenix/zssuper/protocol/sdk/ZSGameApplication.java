/*
 * Forwards application lifecycle callbacks to the ZSGameSDK singleton, each only after the
 * QuickSdkApplication superclass has handled it.
 */
package com.selrenix.zssuper.protocol.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.quicksdk.QuickSdkApplication;

public class ZSGameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ZSGameSDK.getInstance().onAppOnCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Super runs first so the base context is attached before the SDK receives this
        // application, which would otherwise have no working context yet.
        super.attachBaseContext(base);
        ZSGameSDK.getInstance().onAppAttachBaseContext(this,base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZSGameSDK.getInstance().onAppOnConfigurationChanged(this,newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ZSGameSDK.getInstance().onAppOnTerminate(this);
    }
}
