/*
 * Stand-in for CacheWebView, a WebView disk cache that no registry serves: a small working
 * replacement that hands the fetching and the caching on to OkHttp; see the README.
 */
package ren.yale.android.cachewebviewlib;

/** NORMAL: the cache keeps HTTP's own rules. */
public enum CacheType {
    NORMAL
}
