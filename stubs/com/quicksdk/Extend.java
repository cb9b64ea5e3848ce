/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk;

public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /** The stand-in's own channel number. */
    public int getChannelType() {
        return 1;
    }
}
