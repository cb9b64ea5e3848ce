/*
 * Stand-in for AgentWeb, a WebView wrapper that no registry serves: a small working replacement
 * on android.webkit.WebView with just the calls that the app makes; see the README.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The builder, the page and its helpers in one class, as the calls chain:
 * with(activity).setAgentWebParent(..).closeIndicator().setWebViewClient(..).createAgentWeb().ready().go(url).
 */
public class AgentWeb {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private WebViewClient client;
    private WebView webView;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        return this;
    }

    /** The stand-in shows no progress indicator. */
    public AgentWeb closeIndicator() {
        return this;
    }

    public AgentWeb setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public AgentWeb createAgentWeb() {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(client);
        parent.addView(webView, layoutParams);
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    @SuppressLint("JavascriptInterface")
    public AgentWeb addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }

    public AgentWeb getUrlLoader() {
        return this;
    }

    public void reload() {
        webView.reload();
    }

    public AgentWeb getJsAccessEntrace() {
        return this;
    }

    /**
     * Calls method('param', ...) in the page, on the main thread, since the JavaScript bridge
     * calls in from a thread of its own.
     */
    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            js.append(i == 0 ? "'" : ",'")
                    .append(params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
        }
        final String script = js.append(')').toString();
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
    }
}
