/*
 * Receives a brush image loaded by Glide and stamps it onto a MosaicView's bitmap at a fixed
 * offset.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;

class ImageLoadTarget extends SimpleTarget<Bitmap> {
    final MosaicView view;
    final int offsetX;
    final int offsetY;

    ImageLoadTarget(MosaicView view, int offsetX, int offsetY) {
        this.view = view;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
        // The flag is set as soon as any image arrives, before scaling.
        view.brushReady = true;
        // Scale the loaded brush image to the brush diameter
        if (bitmap.getWidth() != view.brushSize * 2) {
            bitmap = Bitmap.createScaledBitmap(bitmap, view.brushSize * 2, view.brushSize * 2, true);
        }

        // The overlaid result replaces the view's bitmap, then invalidate redraws it.
        view.bitmap = BitmapHelper.overlayBitmap(view.bitmap, bitmap, offsetX, offsetY);
        view.invalidate();
    }

}
