/*
 * Stand-in for CacheWebView, a WebView disk cache that no registry serves: a small working
 * replacement that hands the fetching and the caching on to OkHttp; see the README.
 */
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptor {

    /** The cache's settings, handed to {@link WebViewCacheInterceptorInst#init}. */
    public static class Builder {
        CacheExtensionConfig extensionConfig;
        File cachePath;
        long cacheSize;

        public Builder(Context context) {
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            extensionConfig = config;
            return this;
        }

        public Builder setCachePath(File path) {
            cachePath = path;
            return this;
        }

        public Builder setCacheSize(long size) {
            cacheSize = size;
            return this;
        }

        /** NORMAL, the only type, keeps HTTP's own caching rules, as OkHttp's cache does. */
        public Builder setCacheType(CacheType type) {
            return this;
        }
    }
}
