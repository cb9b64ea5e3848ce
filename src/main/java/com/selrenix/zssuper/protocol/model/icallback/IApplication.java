/*
 * ZSGameSDK creates a ZSApplication as this interface in onAppAttachBaseContext and forwards each
 * Application callback to it, with the Application passed last.
 */
package com.selrenix.zssuper.protocol.model.icallback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The channel's side of the application's lifecycle.
 */
public interface IApplication {
    void onCreate(Application application);

    void onAttachBaseContext(Context base, Application application);

    void onConfigurationChanged(Configuration newConfig, Application application);

    void onTerminate(Application application);
}
