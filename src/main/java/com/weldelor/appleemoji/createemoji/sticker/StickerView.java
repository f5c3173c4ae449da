/*
 * Draws one bitmap through a Matrix that init scales and drags translate. onDraw and the touch
 * checks both use mapBounds, the bitmap's rectangle after the matrix. In edit mode they also use
 * deleteCorner, a square in its top-right corner. onTouchEvent reports delete, select and
 * bring-to-front to the OperationListener, and moves the sticker by the distance between
 * successive touch points.
 */
package com.weldelor.appleemoji.createemoji.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.weldelor.appleemoji.createemoji.R;

/**
 * One sticker over its parent. A touch on it selects it and brings it to front, a drag moves it,
 * and while in edit its frame shows and a touch on the top-right corner deletes it. Touches beside
 * it pass on.
 */
public class StickerView extends View {
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final RectF bounds = new RectF();
    private final Paint framePaint = new Paint();
    private boolean inEdit;
    /**
     * The previous touch point; each move shifts the sticker by the distance from it.
     */
    private float lastX, lastY;
    private OperationListener listener;

    public StickerView(Context context) {
        super(context);
        framePaint.setColor(Color.RED);
        framePaint.setStrokeWidth(getResources().getDimension(R.dimen.p05dp) / 2);
    }

    /**
     * Draws bitmap at the top left, scaled down so that its longer side is at most maxSize.
     */
    public void init(Bitmap bitmap, int maxSize, boolean inEdit) {
        this.bitmap = bitmap;
        // For example, a 400x200 bitmap with maxSize 100 gets a scale of 0.25. A bitmap already
        // within maxSize keeps a scale of 1 and is never enlarged.
        float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // setScale also clears any earlier translation, so init puts the sticker back at the top
        // left.
        matrix.setScale(scale, scale);
        this.inEdit = inEdit;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    private RectF mapBounds() {
        // Reuses the bounds field, so each call overwrites the rectangle returned by the previous
        // call.
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    private RectF deleteCorner() {
        // Half of p45dp on each side, placed at the mapped top-right corner, so it moves and
        // scales with the sticker.
        float size = getResources().getDimension(R.dimen.p45dp) / 2;
        RectF b = mapBounds();
        return new RectF(b.right - size, b.top, b.right, b.top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            // The frame is drawn as an outline and the delete corner as a filled square, using one
            // Paint whose style is switched between them.
            framePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(mapBounds(), framePaint);
            framePaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(deleteCorner(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Tested before the bounds check because the corner lies inside the bounds; a
                // listener must be set before the first touch.
                if (inEdit && deleteCorner().contains(x, y)) {
                    listener.onDelete();
                    return true;
                }
                if (!mapBounds().contains(x, y)) {
                    // Returning false on ACTION_DOWN lets the touch reach views underneath, and
                    // this view then receives no further events of that gesture.
                    return false;
                }
                bringToFront();
                listener.onSelected(this);
                listener.onBringToFront(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a move from (10, 10) to (15, 12) shifts the sticker by (5, 2).
                matrix.postTranslate(x - lastX, y - lastY);
                invalidate();
                break;
            default:
                break;
        }
        // Updated after every handled event, so the next move measures from the latest point.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface OperationListener {
        void onDelete();

        void onSelected(StickerView view);

        void onBringToFront(StickerView view);
    }
}
