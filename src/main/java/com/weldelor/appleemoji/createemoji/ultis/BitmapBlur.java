/*
 * Produces a Gaussian-blurred copy of a bitmap using RenderScript's intrinsic blur. The input is
 * first redrawn into a fresh ARGB_8888 bitmap to match the four-byte RGBA element the intrinsic is
 * created for; the blur then runs from an allocation over that copy into an allocation over a new
 * output bitmap of the same size.
 */
package com.weldelor.appleemoji.createemoji.ultis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {

    @SuppressLint(value = "NewApi")
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int blurRadius) {
        try {
            bitmap = copyBitmap(bitmap);
        } catch (Exception e) {
            // On failure the original bitmap is used as the blur input unchanged.
            e.printStackTrace();
        }
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        RenderScript renderScript = RenderScript.create(context);

        Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        //Intrinsic Gausian blur filter
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        theIntrinsic.setInput(tmpIn);
        // Radius for the blur :
        theIntrinsic.setRadius(blurRadius);

        theIntrinsic.forEach(tmpOut);

        tmpOut.copyTo(outputBitmap);

        // Destroy
        renderScript.destroy();

        return outputBitmap;
    }

    private static Bitmap copyBitmap(Bitmap in) {
        // Holds every pixel as one int, so a 1000x1000 bitmap needs a four-million-byte array
        // during the copy.
        int[] pixels = new int[in.getWidth() * in.getHeight()];
        in.getPixels(pixels, 0, in.getWidth(), 0, 0, in.getWidth(), in.getHeight());
        Bitmap out = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, out.getWidth(), 0, 0, out.getWidth(), out.getHeight());
        return out;
    }
}
