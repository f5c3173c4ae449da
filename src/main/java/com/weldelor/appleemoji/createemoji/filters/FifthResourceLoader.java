/*
 * Runnable that FilterLoader queues with runOnDraw. It decodes the drawable at index 4 of the
 * host's resourceIds and stores the resulting texture id in the host's fifthImage.
 */
package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Fills fifthImage of the given FilterLoader when run.
 */
class FifthResourceLoader implements Runnable
{

    FifthResourceLoader(FilterLoader loader)
    {
        // All state lives in the host; this runnable only writes host.fifthImage.
        host = loader;
    }

    @Override
	public void run()
    {
        // resourceIds must hold an Integer at index 4; that resource becomes fifthImage.
        Bitmap bitmap = BitmapFactory.decodeResource(host.context.getResources(), host.resourceIds.get(4));
        // OpenGlUtils.loadTexture is a GL call, so this must run on the drawing thread, which
        // runOnDraw in FilterLoader ensures.
        host.fifthImage = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, true);
    }

    final FilterLoader host;
}
