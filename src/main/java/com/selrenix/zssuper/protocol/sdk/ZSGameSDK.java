/*
 * Keeps one shared instance whose four fields tie the calls together. onAppAttachBaseContext
 * creates the channel's IApplication, setActivityListener stores the activity listener, onCreate
 * stores the game activity, and init stores the game's callback. Each forwarding method uses its
 * field without a null check, so calls must come in this order: attach before the other app calls,
 * the listener before any activity call or onGameLogout, onCreate before init, login,
 * submitRoleInfo or pay, and init before any set...State result.
 */
package com.selrenix.zssuper.protocol.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.selrenix.channel.ZSApplication;
import com.selrenix.channel.ZSInit;
import com.selrenix.channel.ZSLogin;
import com.selrenix.channel.ZSPay;
import com.selrenix.channel.ZSSubmit;
import com.selrenix.zssuper.protocol.model.icallback.IApplication;
import com.selrenix.zssuper.protocol.request.ZSLoginInfo;
import com.selrenix.zssuper.protocol.request.ZSPayInfo;
import com.selrenix.zssuper.protocol.request.ZSReportRoleInfo;
import com.selrenix.zssuper.protocol.response.ZSCreateOrder;
import com.selrenix.zssuper.protocol.response.ZSUserInfo;

/**
 * Joins the game and the channel: the app's and the activity's lifecycle go to the channel's
 * IApplication and activity listener, the game's calls to the channel's init, login, submit and
 * pay classes, and the channel's results back to the game's callback.
 */
public class ZSGameSDK {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ZSGameSDK instance = new ZSGameSDK();

    private IApplication application;
    private IZSGameActivityListener activityListener;
    private IZSGameCallBack callBack;
    // The game activity, kept from onCreate for the channel classes.
    private Activity activity;

    public static ZSGameSDK getInstance() {
        return instance;
    }

    /////////////////////////////////////// application
    public void onAppAttachBaseContext(Application app, Context base) {
        // Each call creates a new ZSApplication that replaces the one before.
        application = new ZSApplication(app);
        application.onAttachBaseContext(base, app);
    }

    public void onAppOnCreate(Application app) {
        application.onCreate(app);
    }

    public void onAppOnConfigurationChanged(Application app, Configuration newConfig) {
        application.onConfigurationChanged(newConfig, app);
    }

    public void onAppOnTerminate(Application app) {
        application.onTerminate(app);
    }

    public void setActivityListener(IZSGameActivityListener listener) {
        activityListener = listener;
    }

    /////////////////////////////////////// activity
    public void onCreate(Activity activity) {
        // Each onCreate overwrites the stored activity, so channel objects built afterwards use
        // the latest one.
        this.activity = activity;
        activityListener.onCreate(activity);
    }

    public void onStart(Activity activity) {
        activityListener.onStart(activity);
    }

    public void onRestart(Activity activity) {
        activityListener.onRestart(activity);
    }

    public void onResume(Activity activity) {
        activityListener.onResume(activity);
    }

    public void onPause(Activity activity) {
        activityListener.onPause(activity);
    }

    public void onStop(Activity activity) {
        activityListener.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        activityListener.onDestroy(activity);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        activityListener.onConfigurationChanged(activity, newConfig);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        activityListener.onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityListener.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        activityListener.onRequestPermissionResult(activity, requestCode, permissions, grantResults);
    }

    /////////////////////////////////////// game calls
    public void init(Context context, IZSGameCallBack callBack) {
        // A later init replaces the callback, so results go to the most recent one.
        this.callBack = callBack;
        // Each call makes a fresh ZSInit; this class keeps nothing from earlier calls.
        new ZSInit(activity).onInit();
    }

    public void login() {
        new ZSLogin(activity).onLogin();
    }

    public void onGameLogout() {
        activityListener.onGameLogout();
    }

    public void submitRoleInfo(Context context, ZSReportRoleInfo roleInfo) {
        new ZSSubmit(activity).onSubmit(roleInfo);
    }

    public void pay(Context context, ZSPayInfo payInfo) {
        // For a ZSPayInfo with role_level 7, amount 6 and cp_order_sn O1, the order gets order_sn
        // O1, amount 6.0 and a role whose level is "7".
        ZSReportRoleInfo roleInfo = new ZSReportRoleInfo();
        roleInfo.setZone_id(payInfo.getZone_id());
        roleInfo.setZone_name(payInfo.getZone_name());
        roleInfo.setRole_id(payInfo.getRole_id());
        roleInfo.setRole_name(payInfo.getRole_name());
        roleInfo.setRole_level(String.valueOf(payInfo.getRole_level()));
        roleInfo.setVip("0");

        ZSCreateOrder order = new ZSCreateOrder();
        order.setOrder_sn(payInfo.getCp_order_sn());
        order.setProduct_id(payInfo.getProduct_id());
        order.setProduct_name(payInfo.getProduct_name());
        order.setAmount(payInfo.getAmount());
        order.setRoleInfo(roleInfo);
        new ZSPay(activity).onPay(order);
    }

    /////////////////////////////////////// channel results
    public void setInitState(boolean success, String msg) {
        // Maps the channel's flag to 1 for success and -1 for failure, and passes the message
        // unchanged.
        callBack.onInitState(success ? 1 : -1, msg);
    }

    public void setLoginState(Activity activity, boolean success, ZSLoginInfo loginInfo) {
        // Sent even on failure. The game then gets code -1 and a ZSUserInfo whose fields are all
        // null, and loginInfo is not read, so it may be null.
        ZSUserInfo userInfo = new ZSUserInfo();
        if (success) {
            userInfo.setPublish_user_id(loginInfo.getChannel_user_id());
            userInfo.setCp_user_token(loginInfo.getAccess_token());
            // The name shown to the game is the channel user id itself.
            userInfo.setPublish_username(loginInfo.getChannel_user_id());
        }
        callBack.LoginState(success ? 1000 : -1, userInfo);
    }

    public void setLogoutState(boolean success) {
        // A failed logout sends nothing, so the game's onLogout only ever receives 3000.
        if (success) {
            callBack.onLogout(3000);
        }
    }

    public void setPayState(boolean success) {
        // A failed payment is not reported either; the game only ever hears 2000.
        if (success) {
            callBack.onPayState(2000);
        }
    }
}
