/*
 * Draws a brush preview centred in the view: either a bitmap scaled into a square, or a letter T
 * in the paint's colour and size. Callers choose the mode with setImage and supply the bitmap and
 * colour. setSizeBrush then sizes whichever mode is active and redraws.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class BrushView extends View {

    private Bitmap bitmap;
    private Paint paint;

    /**
     * Destination square for the bitmap in image mode. Only setSizeBrush sets it, so it is empty
     * until then.
     */
    private Rect bounds;

    /**
     * False by default, so the text preview shows until setImage(true) is called.
     */
    private boolean drawImage;

    public BrushView(Context context) {
        super(context);
        initPaint();
    }

    public BrushView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BrushView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        bounds = new Rect();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawImage) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, null);
            }
        } else {

            // Vertical centring: descent plus ascent is negative, so subtracting half of it moves
            // the baseline down. With ascent -30 and descent 8 at height 100, the baseline is 50 +
            // 11 = 61.
            canvas.drawText("T", canvas.getWidth() / 2, (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2)), paint);
        }
    }

    public void setSizeBrush(int size) {
        if (drawImage) {
            // size is a half-width: 20 in a 100 by 100 view gives the square 30,30 to 70,70. The
            // mode must be set first, since only the active mode is resized.
            bounds.set(getWidth() / 2 - size, getHeight() / 2 - size, getWidth() / 2 + size, getHeight() / 2 + size);
        } else {
            paint.setTextSize(size);
        }
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImage(boolean b) {
        drawImage = b;
    }
}
