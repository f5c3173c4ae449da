/*
 * Confirm handler in the album viewer that deletes the emoji file at a fixed position. Only if the
 * delete succeeds does it remove the entry, refresh the pager, reselect the current page and close
 * the viewer once the list is empty.
 */
package com.weldelor.appleemoji.createemoji;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class ShowAlbumDeleteListener implements DialogInterface.OnClickListener {
    final ActivityShowAlbum album;
    final int position;

    ShowAlbumDeleteListener(ActivityShowAlbum album, int position) {
        this.album = album;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (new File(this.album.emojiList.get(this.position).getValue()).delete()) {
            this.album.emojiList.remove(this.position);
            this.album.pagerAdapter.notifyDataSetChanged();
            // Syncs the selection with whatever page the pager shows after the removal.
            this.album.selectPosition(this.album.viewPager.getCurrentItem());
            Toast.makeText(this.album, "Emoji removed", Toast.LENGTH_SHORT).show();
            if (this.album.emojiList.size() == 0) {
                this.album.finish();
            }
        }
        dialog.dismiss();
    }
}
