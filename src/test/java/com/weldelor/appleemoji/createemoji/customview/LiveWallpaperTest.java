/*
 * Drives the live wallpaper service through its slideshow. Image paths come as a JSON array in
 * shared preferences, startCommand loads a bitmap with a centred crop, and the engine steps a fade
 * on the main looper. The test reads the service's fields directly and advances Robolectric's
 * clock with idleFor to reach set points in the fade.
 */
package com.weldelor.appleemoji.createemoji.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;

import com.weldelor.appleemoji.createemoji.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    /**
     * Writes a blank PNG of the given width and 100 pixels high into the cache folder and returns
     * its path for the preference list.
     */
    private static String saved(String name, int width) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The crop keeps the image's height and is centred across its width. */
    private static void assertCentredCrop(LiveWallpaper wallpaper) {
        assertEquals(wallpaper.bitmap.getHeight(), wallpaper.srcRect.height());
        // Equal margins on both sides: a 200-wide image cropped to 120 would give left 40 and
        // right 160, and 200 - 160 = 40.
        assertEquals(wallpaper.bitmap.getWidth() - wallpaper.srcRect.right, wallpaper.srcRect.left);
    }

    @Test
    public void theSlideshowFadesEachImageInThenLoadsTheNext() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("name_share", Context.MODE_PRIVATE);
        // An empty list first, so the service starts with nothing to show; the second startCommand
        // then picks up the two images.
        prefs.edit().putString("key_link_wallpaper", "[]").commit();
        ServiceController<LiveWallpaper> service = Robolectric.buildService(LiveWallpaper.class).create().startCommand(0, 1);
        prefs.edit().putString("key_link_wallpaper", "[\"" + saved("wide.png", 200) + "\",\"" + saved("square.png", 100) + "\"]")
                .commit();
        final LiveWallpaper wallpaper = service.startCommand(0, 2).get();
        Wait.until(() -> wallpaper.bitmap != null);
        Bitmap first = wallpaper.bitmap;
        assertCentredCrop(wallpaper);

        LiveWallpaper.WallpaperEngine engine = (LiveWallpaper.WallpaperEngine) wallpaper.onCreateEngine();
        engine.onCreate(null);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(145));
        // After 145 ms the fade is at step 15 of 30, and alpha is 255 * 15 / 30 = 127 by integer
        // division.
        assertEquals(15, wallpaper.fadeStep);
        assertEquals(255 * 15 / 30, wallpaper.paint.getAlpha());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // 200 ms more ends the fade and moves to frame 1, after which the next path's bitmap
        // replaces the first.
        assertEquals(1, engine.frameIndex);
        Wait.until(() -> wallpaper.bitmap != first);
        assertCentredCrop(wallpaper);
        // Once hidden, six more seconds are expected to leave fadeStep at 0.
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, wallpaper.fadeStep);
    }
}
