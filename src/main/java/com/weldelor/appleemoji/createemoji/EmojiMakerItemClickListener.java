/*
 * Handles taps on part options in the emoji maker. The tapped option's name is applied to the
 * emoji layout through the composer, using the current tab and the preview height. The position is
 * then passed to the item adapter's setHiddenIndex. Only tabs 0, 1 and 2 store the chosen name as
 * the shared selectedBase and treat an icon_plus entry as a link to the smiley customizing screen.
 */
package com.weldelor.appleemoji.createemoji;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weldelor.appleemoji.createemoji.settings.FontOption;

class EmojiMakerItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityEmojiMaker maker;

    EmojiMakerItemClickListener(ActivityEmojiMaker maker) {
        this.maker = maker;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FontOption option = (FontOption) adapterView.getItemAtPosition(position);
        String itemText = option.getName();
        if ((this.maker.selectedTab == 0
                || this.maker.selectedTab == 1
                || this.maker.selectedTab == 2)) {
            // A name containing icon_plus is not applied as a part and leaves selectedBase and the
            // hidden index unchanged.
            if (!itemText.contains("icon_plus")) {
                // Kept static so that later tab switches pass it to updateData.
                ActivityEmojiMaker.selectedBase = itemText;
                this.maker.emojiComposer.applyPart(this.maker, itemText, this.maker.emojiLayout, this.maker.selectedTab, this.maker.previewView.getHeight());
                this.maker.itemAdapter.setHiddenIndex(position);
            } else {
                Intent intent = new Intent(maker, ActivityCustomizeSmileys.class);
                maker.startActivity(intent);
            }

        } else {
            // Tabs other than 0 to 2 apply the part without touching selectedBase, so the base
            // chosen earlier stays in effect.
            this.maker.emojiComposer.applyPart(this.maker, itemText, this.maker.emojiLayout, this.maker.selectedTab, this.maker.previewView.getHeight());
            this.maker.itemAdapter.setHiddenIndex(position);
        }
    }
}
