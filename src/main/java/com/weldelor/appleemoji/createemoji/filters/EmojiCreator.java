/*
 * Turns an EffectKind into a FilterLoader over a fixed list of drawable texture ids: two for SOFT
 * and five for every other kind. The FilterLoader loads those textures when it is set up.
 */
package com.weldelor.appleemoji.createemoji.filters;

import android.content.Context;

import com.weldelor.appleemoji.createemoji.R;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Makes the photo filters that MosaicView applies.
 */
public class EmojiCreator {
    public enum EffectKind {
        SOFT, RETRO
    }

    public static GPUImageFilter createFilter(Context context, EffectKind kind) {
        // Switching on a null kind throws NullPointerException.
        switch (kind) {
            case SOFT:
                return new FilterLoader(context, Arrays.asList(R.drawable.filter_texture1, R.drawable.filter_texture2));
            // RETRO and any kind added later take this branch.
            default:
                return new FilterLoader(context, Arrays.asList(R.drawable.filter_texture1, R.drawable.filter_texture2,
                        R.drawable.filter_texture3, R.drawable.filter_texture4, R.drawable.filter_texture5));
        }
    }
}
