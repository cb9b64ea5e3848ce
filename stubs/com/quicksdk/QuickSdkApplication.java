/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
