/*
 * Per-sticker callbacks that keep StickerLayout's list and edit state in step with actions on that
 * sticker.
 */
package com.weldelor.appleemoji.createemoji.customview;

import com.weldelor.appleemoji.createemoji.sticker.StickerView;

class StickerListener implements StickerView.OperationListener {
    final StickerLayout layout;
    final StickerView sticker;

    StickerListener(StickerLayout layout, StickerView sticker) {
        this.layout = layout;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        // Removed from both the list and the view tree, so the sticker is no longer drawn or
        // reordered.
        layout.stickers.remove(sticker);
        layout.removeView(sticker);
    }

    @Override
    public void onSelected(StickerView view) {
        // Assumes currentSticker is set, which addSticker guarantees once any sticker exists.
        layout.currentSticker.setInEdit(false);
        layout.currentSticker = view;
        layout.currentSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(StickerView view) {
        //bring to front current sticker view
        int currentIndex = layout.stickers.indexOf(view);
        // A sticker that is already last in the list stays where it is.
        if (currentIndex != layout.stickers.size() - 1) {
            StickerView stickerView = (StickerView) layout.stickers.remove(currentIndex);
            layout.stickers.add(layout.stickers.size(), stickerView);
        }
    }
}
