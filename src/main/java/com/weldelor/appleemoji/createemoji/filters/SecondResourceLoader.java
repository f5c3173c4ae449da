package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

class SecondResourceLoader implements Runnable {
    final FilterLoader host;

    SecondResourceLoader(FilterLoader loader) {
        host = loader;
    }

    @Override
    public void run() {
        // resourceIds must hold at least two entries. NO_TEXTURE makes a new texture, and this
        // also needs a current GL context.
        Bitmap bitmap = BitmapFactory.decodeResource(host.context.getResources(), host.resourceIds.get(1));
        host.secondImage = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, true);
    }
}
