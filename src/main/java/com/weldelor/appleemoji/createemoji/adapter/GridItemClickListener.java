/*
 * Handles a tap in an emoji grid page built by EmojiPagerAdapter. It gets the tapped FontOption
 * through the grid's adapter and passes the position, as a string, and the item's name to the
 * pager's StringPairCallback.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.weldelor.appleemoji.createemoji.settings.FontOption;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final EmojiPagerAdapter pagerAdapter;

    GridItemClickListener(EmojiPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition goes through EmojiGridAdapter.getItem, which returns the FontOption,
        // so the cast matches that adapter.
        FontOption item = (FontOption) parent.getItemAtPosition(position);
        pagerAdapter.listener.onPair(String.valueOf(position), item.getName());
    }
}
