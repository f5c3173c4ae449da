/*
 * Shows its drawable scaled to cover the padded view area, pinned at the top-left corner, so any
 * overflow is cut off on the right or bottom. The constructors switch to matrix scaling, and
 * applyTopCrop recomputes one uniform scale whenever the frame is set or a layout pass runs; no
 * translation is applied, so the drawable's origin stays at the top-left.
 */
package com.weldelor.appleemoji.createemoji.helper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context) {
        super(context);
        initScaleType();
    }

    public TopCropImageView(Context context, AttributeSet attr) {
        super(context, attr);
        initScaleType();
    }

    public TopCropImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initScaleType();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScaleType();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTopCrop();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame, so it still sees the previous size; the onLayout call
        // repeats the work once the new bounds are in place.
        applyTopCrop();
        return super.setFrame(l, t, r, b);
    }

    private void initScaleType() {
        setScaleType(ScaleType.MATRIX);
    }

    private void applyTopCrop() {
        Drawable d = getDrawable();
        if (d != null) {
            Matrix matrix = getImageMatrix();

            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            int drawableWidth = d.getIntrinsicWidth();
            int drawableHeight = d.getIntrinsicHeight();

            float scaleFactor;

            // Cross-multiplies to compare aspect ratios without division. Example: a 200x100
            // drawable in a 100x100 view gives 20000 > 10000, so it scales by height to 1.0 and
            // 100px spill past the right edge.
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) { // Drawable is proportionately wider
                scaleFactor = (float) viewHeight / (float) drawableHeight;
            } else { // Drawable is proportionately equal or higher
                scaleFactor = (float) viewWidth / (float) drawableWidth;
            }

            matrix.setScale(scaleFactor, scaleFactor);

            setImageMatrix(matrix);
        }
    }
}
