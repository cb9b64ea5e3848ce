/*
 * Wires the Quick SDK's init, login, logout, account-switch, pay and exit notifiers to state
 * setters on ZSGameSDK, then starts SDK init with an app id and key read from meta-data. The
 * notifiers are set before Sdk.init is called, so they are in place when it reports back. Login
 * and account switch both go through login(), which builds a ZSLoginInfo from the channel user.
 * Init success sets the static is_init flag that ZSApplication reads to stop replacing its stored
 * activity.
 */
package com.selrenix.channel;

import android.app.Activity;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.selrenix.zssuper.protocol.model.icallback.IZSInit;
import com.selrenix.zssuper.protocol.request.ZSLoginInfo;
import com.selrenix.zssuper.protocol.sdk.ZSGameSDK;
import com.selrenix.zssuper.protocol.utils.MateValueUtils;
import com.selrenix.zssuper.protocol.utils.ZSLog;

/**
 * 渠道初始化类
 */

public class ZSInit implements IZSInit {

    private Activity mActivity;
    /**
     * Static so it is shared with ZSApplication through isIs_init; it only ever turns true, on
     * init success, and is never reset.
     */
    private static boolean is_init = false;

    public static boolean isIs_init() {
        return is_init;
    }

    public ZSInit(Activity activity) {
        mActivity = activity;
    }


    @Override
    public void onInit() {
        /****   Quick SDK 接入 ****/

        QuickSDK.getInstance()
                //设置初始化监听
                .setInitNotifier(new InitNotifier() {
                    //初始化成功回调
                    @Override
                    public void onSuccess() {
                        ZSGameSDK.getInstance().setInitState(true,"初始化成功");
                        // Set after the state is pushed to ZSGameSDK; from here ZSApplication
                        // stops swapping its stored activity on each onCreate.
                        is_init = true;
                    }

                    @Override
                    public void onFailed(String message, String trace) {
                        ZSLog.w("zsgame", "s:" + message + ",s1:" + trace);
                    }

                }).setLoginNotifier(new LoginNotifier() {

            //登录成功，处理回调
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Logs in through the activity given to the constructor, not one taken from the
                // callback.
                login(userInfo,mActivity);
            }

            @Override
            public void onFailed(String message, String trace) {
                ZSLog.w("zsgame", "s:" + message + ",s1:" + trace);
            }

            @Override
            public void onCancel() {

            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                ZSLog.w("zsgame", "logoutNotifier");
                ZSGameSDK.getInstance().setLogoutState(true);
                // Sets the logout flag before calling login(), the same order the account-switch
                // callback uses before its own login.
                ZSGameSDK.getInstance().login();
                //登出后退回到登录流程，重新执行登录
            }

            @Override
            public void onFailed(String message, String trace) {
                ZSLog.w("zsgame", "message:" + message + ",trace:" + trace);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                //切换账号成功，先置登出状态，再以新账号登录
                ZSGameSDK.getInstance().setLogoutState(true);
                login(userInfo,mActivity);
            }

            @Override
            public void onFailed(String message, String trace) {
                ZSLog.w("zsgame", "message:" + message + ",trace:" + trace);
            }

            @Override
            public void onCancel() {
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                //充值成功
                ZSGameSDK.getInstance().setPayState(true);
            }


            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                ZSLog.w("zsgame", "message:" + message + ",trace:" + trace);
            }


            @Override
            public void onCancel(String cpOrderID) {
                //充值取消，不处理
            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // A confirmed exit is reported only as a logout state; nothing here finishes the
                // activity.
                ZSGameSDK.getInstance().setLogoutState(true);
            }

            @Override
            public void onFailed(String message, String trace) {
                ZSLog.w("zsgame", "message:" + message + ",trace:" + trace);
            }
        });

        // meta-data 值首字符为前缀，去掉后才是真实值
        String appId = MateValueUtils.getMetaValue(mActivity, "ZS_QUICK_CODE").substring(1);
        String appKey = MateValueUtils.getMetaValue(mActivity, "ZS_QUICK_KEY").substring(1);
        // Portrait orientation is set before init is called.
        QuickSDK.getInstance().setIsLandScape(false);
        Sdk.getInstance().init(mActivity, appId,appKey);
    }

    /**************  Quick  登录  *************/
    public void login(UserInfo userInfo, Activity activity) {
        // A null userInfo is ignored, so the game receives no login state at all.
        if (userInfo != null) {
            ZSLoginInfo zsLoginInfo = new ZSLoginInfo();
            // Channel user id is the channel type, '@', then the SDK uid, e.g. type 12 and uid
            // 9876 give "12@9876".
            zsLoginInfo.setChannel_user_id(Extend.getInstance().getChannelType()+"@"+userInfo.getUID());
            zsLoginInfo.setAccess_token(userInfo.getToken());
            ZSGameSDK.getInstance().setLoginState(activity,true,zsLoginInfo);
        }
    }
}
