/*
 * Handles a tap on one ClickableEmojiAdapter cell, keeping the position fixed at construction and
 * reading the owner's items, omitKey and listener when the tap happens.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.view.View;

class EmojiClickListener implements View.OnClickListener {

    final ClickableEmojiAdapter owner;
    final int position;

    EmojiClickListener(ClickableEmojiAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With omitKey set, the key sent is an empty string, so only the label carries
        // information.
        if (!owner.omitKey) {
            owner.listener.onPair(owner.items.get(position).getName(), owner.items.get(position).getLabel());
        } else
            owner.listener.onPair("", owner.items.get(position).getLabel());
    }
}
