package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Fills bitmapC of the given FilterLoader when run.
 */
class BitmapLoaderC implements Runnable
{

    BitmapLoaderC(FilterLoader filterloader)
    {
        creator = filterloader;
    }

    @Override
	public void run()
    {
        // resourceIds must hold an Integer at index 2; that resource becomes bitmapC.
        Bitmap bitmap = BitmapFactory.decodeResource(creator.context.getResources(), ((Integer)creator.resourceIds.get(2)).intValue());
        creator.bitmapC = OpenGlUtils.loadTexture(bitmap, -1, true);
    }

    final FilterLoader creator;
}
