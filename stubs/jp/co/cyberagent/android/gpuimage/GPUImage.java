/*
 * Stand-in for GPUImage, which renders with OpenGL, which Robolectric lacks. It sets the filter up
 * and hands back a copy of the image as it is: no shader runs.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
    private Bitmap image;
    private GPUImageFilter filter;

    /**
     * Ignores the context; GPUImage throws here without OpenGL ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied() {
        filter.init();
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
