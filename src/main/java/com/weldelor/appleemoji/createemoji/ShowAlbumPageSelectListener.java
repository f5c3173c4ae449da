/*
 * Passes positions chosen in the album preview adapter to the viewer's selectPosition, the same
 * call that pager page changes use.
 */
package com.weldelor.appleemoji.createemoji;

import com.weldelor.appleemoji.createemoji.adapter.AlbumPreviewAdapter;

class ShowAlbumPageSelectListener implements AlbumPreviewAdapter.AlbumPreviewListener {
    final ActivityShowAlbum album;

    ShowAlbumPageSelectListener(ActivityShowAlbum album) {
        this.album = album;
    }

    @Override
    public void onItemSelected(int position) {
        this.album.selectPosition(position);
    }
}
