/*
 * Starts the Quick SDK login on the activity given at construction; the result comes back later
 * through the LoginNotifier set in ZSInit, not from this call.
 */
package com.selrenix.channel;

import android.app.Activity;

import com.quicksdk.User;
import com.selrenix.zssuper.protocol.model.icallback.IZSLogin;
import com.selrenix.zssuper.protocol.utils.ZSLog;

/**
 * 渠道登录类
 */

public class ZSLogin implements IZSLogin {

    private Activity mActivity;

    public ZSLogin(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onLogin() {
        /**************  Quick  登录  *************/
        User.getInstance().login(mActivity);
        ZSLog.w("zsgame","onLogin()");
    }
}
