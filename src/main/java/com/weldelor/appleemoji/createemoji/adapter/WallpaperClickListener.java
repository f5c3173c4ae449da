/*
 * Forwards a wallpaper tile tap to the holder's listener, using the holder's adapter position as
 * read at tap time. RecyclerView reports that position as NO_POSITION (-1) when the holder has no
 * current position.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.view.View;

class WallpaperClickListener implements View.OnClickListener {
        final WallpaperAdapter.WallpaperHolder holder;
        final WallpaperAdapter adapter;
        WallpaperClickListener(WallpaperAdapter.WallpaperHolder holder, WallpaperAdapter adapter) {
            this.holder = holder;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            holder.listener.onItemClick(holder.getAdapterPosition());
        }

    }
