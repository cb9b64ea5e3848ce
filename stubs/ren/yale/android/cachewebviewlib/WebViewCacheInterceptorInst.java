/*
 * Stand-in for CacheWebView, a WebView disk cache that no registry serves: a small working
 * replacement that hands the fetching and the caching on to OkHttp; see the README.
 */
package ren.yale.android.cachewebviewlib;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst instance = new WebViewCacheInterceptorInst();

    private OkHttpClient client;
    private CacheExtensionConfig extensionConfig;

    public static WebViewCacheInterceptorInst getInstance() {
        return instance;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        extensionConfig = builder.extensionConfig;
        // One cache a directory: a second start of the activity keeps the client it has.
        if (client == null || !client.cache().directory().equals(builder.cachePath)) {
            client = new OkHttpClient.Builder().cache(new Cache(builder.cachePath, builder.cacheSize)).build();
        }
    }

    /**
     * An http(s) GET of a cacheable extension, answered through the cache; null for anything
     * else, and for a failed fetch, so that the WebView loads it itself.
     */
    public WebResourceResponse interceptRequest(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!url.startsWith("http") || !extensionConfig.canCache(extension)) {
            return null;
        }
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return new WebResourceResponse(mimeType, "UTF-8", response.body().byteStream());
        } catch (IOException e) {
            return null;
        }
    }

    public void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
