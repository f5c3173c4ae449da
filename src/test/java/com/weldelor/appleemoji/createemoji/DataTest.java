/*
 * Checks the data layer against a local HTTP server and Robolectric's application. The listing and
 * detail fetchers parse pages that the server builds from fixed HTML. The bitmap helper lists an
 * asset folder, and the theme store round-trips a saved theme through shared preferences. serve
 * starts a fresh server before each test and stop shuts it down after, so base is only meaningful
 * inside a test. The listing fetcher reports through a callback, which list awaits by idling the
 * main looper through Wait.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.weldelor.appleemoji.createemoji.fetch.EmojiUrlFetcher;
import com.weldelor.appleemoji.createemoji.fetch.ImageListFetcher;
import com.weldelor.appleemoji.createemoji.items.EmojiPack;
import com.weldelor.appleemoji.createemoji.settings.ColorPair;
import com.weldelor.appleemoji.createemoji.settings.TextStyle;
import com.weldelor.appleemoji.createemoji.settings.ThemeSettings;
import com.weldelor.appleemoji.createemoji.settings.ThemeStore;
import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * Three posts: the first has a second image after its thumbnail, the second has one image, and
     * the third has none. The tests expect only the first img of a post to count, and an empty url
     * for the imageless third.
     */
    private static final String LISTING = "<div class='postimagesbox'><ul class='postul'>"
            + "<li class='postli'><div class='thumbs'><a href='/pack1'><img src='/thumb1.png'><img src='/new.png'></a></div></li>"
            + "<li class='postli'><div class='thumbs'><a href='/pack2'><img src='/thumb2.png'></a></div></li>"
            + "<li class='postli'><div class='thumbs'><a href='/pack3'></a></div></li></ul></div>";
    /**
     * Every path except /list and /plain is served this page, so /pack1 gets it. /missing gets
     * this body too but with status 404, so the null expected there comes from the status, not the
     * content.
     */
    private static final String DETAIL = "<div class='singlecontainer'><div class='iphone6image'><p><img src='/big.png'></p></div></div>";
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 asks the system for a free port, which base reads back; a backlog of 0 takes the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] page = (path.equals("/list") ? LISTING : path.equals("/plain") ? "<p>text</p>" : DETAIL).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // A positive length sends a fixed-length body rather than a chunked one, so it must
            // equal the exact byte count of page.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the listing fetcher on base + path and returns the first list its callback delivers. If
     * nothing arrives within about five seconds, Wait fails the test with "timed out".
     */
    private ArrayList<EmojiPack> list(String path) throws Exception {
        final ArrayList<ArrayList<EmojiPack>> delivered = new ArrayList<>();
        new ImageListFetcher(delivered::add).execute(base + path);
        Wait.until(() -> !delivered.isEmpty());
        return delivered.get(0);
    }

    @Test
    public void aListingPageGivesItsPostsAndAnUnreadableOneNone() throws Exception {
        ArrayList<EmojiPack> packs = list("/list");
        assertEquals(3, packs.size());
        assertEquals("/thumb1.png", packs.get(0).getUrl());
        assertEquals("/thumb2.png", packs.get(1).getUrl());
        assertEquals("/pack2", packs.get(1).getName());
        assertEquals("", packs.get(2).getUrl());
        // An error status still calls back, with an empty list.
        assertTrue(list("/missing").isEmpty());
    }

    @Test
    public void aDetailPageGivesItsImageAndAnUnreadableOrImagelessOneNull() throws Exception {
        // get with a timeout throws TimeoutException after 10 seconds instead of hanging the run.
        assertEquals("/big.png", new EmojiUrlFetcher().execute(base + "/pack1").get(10, TimeUnit.SECONDS));
        assertNull(new EmojiUrlFetcher().execute(base + "/plain").get(10, TimeUnit.SECONDS));
        assertNull(new EmojiUrlFetcher().execute(base + "/missing").get(10, TimeUnit.SECONDS));
    }

    @Test
    public void anAssetFolderListsItsEntriesUnderTheFolder() {
        // The folder is expected to hold four entries, each returned with the folder name as a
        // prefix.
        List<String> shapes = new BitmapHelper(RuntimeEnvironment.getApplication()).prefixAssetPaths(RuntimeEnvironment.getApplication(), "shapes");
        assertEquals(4, shapes.size());
        assertTrue(shapes.contains("shapes/circle.png"));
    }

    @Test
    public void theThemeStoreKeepsTheDefaultUntilAThemeIsSaved() {
        // instance is static and outlives a test, so clearing it makes getInstance build a store
        // over this test's fresh preferences.
        ThemeStore.instance = null;
        ThemeStore store = ThemeStore.getInstance(RuntimeEnvironment.getApplication());
        // With nothing saved, load gives the default theme, and the next line expects that load to
        // have written it under key_theme.
        assertEquals("theme_1", store.loadTheme().getStyle().getTitle());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("name_share", Context.MODE_PRIVATE).contains("key_theme"));
        // Of the TextStyle values, only the title, bold flag and colour are read back.
        store.saveTheme(new ThemeSettings(new ColorPair("#000000", "#ffffff"), new TextStyle(true, false, "a.ttf", "#ff0000", "theme_2", false, true)));
        ThemeSettings saved = store.loadTheme();
        assertEquals("theme_2", saved.getStyle().getTitle());
        assertTrue(saved.getStyle().isBold());
        assertEquals("#ff0000", saved.getStyle().getColor());
    }
}
