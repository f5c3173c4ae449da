/*
 * Dialog button handler for the album screen that only closes the dialog and leaves the emoji
 * files and list untouched.
 */
package com.weldelor.appleemoji.createemoji;

import android.content.DialogInterface;

class AlbumDialogDismissListener implements DialogInterface.OnClickListener {
    final ActivityAlbum album;

    AlbumDialogDismissListener(ActivityAlbum album) {
        this.album = album;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
