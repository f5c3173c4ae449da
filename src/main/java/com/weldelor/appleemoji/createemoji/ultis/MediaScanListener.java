/*
 * Receives completion of the scan that deleteAndRescanFile starts; it keeps a reference to the
 * helper and ignores the result.
 */
package com.weldelor.appleemoji.createemoji.ultis;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final BitmapHelper helper;

    MediaScanListener(BitmapHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onScanCompleted(String path, Uri uri)
    {
    }

}
