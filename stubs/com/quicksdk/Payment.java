/*
 * Stand-in for QuickSDK, the channel's sign-in and billing SDK, which no registry serves. It
 * logs what reaches it under the tag "QuickSDK"; see the README.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    /** The stand-in takes no money: every order is answered unpaid. */
    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.log("pay " + orderInfo + " role=" + roleInfo);
        QuickSDK.getInstance().payNotifier.onFailed(String.valueOf(orderInfo.get("cpOrderID")),
                "unpaid: the stand-in has no billing", "Payment.pay");
    }
}
