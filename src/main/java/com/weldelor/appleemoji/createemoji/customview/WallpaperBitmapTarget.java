/*
 * Glide target that stores each loaded wallpaper on the service, with a centred crop that matches
 * the screen's aspect ratio.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.graphics.Bitmap;
import android.graphics.Rect;

class WallpaperBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final LiveWallpaper wallpaper;

    WallpaperBitmapTarget(LiveWallpaper wallpaper) {
        super();
        this.wallpaper = wallpaper;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        wallpaper.bitmap = resource;

        // crop a centered part of each bitmap that matches the screen aspect ratio
        int heightBitmap = wallpaper.bitmap.getHeight();
        // Keeps the full bitmap height and cuts the width to the screen ratio. A 2000 by 1600
        // bitmap on a 1080 by 1920 screen gives width 900 and margin 550, so the source is 550,0
        // to 1450,1600.
        int widthBitmap = heightBitmap * wallpaper.screenWidth / wallpaper.screenHeight;
        int leftMargin = (wallpaper.bitmap.getWidth() - widthBitmap) / 2;
        wallpaper.srcRect = new Rect(leftMargin, 0, widthBitmap + leftMargin, wallpaper.bitmap.getHeight());
        wallpaper.dstRect = new Rect(0, 0, wallpaper.screenWidth, wallpaper.screenHeight);

    }
}
