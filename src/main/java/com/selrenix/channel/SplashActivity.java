/*
 * Shows a white splash screen and, when it stops, reads the MAIN_RUN meta-data entry as a class
 * name, starts that activity and finishes itself so the splash does not stay on the back stack.
 */
package com.selrenix.channel;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;
import com.selrenix.zssuper.protocol.utils.MateValueUtils;
import com.selrenix.zssuper.protocol.utils.ZSLog;

/**
 * 开屏页
 */

public class SplashActivity extends QuickSdkSplashActivity {
    // 开屏图背景色
    @Override
    public int getBackgroundColor() {
        // 返回android中预定义颜色，或者自定义颜色,如：Color.BLACK
        return Color.WHITE;
    }

    // 开屏停止时候调用
    @Override
    public void onSplashStop() {
        // The target activity is looked up by the MAIN_RUN key at run time rather than named in
        // code.
        String main_run = MateValueUtils.getMetaValue(this, "MAIN_RUN");
        ZSLog.w("zsgame", main_run);
        Intent intent;
        try {
            // 进入游戏入口Activity
            intent = new Intent(SplashActivity.this, Class.forName(main_run));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            intent = null;
        }
        // 开始跳转
        startActivity(intent);
        finish();
    }
}
