package com.weldelor.appleemoji.createemoji.filters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

class FirstResourceLoader implements Runnable {
    final FilterLoader host;

    FirstResourceLoader(FilterLoader loader) {
        host = loader;
    }

    @Override
    public void run() {
        // Needs a current GL context. NO_TEXTURE makes a new texture, and true recycles the decoded
        // bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(host.context.getResources(), host.resourceIds.get(0));
        host.firstImage = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, true);
    }
}
