/*
 * Live wallpaper service that cycles through images whose paths are stored as a JSON list in
 * shared preferences. onStartCommand reads the list and has Glide load the first image into
 * WallpaperBitmapTarget, which stores the bitmap and its crop rects on this service. While an
 * engine is visible it posts a SlideshowTask. That task fades the bitmap in through the paint's
 * alpha, then advances frameIndex and asks loadWallpaper for the next path. The paths, bitmap,
 * rects, paint and fadeStep are package fields shared by the engine, the task and the target.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LiveWallpaper extends WallpaperService {

    ArrayList<String> wallpaperPaths;

    Bitmap bitmap;

    /**
     * Display size in pixels, read once in onCreate. It sets the crop aspect ratio and the
     * full-screen destination rect.
     */
    int screenWidth, screenHeight;

    Rect srcRect;

    Rect dstRect;

    Paint paint;

    /**
     * Fade progress from 0 to 30. It is kept on the service, so the tasks of all engines share it.
     */
    int fadeStep;


    @Override
    public void onCreate() {
        super.onCreate();
        wallpaperPaths = new ArrayList<>();
        paint = new Paint();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cleared first, so a restart replaces the old list instead of appending to it.
        wallpaperPaths.clear();
        SharedPreferences sp = getSharedPreferences("name_share", Context.MODE_PRIVATE);
        String strwallpaperPaths = sp.getString("key_link_wallpaper", "");
        Type type = new WallpaperListTypeToken(this).getType();
        Gson gson = new Gson();
        ArrayList<String> paths = gson.fromJson(strwallpaperPaths, type);
        // Loading starts from the first path; nothing is loaded when no list, or an empty one, is
        // parsed.
        if (paths != null && !paths.isEmpty()) {
            wallpaperPaths.addAll(paths);
            loadWallpaper(wallpaperPaths.get(0));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Asynchronous: the bitmap and rect fields change only when Glide calls back into the target.
     */
    final void loadWallpaper(String link) {
        Glide.with(getApplicationContext())
                .load(link)
                .asBitmap()
                .into(new WallpaperBitmapTarget(this));
    }

    class WallpaperEngine extends Engine{
        final LiveWallpaper wallpaper = LiveWallpaper.this;
        Handler handler;
        int frameIndex;
        Canvas canvas;
        private Runnable frameTask = new SlideshowTask(this);

        private WallpaperEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            handler = new Handler();
            frameIndex = 0;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                // Starts the slideshow at once. Hiding removes pending ticks, so nothing is drawn
                // while the wallpaper is invisible.
                handler.post(frameTask);
            } else {
                handler.removeCallbacks(frameTask);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(frameTask);
        }



    }


}
