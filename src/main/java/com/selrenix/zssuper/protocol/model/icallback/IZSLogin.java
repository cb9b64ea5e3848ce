/*
 * ZSGameSDK.login calls onLogin on a new ZSLogin built for the tracked activity.
 */
package com.selrenix.zssuper.protocol.model.icallback;

public interface IZSLogin {
    void onLogin();
}
