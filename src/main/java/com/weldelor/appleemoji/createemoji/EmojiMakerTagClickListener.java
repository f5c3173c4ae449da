/*
 * Switches the maker's tab on click by reading the tab index from the view's tag text, reloading
 * the item adapter with that tab's parts and the stored base, then selecting the tab.
 */
package com.weldelor.appleemoji.createemoji;

import android.view.View;

class EmojiMakerTagClickListener implements View.OnClickListener {
    final ActivityEmojiMaker maker;

    EmojiMakerTagClickListener(ActivityEmojiMaker maker) {
        this.maker = maker;
    }

    @Override
    public void onClick(View view) {
        // The tag must be the text of an integer, or parseInt throws NumberFormatException before
        // any state changes.
        int index = Integer.parseInt(view.getTag().toString());
        this.maker.selectedTab = index;
        this.maker.itemAdapter.updateData(ActivityEmojiMaker.partItems.get(index), index, ActivityEmojiMaker.selectedBase, 200);
        this.maker.selectTab(index);
    }
}
