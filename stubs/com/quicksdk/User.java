/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    /** Signs a guest in, with a fresh user id and token. */
    public void login(Activity activity) {
        UserInfo userInfo = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        QuickSDK.log("login " + userInfo.getUID());
        QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        QuickSDK.log("logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        QuickSDK.log("setGameRoleInfo " + roleInfo + " create=" + isCreate);
    }
}
