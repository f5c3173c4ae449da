/*
 * Routes taps on album grid items: in select mode a tap toggles that item's selection, otherwise
 * it opens the emoji at the tapped position from the album's list.
 */
package com.weldelor.appleemoji.createemoji;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityAlbum album;

    AlbumItemClickListener(ActivityAlbum album) {
        this.album = album;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.album.selectMode) {
            this.album.toggleSelection(position);
        } else {
            this.album.openEmoji(this.album.emojiList, position);
        }
    }
}
