/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();

    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static QuickSDK getInstance() {
        return instance;
    }

    public QuickSDK setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
        return this;
    }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
        return this;
    }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
        return this;
    }

    /** The stand-in never switches accounts by itself, so the notifier is not kept. */
    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        return this;
    }

    public QuickSDK setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
        return this;
    }

    public QuickSDK setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
        return this;
    }

    public void setIsLandScape(boolean isLandScape) {
        log("setIsLandScape " + isLandScape);
    }

    /** The stand-in has no exit dialog of its own, so the game shows its own. */
    public boolean isShowExitDialog() {
        return false;
    }

    static void log(String msg) {
        android.util.Log.i("QuickSDK", msg);
    }
}
