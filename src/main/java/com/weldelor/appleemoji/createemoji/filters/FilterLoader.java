/*
 * GPUImage filter that holds drawable ids and five int fields for texture ids. onInit queues one
 * loader runnable per id with runOnDraw. The loader at index i decodes id i and writes its texture
 * into the matching field on the drawing thread.
 */
package com.weldelor.appleemoji.createemoji.filters;

import android.content.Context;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A filter over up to five texture images given as drawable ids; each is loaded as a texture on
 * the drawing thread when the filter is set up.
 */
public class FilterLoader extends GPUImageFilter {
    Context context;
    List<Integer> resourceIds;
    /**
     * Texture ids stay at 0 until the matching loader has run on the drawing thread.
     */
    int firstImage;
    int secondImage;
    int thirdImage;
    int fourthImage;
    int fifthImage;

    public FilterLoader(Context context, List<Integer> resourceIds) {
        this.context = context;
        this.resourceIds = resourceIds;
    }

    @Override
    public void onInit() {
        super.onInit();
        // The loader at index i reads resourceIds.get(i), so only as many run as there are ids.
        Runnable[] loaders = {new FirstResourceLoader(this), new SecondResourceLoader(this),
                new ThirdResourceLoader(this), new FourthResourceLoader(this), new FifthResourceLoader(this)};
        // For example, SOFT passes two ids, so only loaders 0 and 1 are queued. A list of more
        // than five ids would run past loaders and throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < resourceIds.size(); i++) {
            runOnDraw(loaders[i]);
        }
    }
}
