/*
 * Runnable that FilterLoader queues with runOnDraw. It decodes the drawable at index 3 of the
 * host's resourceIds and stores the resulting texture id in the host's fourthImage.
 */
package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Fills fourthImage of the given FilterLoader when run.
 */
class FourthResourceLoader implements Runnable
{

    FourthResourceLoader(FilterLoader loader)
    {
        // All state lives in the host; this runnable only writes host.fourthImage.
        host = loader;
    }

    @Override
	public void run()
    {
        // resourceIds must hold an Integer at index 3; that resource becomes fourthImage.
        Bitmap bitmap = BitmapFactory.decodeResource(host.context.getResources(), host.resourceIds.get(3));
        // The GL texture is made here, so this must run on the drawing thread where FilterLoader
        // queues it.
        host.fourthImage = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, true);
    }

    final FilterLoader host;
}
