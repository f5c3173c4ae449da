/*
 * Draws a short tap animation: playAt centres a square of the size_press dimension on the touch
 * point and starts a FrameTicker on the view's Handler. The ticker walks frameIndex forward
 * through the ten drawables and back, invalidating each step, and onDraw decodes the current frame
 * and stretches it into that square. Index -1 draws nothing; it is the start state and where each
 * run ends.
 */
package com.weldelor.appleemoji.createemoji.ultis;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.weldelor.appleemoji.createemoji.R;

public class EmojiFrameView extends View {
    int[] frameResIds = {
            R.drawable.im1,
            R.drawable.im2,
            R.drawable.im3,
            R.drawable.im4,
            R.drawable.im5,
            R.drawable.im6,
            R.drawable.im7,
            R.drawable.im8,
            R.drawable.im9,
            R.drawable.im10
    };

    /**
     * Package-private, like forward, frameResIds and handler, because FrameTicker reads and
     * changes them directly.
     */
    int frameIndex;
    boolean forward;
    private Rect frameRect;

    private int halfSize, touchX, touchY;

    Handler handler;

    private Runnable ticker = new FrameTicker(this);

    public EmojiFrameView(Context context) {
        super(context);
        initView();
    }

    public EmojiFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        handler = new Handler();
        frameIndex = -1;
        frameRect = new Rect();
        Resources resources = getResources();
        float d = resources.getDimension(R.dimen.size_press);
        // Casts before halving, so a 51.5px dimension gives 51 / 2 = 25.
        halfSize = (int) d / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frameIndex < frameResIds.length && frameIndex >= 0) {
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), frameResIds[frameIndex]), null, frameRect, null);
        }
    }

    public void playAt(int x, int y) {
        this.touchX = x;
        this.touchY = y;
        this.frameIndex = -1;
        this.forward = true;
        frameRect.set(touchX - halfSize, touchY - halfSize, touchX + halfSize, touchY + halfSize);

        // Cancelling the pending tick first keeps a single ticker running when playAt is called
        // mid-animation; otherwise two would advance frameIndex together.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }
}
