/*
 * Bridges the game page in the AgentWeb WebView and ZSGameSDK. onCreate registers the shared
 * instance under the JavaScript name CMNativeApi. Page scripts then call the @JavascriptInterface
 * methods with JSON strings, which are parsed into maps and turned into SDK requests. SDK results
 * arrive later through the IZSGameCallBack given to init, and calljs passes them to the page as
 * JSON-encoded Bundles under fixed names such as CMJSCB_init and CMJSCB_login. Resource loads also
 * pass through overrideRequest, which serves listed URLs from bundled assets and hands all others
 * to the cache interceptor.
 */
package com.jallara.cmnative;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.just.agentweb.AgentWeb;
import com.spacetrek.game.utils.JSON;
import com.selrenix.zssuper.protocol.request.ZSPayInfo;
import com.selrenix.zssuper.protocol.request.ZSReportRoleInfo;
import com.selrenix.zssuper.protocol.response.ZSUserInfo;
import com.selrenix.zssuper.protocol.sdk.IZSGameCallBack;
import com.selrenix.zssuper.protocol.sdk.ZSGameSDK;
import com.selrenix.zssuper.protocol.utils.ZSLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class CMNativeApi {
    /**
     * Single shared instance: MainActivity fills in context and agent on it, and the WebView
     * client routes every intercepted request to it.
     */
    public static CMNativeApi ins = new CMNativeApi();
    private final String TAG = "CoderM";
    public MainActivity context;
    public AgentWeb agent;
    /**
     * Maps a URL without its query string to an asset path under www/. While it is null,
     * overrideRequest sends every request straight to the cache interceptor.
     */
    public static Map<String, Object> overrideRequestUrl = null;
    private static String[] localFiles = null;

    /**
     * Replaces the whole override table with the map parsed from the page's JSON, so a later call
     * drops all earlier entries.
     */
    @JavascriptInterface
    public void overrideResourceRequest(String resources) {
        overrideRequestUrl = JSON.parse(resources);
    }

    public WebResourceResponse overrideRequest(WebResourceRequest request, String strurl) {
        if (request != null) {
            strurl = request.getUrl().toString();
        }
        if (overrideRequestUrl == null) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(strurl);
        }
        String lurl = strurl.split("\\?")[0];
        if (overrideRequestUrl.get(lurl) == null) {
            return WebViewCacheInterceptorInst.getInstance().interceptRequest(strurl);
        }
        String localPath = "www/" + (String) overrideRequestUrl.get(lurl);
        try {
            InputStream fis = context.getAssets().open(localPath);
            return new WebResourceResponse(MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(lurl)), "UTF-8", fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return WebViewCacheInterceptorInst.getInstance().interceptRequest(strurl);
    }

    @JavascriptInterface
    public void showAd(String args) {
    }

    /**
     * Must run after agent is set, because it registers this object on the agent's JavaScript
     * holder; MainActivity.startWebView calls it right after building the agent.
     */
    public void onCreate() {
        agent.getJsInterfaceHolder().addJavaObject("CMNativeApi", this);
    }


    /**
     * Becomes true only after the SDK reports a successful init, so a later init call answers code
     * 0 at once without initialising the SDK again.
     */
    private Boolean initState = false;

    @JavascriptInterface
    public void init(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[init] args:[" + args + "]");
        if (initState) {
            Bundle ret = new Bundle();
            ret.putInt("code", 0);
            calljs("CMJSCB_init", JSON.stringify(ret));
        } else {
            ZSGameSDK.getInstance().init(context, new IZSGameCallBack() {

                @Override
                public void onInitState(int code, String errorMsg) {
                    //  初始化SDK回调
                    ZSLog.w("MainActivity onInitState ", "code : " + code + "   msg : " + errorMsg);
                    // The SDK signals init success with 1, which the page receives as code 0; any
                    // other code becomes -1.
                    if (code == 1) {
                        Bundle ret = new Bundle();
                        ret.putInt("code", 0);
                        calljs("CMJSCB_init", JSON.stringify(ret));
                        initState = true;
                    } else {
                        Bundle ret = new Bundle();
                        ret.putInt("code", -1);
                        calljs("CMJSCB_init", JSON.stringify(ret));
                    }
                }

                @Override
                public void LoginState(int code, ZSUserInfo zsUserInfo) {
                    //  登录回调
                    ZSLog.w("MainActivity LoginState ", "code : " + code + "   loginInfo : " + zsUserInfo.toString());
                    // Login success is 1000 from the SDK. Only then are uid, token and username
                    // added; the failure Bundle carries just code -1.
                    if (code == 1000) {
                        Bundle ret = new Bundle();
                        ret.putInt("code", 0);
                        ret.putString("uid", zsUserInfo.getPublish_user_id());
                        ret.putString("token", zsUserInfo.getCp_user_token());
                        ret.putString("username", zsUserInfo.getPublish_username());

                        calljs("CMJSCB_login", JSON.stringify(ret));
                    } else {
                        Bundle ret = new Bundle();
                        ret.putInt("code", -1);
                        calljs("CMJSCB_login", JSON.stringify(ret));
                    }

                }

                // Payment results are only logged and nothing is sent back to the page.
                @Override
                public void onPayState(int code) {
                    //  支付回调
                    ZSLog.w("MainActivity onPayState ", "code : " + code);
                }

                @Override
                public void onLogout(int code) {
                    // Logout code 3000 reloads the current page; other codes are ignored.
                    if (code == 3000) {
                        agent.getUrlLoader().reload();
                    }
                }
            });
        }


    }

    @JavascriptInterface
    public void login(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[login] args:[" + args + "]");
        ZSGameSDK.getInstance().login();
    }

    @JavascriptInterface
    public void logout(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[pay] args:[" + args + "]");
        ZSGameSDK.getInstance().onGameLogout();
    }

    /**
     * Behaves like logout: both ask the SDK for a game logout, and its result returns through
     * onLogout.
     */
    @JavascriptInterface
    public void changeAccount(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[pay] args:[" + args + "]");
        ZSGameSDK.getInstance().onGameLogout();
    }

    @JavascriptInterface
    public void submitEvent(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[submitEvent] args:[" + args + "]");
        Map<String, Object> argsMap = JSON.parse(args);
        Boolean bReport = false;
        // The cast needs type to be parsed as an Integer. Types 1 to 4 are reported, 10 and 11 are
        // skipped quietly, and any other value is logged and skipped.
        switch ((int) argsMap.get("type")) {
            case 1:
                bReport = true;
                break;
            case 2:
                bReport = true;
                break;
            case 3:
                bReport = true;
                break;
            case 10:
            case 11:
                break;
            case 4: {
                bReport = true;
            }
            break;
            default: {
                Log.d(TAG, "未定义的上报数据    " + args);
            }
        }
        if (!bReport)
            return;
        ZSReportRoleInfo reportRoleInfo = new ZSReportRoleInfo();
        reportRoleInfo.setRole_id((String) argsMap.get("role_id"));
        reportRoleInfo.setRole_name((String) argsMap.get("role_name"));
        reportRoleInfo.setRole_level((String) argsMap.get("role_level"));
        reportRoleInfo.setZone_id((String) argsMap.get("zone_id"));
        reportRoleInfo.setZone_name((String) argsMap.get("zone_name"));
        reportRoleInfo.setBalance("0");
        reportRoleInfo.setVip("0");
        reportRoleInfo.setParty_name("");
        reportRoleInfo.setAttach("");

        // Every reported type is submitted with the same event value 2 and fixed balance, VIP,
        // party and attach fields; the page's type only decides whether a report is sent.
        reportRoleInfo.setEvent(2);
        ZSGameSDK.getInstance().submitRoleInfo(context, reportRoleInfo);
    }

    @JavascriptInterface
    public void pay(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[pay] args:[" + args + "]");
        Map<String, Object> argsMap = JSON.parse(args);
        ZSPayInfo payInfo = new ZSPayInfo();
        // amount and role_level arrive as strings and are parsed here, so "6.00" becomes 6.0f and
        // "12" becomes 12. A non-numeric string throws before the SDK pay call.
        payInfo.setAmount(Float.parseFloat((String) argsMap.get("amount")));
        payInfo.setRole_id((String) argsMap.get("role_id"));
        payInfo.setAttach((String) argsMap.get("ext"));
        payInfo.setRole_name((String) argsMap.get("role_name"));
        payInfo.setProduct_id((String) argsMap.get("item_id"));
        payInfo.setProduct_name((String) argsMap.get("item_name"));
        payInfo.setCp_order_sn((String) argsMap.get("order"));
        payInfo.setZone_id((String) argsMap.get("zone_id"));
        payInfo.setZone_name((String) argsMap.get("zone_name"));

        payInfo.setRole_level(Integer.parseInt((String) argsMap.get("role_level")));
        ZSGameSDK.getInstance().pay(context, payInfo);
    }


    @JavascriptInterface
    public void getItemPayId(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[getItemPayId] args:[" + args + "]");
    }

    @JavascriptInterface
    public void exitApp(String args) {
        Log.e(TAG, "CoderM JSCallNative Func:[getDevInfo] args:[" + args + "]");
        context.finish();
    }

    @JavascriptInterface
    public void callNative(String callBackName, String callBackArg) {
        Log.e(TAG, "CoderM JSCallNative Func:[" + callBackName + "] args:[" + callBackArg + "]");
    }

    /**
     * Runs the named page function with funcArg as its only argument through AgentWeb's quick
     * call; SDK callbacks and the back key both reach the page this way.
     */
    public void calljs(String funcName, String funcArg) {
        Log.e(TAG, "CoderM NativeCallJS Func:[" + funcName + "] args:[" + funcArg + "]");
        agent.getJsAccessEntrace().quickCallJs(funcName, funcArg);
    }

    /**
     * Same as the two-argument form, but passes an empty string as the argument.
     */
    public void calljs(String funcName) {
        Log.e(TAG, "CoderM NativeCallJS Func:[" + funcName + "] args:[]");
        agent.getJsAccessEntrace().quickCallJs(funcName, "");
    }
}
