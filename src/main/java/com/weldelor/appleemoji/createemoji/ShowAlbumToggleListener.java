/*
 * Shows or hides the album viewer's controls view on click: GONE becomes VISIBLE, and any other
 * state, INVISIBLE included, becomes GONE.
 */
package com.weldelor.appleemoji.createemoji;

import android.view.View;

class ShowAlbumToggleListener implements View.OnClickListener {
    final ActivityShowAlbum album;

    ShowAlbumToggleListener(ActivityShowAlbum album) {
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        if (this.album.controlsView.getVisibility() == View.GONE) {
            this.album.controlsView.setVisibility(View.VISIBLE);
        } else {
            this.album.controlsView.setVisibility(View.GONE);
        }
    }
}
