/*
 * Shows a RecyclerView of wallpaper tiles built from EmojiPack items. A selected pack shows a
 * check icon, and a null entry becomes an add-from-gallery tile. Each WallpaperHolder is made once
 * per item view and gets a WallpaperClickListener, which reports the tapped adapter position to
 * the OnWallpaperClickListener. bind reads the adapter's paddingEnabled flag, so padding is
 * decided per tile at bind time.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.items.EmojiPack;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder> {
    private ArrayList<EmojiPack> wallpapers;
    private Context context;
    private OnWallpaperClickListener listener;
    /**
     * Read on every bind. setPaddingEnabled does not notify, so tiles already on screen keep their
     * old padding until they are rebound.
     */
    private boolean paddingEnabled;

    public interface OnWallpaperClickListener {

        void onItemClick(int position);
    }

    public WallpaperAdapter(Context context, ArrayList<EmojiPack> wallpapers,
                            OnWallpaperClickListener listener) {
        this.context = context;
        this.wallpapers = wallpapers;
        this.listener = listener;
    }

    @Override
    public WallpaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mode_wallpaper,
                parent, false);
        return new WallpaperHolder(v, listener);
    }

    @Override
    public void onBindViewHolder(WallpaperHolder holder, int position) {
        // Null entries are passed straight through to bind, which draws the gallery tile for them.
        holder.bind(wallpapers.get(position));
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public void setPaddingEnabled(boolean enabled) {
        paddingEnabled = enabled;
    }

    class WallpaperHolder extends RecyclerView.ViewHolder {
        private RoundedImageView wallpaperImage;
        private ImageView chooseIcon;
        OnWallpaperClickListener listener;

        WallpaperHolder(View itemView, OnWallpaperClickListener listener) {
            super(itemView);
            this.listener = listener;
            chooseIcon = itemView.findViewById(R.id.im_item_choose);
            wallpaperImage = itemView.findViewById(R.id
                    .im_item_wallpaper);
            // The click listener is set once per holder, not on every bind; it looks up the
            // position only when the tile is tapped.
            wallpaperImage.setOnClickListener(new WallpaperClickListener(this, WallpaperAdapter
                    .this));
        }

        void bind(EmojiPack pack) {
            // Both branches set padding, so a recycled tile never keeps the other mode's padding.
            // p10dp is converted from a dimension to pixels and truncated to an int.
            if (paddingEnabled) {
                int p = (int) context.getResources().getDimension(R.dimen.p10dp);
                wallpaperImage.setPadding(p, p, p, p);
            } else {
                wallpaperImage.setPadding(0, 0, 0, 0);
            }
            if (pack != null) {
                // Visibility is set in both branches on each bind, so a recycled holder shows only
                // this pack's selection.
                if (pack.isSelected()) {
                    chooseIcon.setVisibility(View.VISIBLE);
                } else {
                    chooseIcon.setVisibility(View.GONE);
                }

                Glide.with(context).load(pack.getUrl()).into(wallpaperImage);
            } else {
                // A null entry stands for the "add from gallery" tile
                if (chooseIcon.getVisibility() == View.VISIBLE) {
                    chooseIcon.setVisibility(View.GONE);
                }
                // A load still pending from the tile's earlier pack would cover the icon.
                Glide.clear(wallpaperImage);
                wallpaperImage.setImageResource(R.drawable.icon_add_gallery);
            }
        }
    }
}
