package com.selrenix.zssuper.protocol.sdk;

import com.selrenix.zssuper.protocol.response.ZSUserInfo;

/**
 * What the game hears back from the SDK: init (1 is success), login (1000 is success), pay
 * (2000 is success) and logout (3000).
 */
public interface IZSGameCallBack {
    void onInitState(int code, String errorMsg);

    void LoginState(int code, ZSUserInfo zsUserInfo);

    void onPayState(int code);

    void onLogout(int code);
}
