/*
 * Forwards a tap on a preview thumbnail to the AlbumPreviewListener as the holder's current
 * adapter position. RecyclerView gives NO_POSITION (-1) when that position cannot be determined,
 * and the value is passed on unchanged.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.view.View;

class AlbumPreviewClickListener implements View.OnClickListener {

    final AlbumPreviewAdapter.AlbumPreviewHolder holder;

    final AlbumPreviewAdapter adapter;

    final AlbumPreviewAdapter.AlbumPreviewListener listener;

    AlbumPreviewClickListener(AlbumPreviewAdapter.AlbumPreviewHolder holder, AlbumPreviewAdapter adapter, AlbumPreviewAdapter.AlbumPreviewListener listener) {
        this.holder = holder;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // report the clicked holder's position
        listener.onItemSelected(holder.getAdapterPosition());
    }
}
