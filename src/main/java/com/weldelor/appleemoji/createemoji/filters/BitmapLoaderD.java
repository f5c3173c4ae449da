package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Fills bitmapD of the given FilterLoader when run.
 */
class BitmapLoaderD implements Runnable
{

    BitmapLoaderD(FilterLoader filterloader)
    {
        creator = filterloader;
    }

    @Override
	public void run()
    {
        // resourceIds must hold an Integer at index 3; that resource becomes bitmapD.
        Bitmap bitmap = BitmapFactory.decodeResource(creator.context.getResources(), ((Integer)creator.resourceIds.get(3)).intValue());
        creator.bitmapD = OpenGlUtils.loadTexture(bitmap, -1, true);
    }

    final FilterLoader creator;
}
