/*
 * Stand-in for GPUImage's texture upload, which needs OpenGL, which Robolectric lacks. It hands
 * out a new texture name for each bitmap and uploads nothing.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class OpenGlUtils {
    private static int lastTexture;

    public static int loadTexture(Bitmap bitmap, int usedTexId, boolean recycle) {
        int texture = usedTexId == -1 ? ++lastTexture : usedTexId;
        if (recycle) {
            bitmap.recycle();
        }
        return texture;
    }
}
