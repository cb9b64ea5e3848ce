/*
 * Hosts the game page. onCreate hides the system bars and runs a consent chain:
 * check_user_agreement, then check_priacy_policy, then launchWebView. A step is skipped when its
 * metadata flag is off or its stored flag is already "1", and cancelling either dialog finishes
 * the activity. startWebView routes navigation through the cache interceptor and resource requests
 * through CMNativeApi.overrideRequest, and gives the shared CMNativeApi this activity and the
 * agent. The onStart, onRestart, onResume, onPause, onStop, onDestroy, onNewIntent,
 * onActivityResult, onRequestPermissionsResult and onConfigurationChanged overrides call ZSGameSDK
 * before calling super.
 */
package com.jallara.cmnative;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.jallara.cmnative.utils.DataUtils;
import com.jallara.cmnative.utils.KeyBoardStyle;
import com.jallara.cmnative.utils.SDKUtils;
import com.selrenix.zssuper.protocol.sdk.ZSGameSDK;

import java.io.File;
import java.util.Calendar;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class MainActivity extends Activity {
    private LinearLayout mWebLayout;

    //////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before setContentView, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        super.onCreate(savedInstanceState);
        setTitleBar();
        setContentView(R.layout.activity_main);
        // May only show a dialog and return, in which case the WebView is built later from that
        // dialog's accept handler.
        check_user_agreement();

        // Set here so the SDK bridge has a context even before consent completes; startWebView
        // assigns it again.
        CMNativeApi.ins.context = this;
        ZSGameSDK.getInstance().onCreate(this);
    }

    private void launchWebView() {
        // Always appends a query starting with "?", so the metadata URL is expected to have none.
        // v is the current time in milliseconds, which gives each launch a distinct URL.
        String url = SDKUtils.getMetaString(this, SDKUtils.KEY_LINK_LAUNCHURL)
                + "?v=" + Calendar.getInstance().getTimeInMillis();
        startWebView(url);

        KeyBoardStyle.assistActivity(this);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 底部虚拟按键盘隐藏
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive fullscreen whenever focus returns, because the bars can come back
        // after dialogs or app switches; sticky mode shows them only briefly after a swipe.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * webview后退键处理，避免点击虚拟按键盘后退键直接退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is passed to the page as CMJSCB_BackKey. Returning false without calling super
        // skips the activity's default back tracking, so the key does not close the activity and
        // the page decides what back does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CMNativeApi.ins.calljs("CMJSCB_BackKey");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检测用户协议
     */
    private void check_user_agreement() {
        if (SDKUtils.getMetaBool(this, SDKUtils.KEY_OPEN_USER_AGREEMENT)) {
            // Acceptance is stored as the string "1" under the same key as the metadata flag; any
            // other stored value, including the default "0", shows the dialog again.
            if (DataUtils.get(this, SDKUtils.KEY_OPEN_USER_AGREEMENT, "0").toString().equals("1")) {
                check_priacy_policy();
            } else {
                new DlgTemplate.Builder(this)
                        .setTitle("<<用户协议>>")
                        .setContentUrl(SDKUtils.getMetaString(this, SDKUtils.KEY_LINK_USER_AGREEMENT))
                        .onArgee(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stores acceptance before moving on, so the stored-flag check
                                // above passes on later launches.
                                DataUtils.put(
                                        MainActivity.this, SDKUtils.KEY_OPEN_USER_AGREEMENT, "1");
                                check_priacy_policy();
                            }
                        })
                        .onCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining ends the activity before any WebView is created.
                                MainActivity.this.finish();
                            }
                        })
                        .create()
                        .show();
            }
        } else {
            check_priacy_policy();
        }
    }

    /**
     * 检测隐私政策
     */
    private void check_priacy_policy() {
        if (SDKUtils.getMetaBool(this, SDKUtils.KEY_OPEN_PRIVACY_POLICY)) {
            // Same rule as the user agreement: only a stored "1" skips the privacy dialog and goes
            // straight to launching the page.
            if (DataUtils.get(this, SDKUtils.KEY_OPEN_PRIVACY_POLICY, "0").toString().equals("1")) {
                launchWebView();
            } else {
                new DlgTemplate.Builder(this)
                        .setTitle("<<隐私政策>>")
                        .setContentUrl(SDKUtils.getMetaString(this, SDKUtils.KEY_LINK_PRIVACY_POLICY))
                        .onArgee(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Records acceptance before loading the page, so the dialog is
                                // skipped on the next launch.
                                DataUtils.put(
                                        MainActivity.this, SDKUtils.KEY_OPEN_PRIVACY_POLICY, "1");
                                launchWebView();
                            }
                        })
                        .onCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining the privacy policy ends the activity and the page is
                                // never loaded.
                                MainActivity.this.finish();
                            }
                        })
                        .create()
                        .show();
            }
        } else {
            launchWebView();
        }
    }

    /**
     * 隐藏状态栏
     */
    private void setTitleBar() {
        final View decorView = getWindow().getDecorView();
        // Applied early in onCreate; onWindowFocusChanged later sets the fuller immersive flag
        // set.
        int visibilityOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(visibilityOptions);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // On Android P and later, the content may extend into the display cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }
    }

    ///////////////////////////////////// AgentWeb webview容器
    private void startWebView(String url) {
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(this);
        CacheExtensionConfig config = new CacheExtensionConfig();
        // html is left out of the cached extensions and json is added. The cache is capped at
        // 1024*1024*1000 bytes (about 1000 MB) under cacheDir/yxldj_cache.
        config.removeExtension("html");
        config.addExtension("json");
        builder.setCacheExtensionConfig(config);
        builder.setCachePath(new File(getCacheDir(), "yxldj_cache"))
                .setCacheSize(1024 * 1024 * 1000)
                .setCacheType(CacheType.NORMAL);
        // Must be initialised before the agent loads anything, because the WebView client and
        // CMNativeApi.overrideRequest both go through this singleton.
        WebViewCacheInterceptorInst.getInstance().init(builder);

        mWebLayout = findViewById(R.id.agentweb_webview_id);
        try {
            // Remote WebView debugging follows the app's debuggable flag, and any failure to set
            // it is ignored.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        } catch (Throwable ignore) {
        }

        // The agent is stored on the shared bridge so that calljs and onLogout's reload can reach
        // the WebView.
        CMNativeApi.ins.agent = AgentWeb.with(this)
                .setAgentWebParent(mWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .closeIndicator()
                .setWebViewClient(new WebViewClient() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Both navigation overloads load the target through the interceptor in the
                        // same WebView and return true, so the WebView's own navigation never
                        // runs.
                        WebViewCacheInterceptorInst.getInstance().loadUrl(view, request.getUrl().toString());
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        WebViewCacheInterceptorInst.getInstance().loadUrl(view, url);
                        return true;
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        // Both interception overloads delegate to CMNativeApi, so page-registered
                        // asset overrides are checked before the cache.
                        return CMNativeApi.ins.overrideRequest(request, null);
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        return CMNativeApi.ins.overrideRequest(null, url);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

        CMNativeApi.ins.context = this;
        // Has to come after the agent assignment above, since it registers the JavaScript bridge
        // on that agent.
        CMNativeApi.ins.onCreate();
    }

    @Override
    protected void onResume() {
        ZSGameSDK.getInstance().onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        ZSGameSDK.getInstance().onStart(this);
        super.onStart();
    }

    @Override
    protected void onRestart() {
        ZSGameSDK.getInstance().onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onStop() {
        ZSGameSDK.getInstance().onStop(this);
        super.onStop();
    }

    @Override
    protected void onPause() {
        ZSGameSDK.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ZSGameSDK.getInstance().onConfigurationChanged(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        ZSGameSDK.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ZSGameSDK.getInstance().onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZSGameSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ZSGameSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
