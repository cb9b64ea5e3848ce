/*
 * Stand-in for CacheWebView, a WebView disk cache that no registry serves: a small working
 * replacement that hands the fetching and the caching on to OkHttp; see the README.
 */
package ren.yale.android.cachewebviewlib.config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The file extensions whose requests go through the cache. */
public class CacheExtensionConfig {
    private final Set<String> extensions = new HashSet<>(Arrays.asList(
            "html", "htm", "js", "css", "png", "jpg", "jpeg", "gif", "webp", "bmp", "ico", "svg",
            "ttf", "otf", "woff", "woff2", "eot", "mp3", "ogg", "wav", "mp4", "atlas", "fnt"));

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension.toLowerCase());
        return this;
    }

    public CacheExtensionConfig removeExtension(String extension) {
        extensions.remove(extension.toLowerCase());
        return this;
    }

    public boolean canCache(String extension) {
        return extensions.contains(extension.toLowerCase());
    }
}
