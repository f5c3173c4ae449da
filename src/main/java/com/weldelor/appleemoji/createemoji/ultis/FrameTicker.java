/*
 * Steps an EmojiFrameView's frame every 20 ms: from -1 up to the last index, then back down,
 * stopping after 20 ticks when the index returns to -1.
 */
package com.weldelor.appleemoji.createemoji.ultis;

class FrameTicker implements Runnable {
    final EmojiFrameView view;
    FrameTicker(EmojiFrameView view) {
        this.view = view;
    }
    @Override
    public void run() {
        if (view.forward) {
            view.frameIndex++;
        } else {
            view.frameIndex--;
        }
        if (view.frameIndex >= view.frameResIds.length - 1) {
            view.forward = false;
        }
        view.invalidate();
        if (view.frameIndex != -1) {
            view.handler.postDelayed(this, 20);
        }
    }
}
