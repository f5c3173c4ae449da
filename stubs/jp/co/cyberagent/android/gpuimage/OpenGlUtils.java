/*
 * Stand-in for GPUImage's texture upload, which needs OpenGL, which Robolectric lacks. It hands
 * out a new texture name for each bitmap and uploads nothing.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class OpenGlUtils {
    public static final int NO_TEXTURE = -1;

    private static int lastTexture;

    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        // Counts up from 1; GPUImage gets names from glGenTextures instead.
        int texture = usedTexId == NO_TEXTURE ? ++lastTexture : usedTexId;
        if (recycle) {
            bitmap.recycle();
        }
        return texture;
    }
}
