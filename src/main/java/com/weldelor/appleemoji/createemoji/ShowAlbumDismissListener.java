/*
 * Dialog button handler for the album viewer that only closes the dialog and leaves the files and
 * list as they are.
 */
package com.weldelor.appleemoji.createemoji;

import android.content.DialogInterface;

class ShowAlbumDismissListener implements DialogInterface.OnClickListener {
    final ActivityShowAlbum album;

    ShowAlbumDismissListener(ActivityShowAlbum album) {
        this.album = album;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
