/*
 * Shows a chosen background fitted inside the view over a blurred, stretched copy of itself, and
 * lets touches stamp randomly chosen brush images onto it. setBitmap must follow the first layout,
 * because it fits the image into imageRect. A touch maps its point into bitmap coordinates and
 * asks Glide to load one brush path into an ImageLoadTarget with the computed corner; brushReady
 * gates how many loads start. applyFilter and resetToOriginal both start from originalBitmap, so
 * filters replace each other instead of stacking.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.weldelor.appleemoji.createemoji.filters.EmojiCreator;
import com.weldelor.appleemoji.createemoji.ultis.BitmapBlur;

import java.util.ArrayList;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class MosaicView extends View {

    /**
     * Image currently shown and edited; it may be a filtered copy of originalBitmap.
     */
    Bitmap bitmap;

    private boolean touchEnabled;

    /**
     * imageRect is where the background is drawn, letterboxed inside viewRect, which is the whole
     * view as measured at first layout.
     */
    private Rect imageRect, viewRect;

    private ArrayList<String> brushPaths;

    private Bitmap originalBitmap, blurredBitmap;

    private Random random;

    private GPUImage gpuFilter;

    private MosaicCallback callback;

    /**
     * Only setArrBrush sets this true in this class, and each brush load clears it.
     */
    boolean brushReady;

    int brushSize;

    public MosaicView(Context context) {
        super(context);
        initDefaults();
    }

    public MosaicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public MosaicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void initDefaults() {
        random = new Random();
        brushSize = 50;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rects are created once at first layout; setBitmap uses imageRect, so it must come after
        // layout.
        if (imageRect == null) {
            imageRect = new Rect();
            viewRect = new Rect(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredBitmap != null) {
            canvas.drawBitmap(blurredBitmap, null, viewRect, null);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            handleTouch(event);
        }
        // Returning false while disabled leaves the gesture unconsumed, so its later events are
        // not delivered here.
        return touchEnabled;
    }

    private void handleTouch(MotionEvent event) {
        if (bitmap != null) {
            if (brushReady) {
                // Cleared before the load, so move events that arrive meanwhile start no further
                // loads.
                brushReady = false;
                // map the touch point to bitmap coordinates through imageRect, where the image is drawn
                int x = (int) (((event.getX() - imageRect.left) * bitmap.getWidth()) / imageRect.width());
                // Example: view 1000 by 1000, bitmap 2000 by 1000, imageRect 0,250 to 1000,750. A
                // touch at 500,500 gives x = 500 * 2000 / 1000 = 1000 and y = 250 * 1000 / 500 =
                // 500.
                int y = (int) (((event.getY() - imageRect.top) * bitmap.getHeight()) / imageRect.height());
                // The corner sits brushSize up and left of the touch; with the default 50 and the
                // point above, it is 950,450. Only negative values are clamped.
                int left = x - brushSize;
                int top = y - brushSize;
                left = (left < 0) ? 0 : left;
                top = (top < 0) ? 0 : top;

                Glide.with(getContext())
                        .load(brushPaths.get(random.nextInt(brushPaths.size())))
                        .asBitmap()
                        .into(new ImageLoadTarget(this, left, top));
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Prompts once per gesture, on the first event rather than on every move.
                Toast.makeText(getContext(), "Please choose background", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void setBitmap(Bitmap b) {
        if (callback != null) {
            // The listener is told before the new image replaces the old one.
            callback.onReset();
        }
        // An image wider than the view fills the width and is centred vertically; otherwise it
        // fills the height and is centred horizontally. A 2000 by 1000 image in a 1000 by 1000
        // view gets height 500 and top 250.
        if ((float) b.getWidth() / b.getHeight() > (float) getWidth() / getHeight()) {
            int height = getWidth() * b.getHeight() / b.getWidth();
            imageRect.set(0, (getHeight() - height) / 2, getWidth(), height + (getHeight() - height) / 2);
        } else {
            int width = getHeight() * b.getWidth() / b.getHeight();
            imageRect.set((getWidth() - width) / 2, 0, width + (getWidth() - width) / 2, getHeight());
        }

        originalBitmap = b;
        bitmap = b;
        // The background blur is computed once per new image, with radius 25.
        blurredBitmap = BitmapBlur.blurBitmap(getContext(), b, 25);
        invalidate();
    }

    public void setSize(int size) {
        brushSize = size;
    }

    public void setEnableTouch(boolean b) {
        touchEnabled = b;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getBmOri() {
        return originalBitmap;
    }

    public void resetToOriginal() {
        bitmap = originalBitmap;
        invalidate();
    }

    public void applyFilter(EmojiCreator.EffectKind effectKind) {
        // Created once; each call filters the current background, originalBitmap.
        if (gpuFilter == null) {
            gpuFilter = new GPUImage(getContext());
        }
        // Filters originalBitmap, not bitmap, so a second filter replaces the first.
        gpuFilter.setImage(originalBitmap);

        GPUImageFilter filter = EmojiCreator.createFilter(getContext(), effectKind);
        gpuFilter.setFilter(filter);
        bitmap = gpuFilter.getBitmapWithFilterApplied();
        invalidate();
    }

    public void setArrBrush(ArrayList<String> urls)
    {
        brushPaths = urls;
        brushReady = true;
    }

    public void setWallpaperCallBack(MosaicCallback callback) {
        this.callback = callback;
    }

    public interface MosaicCallback {
        void onReset();
    }
}
