/*
 * Backs a horizontal RecyclerView strip of PickedItem thumbnails, where the selected item's image
 * is drawn larger (p50dp square against p45dp). onCreateViewHolder and onBindViewHolder hand off
 * to createHolder and bindHolder. Each holder gets one AlbumPreviewClickListener that reports taps
 * to the AlbumPreviewListener as adapter positions. The caller decides which items are selected,
 * then notifies the adapter so the sizes are recomputed.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.items.PickedItem;

import java.util.ArrayList;

public class AlbumPreviewAdapter extends RecyclerView.Adapter {
    private ArrayList<PickedItem> albums;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns AlbumPreviewHolder instances from
        // createHolder.
        bindHolder((AlbumPreviewHolder) holder, position);
    }

    public AlbumPreviewAdapter(AlbumPreviewListener listener, ArrayList<PickedItem> albums, Context context) {
        this.listener = listener;
        this.albums = albums;
        this.context = context;
    }

    private AlbumPreviewListener listener;

    public interface AlbumPreviewListener {
        void onItemSelected(int pos);
    }

    public AlbumPreviewHolder createHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_preview_album,parent,false);
        return new AlbumPreviewHolder(view,listener);
    }

    /**
     * Layout params are set in both branches because a recycled holder may still carry the size of
     * the previously bound item.
     */
    public void bindHolder(AlbumPreviewHolder holder, int position) {
        if (albums.get(position).isSelected()){
            int size=(int)context.getResources().getDimension(R.dimen.p50dp);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(size,size);
            holder.image.setLayoutParams(params);
        }else {
            int size=(int)context.getResources().getDimension(R.dimen.p45dp);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(size,size);
            holder.image.setLayoutParams(params);
        }
        // load the album image into the view
        com.bumptech.glide.Glide.with(context)
                .load(albums.get(position).getValue())
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    class AlbumPreviewHolder extends RecyclerView.ViewHolder{
        private AlbumPreviewListener listener;
        private ImageView image;

        AlbumPreviewHolder(View view, AlbumPreviewListener listener) {
            super(view);
            this.listener = listener;
            image=view.findViewById(R.id.im_preview_album);
            // The listener is attached once per holder and reads the position only when clicked,
            // so it follows the holder across rebinds.
            image.setOnClickListener(new AlbumPreviewClickListener(this,AlbumPreviewAdapter.this,listener));
            }
    }
}
