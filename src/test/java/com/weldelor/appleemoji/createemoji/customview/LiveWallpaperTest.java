package com.weldelor.appleemoji.createemoji.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.weldelor.appleemoji.createemoji.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    @Test
    public void theSlideshowFadesEachImageInThenLoadsTheNext() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("name_share", Context.MODE_PRIVATE).edit()
                .putString("key_link_wallpaper", "[\"file:///android_asset/maker/face/face1.png\",\"file:///android_asset/shapes/heart.png\"]")
                .commit();
        final LiveWallpaper wallpaper = Robolectric.buildService(LiveWallpaper.class).create().startCommand(0, 1).get();
        Wait.until(() -> wallpaper.bitmap != null);
        Bitmap first = wallpaper.bitmap;
        assertEquals(first.getHeight(), wallpaper.srcRect.height());

        LiveWallpaper.WallpaperEngine engine = (LiveWallpaper.WallpaperEngine) wallpaper.onCreateEngine();
        engine.onCreate(null);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(145));
        assertEquals(15, wallpaper.fadeStep);
        assertEquals(255 * 15 / 30, wallpaper.paint.getAlpha());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, engine.frameIndex);
        Wait.until(() -> wallpaper.bitmap != first);
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, wallpaper.fadeStep);
    }
}
