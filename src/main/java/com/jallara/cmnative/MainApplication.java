package com.jallara.cmnative;

import com.selrenix.zssuper.protocol.sdk.ZSGameApplication;

/**
 * 在自己的 Application 中的 继承 {@link ZSGameApplication}
 *
 */
public class MainApplication extends ZSGameApplication {
}
