package com.weldelor.appleemoji.createemoji.customview;

import android.view.SurfaceHolder;

class SlideshowTask implements Runnable{
    final LiveWallpaper.WallpaperEngine engine;

    SlideshowTask(LiveWallpaper.WallpaperEngine engine) {
        this.engine = engine;
    }

    // fades the current bitmap in over 30 frames, then loads the next one
    @Override
    public void run() {
        // With no paths and no bitmap yet, it polls again every 100 ms.
        if (engine.wallpaper.wallpaperPaths.size() == 0 && engine.wallpaper.bitmap == null) {
            engine.handler.postDelayed(this, 100);
        } else {
            engine.wallpaper.fadeStep += 1;
            // Steps 1 to 30 raise alpha linearly, 10 ms apart: step 15 gives 255*15/30 = 127.
            if (engine.wallpaper.fadeStep <= 30) {
                engine.wallpaper.paint.setAlpha((255 * engine.wallpaper.fadeStep) / 30);
                // A failed draw is logged and the fade continues on the next tick. Nothing is
                // drawn, and the canvas is not locked, until the first bitmap has loaded.
                if (engine.wallpaper.bitmap != null) {
                    try {
                        SurfaceHolder holder = engine.getSurfaceHolder();
                        engine.canvas = holder.lockCanvas();
                        engine.canvas.save();
                        engine.canvas.drawBitmap(engine.wallpaper.bitmap, engine.wallpaper.srcRect, engine.wallpaper.dstRect, engine.wallpaper.paint);
                        engine.canvas.restore();
                        holder.unlockCanvasAndPost(engine.canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                engine.handler.postDelayed(this, 10);
            } else {
                // After the fade, the next path is requested, wrapping to index 0, and the next
                // fade starts 5000 ms later.
                engine.wallpaper.fadeStep = 0;
                engine.frameIndex += 1;
                if (engine.frameIndex >= engine.wallpaper.wallpaperPaths.size()) {
                    engine.frameIndex = 0;
                }
                engine.wallpaper.loadWallpaper(engine.wallpaper.wallpaperPaths.get(engine.frameIndex));
                engine.handler.postDelayed(this, 5000);
            }
        }
    }
}
