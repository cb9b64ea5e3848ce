/*
 * Registers one lifecycle listener with ZSGameSDK that forwards activity events to the Quick Sdk
 * singleton, but only for the activity held in mContext. mContext starts as the constructor's
 * context and is replaced by each created activity until ZSInit reports init success, after which
 * it keeps the last activity created before that point. A back press either hands exit straight to
 * the SDK or shows a confirm dialog first. A game logout logs the user out through that same
 * stored activity, and the application-level hooks only log.
 */
package com.selrenix.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.selrenix.zssuper.protocol.model.icallback.IApplication;
import com.selrenix.zssuper.protocol.sdk.IZSGameActivityListener;
import com.selrenix.zssuper.protocol.sdk.ZSGameSDK;
import com.selrenix.zssuper.protocol.utils.ZSLog;

/**
 * 渠道Application类
 */

public class ZSApplication implements IApplication {

    /**
     * Shared by every listener method as the one activity whose events are forwarded.
     */
    private Context mContext;


    /**
     * Holds the given context until the first activity is created.
     */
    public ZSApplication(Context context) {
        mContext = context;
    }
    //在Application OnCreate方法中调用
    @Override
    public void onCreate(Application application) {

        //设置生命周期回调 user 回调
        ZSGameSDK.getInstance().setActivityListener(new IZSGameActivityListener() {
            @Override
            public void onCreate(Activity activity) {
                //游戏全局保存 mActivity，若已初始化，则不设置保持第一次activity
                if (!ZSInit.isIs_init()) {
                    mContext = activity;
                }
                ZSLog.w("zs_oncreate:", "" + activity);
                // Unlike the other lifecycle callbacks, creation is forwarded for every activity,
                // not just the stored one.
                Sdk.getInstance().onCreate(activity);

            }

            @Override
            public void onStart(Activity activity) {
                // Reference equality: events from any other activity, such as a second screen
                // opened by the game, are dropped so the SDK sees one activity's lifecycle.
                if (activity == mContext) {
                    Sdk.getInstance().onStart(activity);
                }

            }

            @Override
            public void onRestart(Activity activity) {
                if (activity == mContext) {
                    Sdk.getInstance().onRestart(activity);
                }

            }

            @Override
            public void onResume(Activity activity) {
                if (activity == mContext) {
                    Sdk.getInstance().onResume(activity);
                }
            }

            @Override
            public void onPause(Activity activity) {
                if (activity == mContext) {
                    Sdk.getInstance().onPause(activity);
                }
            }

            @Override
            public void onStop(Activity activity) {
                if (activity == mContext) {
                    Sdk.getInstance().onStop(activity);
                }
            }

            @Override
            public void onDestroy(Activity activity) {
                if (activity == mContext) {
                    Sdk.getInstance().onDestroy(activity);
                }
            }


            @Override
            public void onBackPressed(final Activity activity) {
                //第三方控制退出框，根据 QuickSDK.getInstance().isShowExitDialog() 来判断是否调用Sdk.getInstance().exit(context);
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    Sdk.getInstance().exit(activity);
                } else {
                    // The fallback dialog calls exit only from the positive button; the negative
                    // button has a null listener, so it just dismisses the dialog.
                    new AlertDialog.Builder(activity).setTitle("退出")
                            .setMessage("是否退出游戏?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 结束SDK
                                    Sdk.getInstance().exit(activity);
                                }
                            }).setNegativeButton("取消", null).show();
                }

            }

            // Configuration changes and permission results are not passed on to the SDK.
            @Override
            public void onConfigurationChanged(Activity activity, Configuration newConfig) {

            }

            @Override
            public void onNewIntent(Activity activity, Intent intent) {

                if (activity == mContext) {
                    Sdk.getInstance().onNewIntent(intent);
                }
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                if (activity == mContext) {
                    Sdk.getInstance().onActivityResult(activity, requestCode,
                            resultCode, data);

                }
            }

            @Override
            public boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
                return false;

            }

            @Override
            public void onRequestPermissionResult(Activity activity, int requestCode, String[] permission, int[] grantResults) {

            }

            // Casts mContext to Activity, so this relies on onCreate having stored an activity
            // before a logout arrives.
            @Override
            public void onGameLogout() {
                //第三方注销游戏 如，执行此方法
                User.getInstance().logout((Activity) mContext);
            }
        });

    }

    //在application attachBaseContext回调方法中调用
    @Override
    public void onAttachBaseContext(Context base, Application application) {
        // The application-level hooks below only log; SDK wiring happens in onCreate.
        ZSLog.w("zsgame", "onAttachBaseContext");
    }

    //在application onConfigurationChanged回调方法中调用
    @Override
    public void onConfigurationChanged(Configuration newConfig, Application application) {
        ZSLog.w("zsgame", "onConfigurationChanged");

    }

    //在application onTerminat回调方法中调用
    @Override
    public void onTerminate(Application application) {
        ZSLog.w("zsgame", "onTerminate");
    }
}
