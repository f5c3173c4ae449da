/*
 * Deletes the album emoji at a fixed list position when the dialog is confirmed, then brings the
 * grid screen up to date.
 */
package com.weldelor.appleemoji.createemoji;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class AlbumDeleteListener implements DialogInterface.OnClickListener {
    final ActivityAlbum album;
    final int position;

    AlbumDeleteListener(ActivityAlbum album, int position) {
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file is deleted first, and the list entry is removed only if File.delete returns
        // true, so a failed delete leaves the list and grid unchanged.
        if (new File(this.album.emojiList.get(this.position).getValue()).delete()) {
            this.album.emojiList.remove(this.position);
            this.album.adapter.notifyDataSetChanged();
            Toast.makeText(this.album, "Emoji removed", Toast.LENGTH_SHORT).show();
            // When the last emoji is gone, the content area is hidden and the empty view is shown
            // instead.
            if (this.album.emojiList.size() == 0) {
                this.album.contentLayout.setVisibility(View.GONE);
                this.album.emptyView.setVisibility(View.VISIBLE);
            }
        }
        dialog.dismiss();
    }
}
