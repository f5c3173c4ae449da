package com.weldelor.appleemoji.createemoji.ultis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.weldelor.appleemoji.createemoji.R;

/**
 * Draws the source image across the whole view with a square mask overlay; a drag moves the
 * square, and a drag on the bottom-right handle resizes it. cropToMask cuts the matching region
 * out of a bitmap.
 */
public class MaskCropView extends View {
    private Bitmap sourceBitmap;  // Source bitmap
    private Bitmap handleBitmap; // Handle resize bitmap
    private Bitmap maskBitmap; // Cropping mask bitmap
    private Bitmap maskCopy; // Mask with black pixels made transparent, used for drawing

    private int cropX; // X coordinate to start cropping
    private int cropY; // Y coordinate to start cropping
    private int cropSize; // Cropping size, width of crop region = height of crop region = cropSize

    private Rect imageRect; //Rect to draw bitmap
    private Rect cropRect; // Rect to draw mask bitmap
    private Rect handleRect;

    private int lastX; // last touch event X coordinate, used to calculate distance swiped
    private int lastY; // last touch event Y coordinate

    private boolean dragging; // Whether the resize handle is being dragged

    private static final double ratio = 0.75;

    private BitmapCallback callback;

    public void setBitmapCallBack(BitmapCallback bitmapCallBack) {
        this.callback = bitmapCallBack;
    }

    public void setBmImage(Bitmap image) {
        this.sourceBitmap = image;
    }

    public void setBmMask(Bitmap bmMask) {
        this.maskBitmap = bmMask;
        // Only pixels exactly equal to opaque black become transparent in the overlay copy;
        // maskBitmap stays unchanged for cropToMask.
        maskCopy = replaceColor(maskBitmap, Color.BLACK, Color.TRANSPARENT);
        invalidate();
    }

    public MaskCropView(Context context) {
        super(context);
        initView();
    }

    public MaskCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaskCropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only on the first layout; later size changes neither re-center the crop square nor
        // resize imageRect. Example: a 1000px wide view with cropSize 600 gives cropX = 200.
        if (imageRect == null) {
            imageRect = new Rect(0, 0, getWidth(), getHeight());
            cropX = (getWidth() - cropSize) / 2;
            cropY = (getHeight() - cropSize) / 2;
            cropRect = new Rect(cropX, cropY, cropX + cropSize, cropY + cropSize);
            handleRect = new Rect();
        }
    }

    private void initView() {
        // Starting crop square side, in view pixels.
        cropSize = 600;
        handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, null, imageRect, null);
        }

        if (maskBitmap != null) {
            // Rebuilt on every draw because touch handling changes cropX, cropY and cropSize.
            cropRect.set(cropX, cropY, cropX + cropSize, cropY + cropSize);
            canvas.drawBitmap(maskCopy, null, cropRect, null);
        }

        // The handle sits inside the square's bottom-right corner. handleRect exists only after
        // the first layout, so this needs onLayout to have run.
        handleRect.set(cropX + cropSize - handleBitmap.getWidth(), cropY + cropSize - handleBitmap.getHeight(),
                cropX + cropSize, cropY + cropSize);
        canvas.drawBitmap(handleBitmap, null, handleRect, null);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Decides whether the touch grabbed the resize handle or the crop area
                dragging = currentX >= cropX + cropSize - handleBitmap.getWidth() && currentX <= cropX + cropSize
                        && currentY >= cropY + cropSize - handleBitmap.getHeight() && currentY <= cropY + cropSize;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The offset is not bounded here; cropToMask rejects positions outside the view.
                if (!dragging) { // Swipe to move
                    cropX += (currentX - lastX);
                    cropY += (currentY - lastY);
                } else { // Drag handle to resize
                    // Both axes add to the size: dragging 10px right and 5px down grows the square
                    // by 15px.
                    cropSize += (currentX - lastX) + (currentY - lastY);
                }
                invalidate();
                break;
            }
        }
        // Updated on every event, including DOWN, so the first MOVE delta is measured from the
        // touch-down point.
        lastX = currentX;
        lastY = currentY;
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }


    /**
     * Get the cropped image for Mask
     *
     * @param src Source bitmap
     * @return bitmap in mask shape, or null if the crop area lies outside the source
     */
    public Bitmap cropToMask(Bitmap src) {
        // A crop starting exactly on the left or top edge (0) is rejected too.
        if (cropX <= 0 || cropY <= 0 || cropX >= getWidth() || cropY >= getHeight()) {
            return null;
        }
        // View-to-source scales follow the source drawn stretched over the full view: x through
        // the width scale, y through the height scale. Example: source 2000x1000px in a 1000x1000px
        // view gives 2.0 and 1.0, so cropSize 600 becomes a 1200x600px region.
        float scaleX = (float) src.getWidth() / getWidth();
        float scaleY = (float) src.getHeight() / getHeight();
        int mWidth = (int) (cropSize * scaleX);
        int mHeight = (int) (cropSize * scaleY);
        // Keeps the region inside src, since createBitmap throws on out-of-range bounds.
        if (mWidth <= 0 || mHeight <= 0
                || (int) (cropX * scaleX) + mWidth > src.getWidth() || (int) (cropY * scaleY) + mHeight > src.getHeight()) {
            return null;
        }
        Bitmap dst = Bitmap.createBitmap(src, (int) (cropX * scaleX), (int) (cropY * scaleY), mWidth, mHeight);
        // filter=false scales with nearest-neighbour sampling, keeping mask edges hard.
        Bitmap mask = Bitmap.createScaledBitmap(maskBitmap, mWidth, mHeight, false);

        Bitmap result = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Keep only the cropped pixels covered by the mask

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        Rect rect = new Rect(0, 0, mWidth, mHeight);
        mCanvas.drawBitmap(dst, rect.left, rect.top, null);
        mCanvas.drawBitmap(mask, rect.left, rect.top, paint);

        paint.setXfermode(null);
        mCanvas.drawBitmap(result, rect.left, rect.top, new Paint());
        return result;
    }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap saveBitmap);
    }

    /**
     * Swaps pixels that match fromColor exactly, alpha included; a null source gives null.
     */
    public Bitmap replaceColor(Bitmap src, int fromColor, int targetColor) {
        if (src == null) {
            return null;
        }

        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);

        // iteration through pixels
        for (int i = 0; i < pixels.length; ++i) {
            pixels[i] = (pixels[i] == fromColor) ? targetColor : pixels[i];
        }

        Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
        bmOut.setPixels(pixels, 0, width, 0, 0, width, height);

        return bmOut;
    }

}
