/*
 * Tests the WebViewClient that MainActivity gives its page by calling shouldInterceptRequest
 * directly, with a local HTTP server in place of remote files that answers each path with "served
 * <path>" and a 600-second cache header. One test checks that a URL mapped through
 * CMNativeApi.overrideResourceRequest is answered from the app's assets, while other URLs reach
 * the server. The other checks that js and json answers outlive the server and leave files on
 * disk, while an html page is left to the WebView.
 */
package com.jallara.cmnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The page's requests, through the WebViewClient that MainActivity set: asset overrides and the web cache. */
@RunWith(RobolectricTestRunner.class)
public class WebRequestTest {
    private HttpServer server;
    private String site;
    private MainActivity activity;
    private WebView page;
    private WebViewClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back for site, so the test needs no fixed
        // one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("served " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // max-age=600 lets an HTTP cache keep each answer; the second test relies on this
            // after stopping the server.
            exchange.getResponseHeaders().add("Cache-Control", "max-age=600");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        // Page.open resets the app's statics and pre-accepts both dialogs, so the activity shows
        // the page and has set its client.
        activity = Page.open();
        page = Page.webView(activity);
        client = shadowOf(page).getWebViewClient();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Only for URLs the client intercepts: a null response throws NullPointerException here.
     */
    private String get(String url) throws Exception {
        try (InputStream in = client.shouldInterceptRequest(page, url).getData()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void mappedUrlsComeFromAssetsAndTheRestFromTheCache() throws Exception {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("js", "text/javascript");
        CMNativeApi.ins.overrideResourceRequest("{\"http://localhost:8080/js/main.js\":\"main.js\"}");
        // The request carries ?v=3, which the mapped key lacks, yet it still resolves to main.js.
        WebResourceResponse asset = client.shouldInterceptRequest(page, "http://localhost:8080/js/main.js?v=3");
        assertEquals("text/javascript", asset.getMimeType());
        assertEquals("console.log('from assets');\n",
                new String(asset.getData().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("served /a.js", get(site + "/a.js"));
    }

    @Test
    public void cacheableFilesAreFetchedOnceAndKeptOnDisk() throws Exception {
        assertEquals("served /a.js", get(site + "/a.js"));
        assertEquals("served /d.json", get(site + "/d.json"));
        // A null answer means the WebView loads this page itself.
        assertNull(client.shouldInterceptRequest(page, site + "/index.html"));
        // From here the same URLs can only be answered from the disk cache.
        server.stop(0);
        assertEquals("served /a.js", get(site + "/a.js"));
        assertEquals("served /d.json", get(site + "/d.json"));
        assertTrue(new File(activity.getCacheDir(), "yxldj_cache").list().length > 0);
    }
}
