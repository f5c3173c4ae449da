/*
 * Runnable that FilterLoader queues with runOnDraw. It decodes the drawable at index 2 of the
 * host's resourceIds and stores the resulting texture id in the host's thirdImage.
 */
package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Fills thirdImage of the given FilterLoader when run.
 */
class ThirdResourceLoader implements Runnable
{

    ThirdResourceLoader(FilterLoader loader)
    {
        // All state lives in the host; this runnable only writes host.thirdImage.
        host = loader;
    }

    @Override
	public void run()
    {
        // resourceIds must hold an Integer at index 2; that resource becomes thirdImage.
        Bitmap bitmap = BitmapFactory.decodeResource(host.context.getResources(), host.resourceIds.get(2));
        // The GL texture is made here, so this must run on the drawing thread where FilterLoader
        // queues it.
        host.thirdImage = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, true);
    }

    final FilterLoader host;
}
