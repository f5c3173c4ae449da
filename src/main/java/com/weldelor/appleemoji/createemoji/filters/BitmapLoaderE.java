package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Fills bitmapE of the given FilterLoader when run.
 */
class BitmapLoaderE implements Runnable
{

    BitmapLoaderE(FilterLoader filterloader)
    {
        creator = filterloader;
    }

    @Override
	public void run()
    {
        // resourceIds must hold an Integer at index 4; that resource becomes bitmapE.
        Bitmap bitmap = BitmapFactory.decodeResource(creator.context.getResources(), ((Integer)creator.resourceIds.get(4)).intValue());
        creator.bitmapE = OpenGlUtils.loadTexture(bitmap, -1, true);
    }

    final FilterLoader creator;
}
