/*
 * ZSGameSDK.init builds a new ZSInit from the tracked activity and calls onInit.
 */
package com.selrenix.zssuper.protocol.model.icallback;

public interface IZSInit {
    void onInit();
}
