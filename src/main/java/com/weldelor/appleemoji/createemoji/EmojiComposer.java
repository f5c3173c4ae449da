/*
 * Keeps one ImageView per layer in a sparse array and loads each picked part into its layer's view
 * with Glide. A layer's view is made on its first use and reused afterwards, so a later pick
 * replaces that layer's image. New views are inserted into emojiLayout at the layer's index among
 * the existing keys, which keeps the stacking order.
 */
package com.weldelor.appleemoji.createemoji;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

/**
 * Builds the maker's emoji from stacked layers: one image for the base, which tabs 0 to 2 share,
 * and one for each part tab, stacked in tab order so that the parts lie over the base.
 */
class EmojiComposer {
    /**
     * Maps a layer number to its view; the keys are 0 for the base and the tab number for each
     * part.
     */
    private final SparseArray<ImageView> layers = new SparseArray<>();

    void applyPart(Context context, String path, RelativeLayout emojiLayout, int tab, int previewHeight) {
        // Tabs 0, 1 and 2 all map to layer 0, so a base from any of them replaces the previous
        // base; tab 4 maps to layer 4.
        int layer = tab < 3 ? 0 : tab;
        ImageView image = layers.get(layer);
        if (image == null) {
            image = new ImageView(context);
            // A square of previewHeight pixels on each side, centred in emojiLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewHeight, previewHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Keys stay sorted, so the layer's index among them is its place in the stack.
            layers.put(layer, image);
            // For example, with layers 0 and 4 already present, adding layer 3 gives index 1,
            // which puts it between them.
            emojiLayout.addView(image, layers.indexOfKey(layer), params);
        }
        Glide.with(context).load(path).into(image);
    }
}
