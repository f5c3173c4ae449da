/*
 * Seek bar shown vertically by measuring and drawing a horizontal bar turned a quarter turn. This
 * class handles touches itself rather than leaving them to the base class. The vertical position
 * sets progress, with the top as the maximum. The listener passed to setOnSeekBarChangeListener is
 * kept here and called directly, so it must be set before the first touch.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * Kept only here and never passed to the base class, so only this class's touch handling
     * reports changes.
     */
    private SeekBar.OnSeekBarChangeListener listener;
    /**
     * Last value reported, so moves within the same value do not notify again.
     */
    private int lastProgress = 0;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // width and height are swapped because the bar is drawn rotated
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measures with the specs swapped, then swaps the result back, so the bar's length follows
        // the view's height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        // Rotating by -90 degrees moves the content above the top edge. Shifting by -height brings
        // it back, so the bar's start is at the bottom.
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.listener = onSeekBarChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTrackingTouch(this);
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_MOVE:
                super.onTouchEvent(event);
                // Inverted so the top is the maximum: with max 100 and height 400, y = 100 gives
                // 100 - 25 = 75. Touches outside the bar are clamped below.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > getMax()) {
                    progress = getMax();
                }
                setProgress(progress);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    listener.onProgressChanged(this, progress, true);
                }
                // Re-runs the swapped size setup, so the base class places the thumb for the new
                // progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);

                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_UP:
                listener.onStopTrackingTouch(this);
                setPressed(false);
                setSelected(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                setPressed(false);
                setSelected(false);
                break;
        }
        return true;
    }

    public synchronized void setProgressAndThumb(int progress) {
        setProgress(progress);
        // Same thumb refresh as during a drag; no listener is called.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public synchronized void setMaximum(int maximum) {
        setMax(maximum);
    }

    public synchronized int getMaximum() {
        return getMax();
    }
}
