/*
 * Backs an album grid of PickedItem entries, with one square cell per item sized so that four fit
 * across the screen. getView reuses each recycled view's AlbumItemHolder through the view tag. The
 * holder's bind shows the check mark from the item's selected flag and loads getValue() into the
 * image with Glide. editMode then decides whether the cell shakes or has its check mark hidden and
 * its animation cleared. setAlbums swaps the list and redraws the grid, while setEditMode only
 * changes the flag.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.items.PickedItem;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {
    private Context context;
    private List<PickedItem> albums;
    private boolean selectionEnabled;
    /**
     * The list is kept by reference, so changes made to it elsewhere show up on the next redraw.
     */
    public AlbumAdapter(Context context, List<PickedItem> albums) {
        this.context = context;
        this.albums = albums;
    }
    public void setSelectionEnabled(boolean selectionEnabled){
        this.selectionEnabled=selectionEnabled;
    }
    public boolean getSelectionEnabled(){
        return selectionEnabled;
    }
    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView still holds the previous item's image and check state, so bind
        // runs on every call, not only when a view is first inflated.
        AlbumItemHolder holder;
        PickedItem album=albums.get(position);
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.item_album,parent,false);
            holder=new AlbumItemHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(AlbumItemHolder) convertView.getTag();
        }
        holder.bind(album);
        // While editing, the check mark keeps bind's choice, the item's selected flag; otherwise no
        // cell shows it.
        if (editMode) {
            // The shake animation is loaded and started again on every bind, so a cell restarts
            // its shake whenever the grid redraws in edit mode.
            convertView.startAnimation(AnimationUtils.loadAnimation(context,R.anim.shake));
        }else {
            holder.checkMark.setVisibility(View.GONE);
            // Without clearAnimation, a recycled view that was shaking in edit mode would keep
            // moving after edit mode ends.
            convertView.clearAnimation();
        }
        return convertView;
    }
    /**
     * notifyDataSetChanged makes the grid call getView again, so the visible cells bind to the new
     * list.
     */
    public void setAlbums(List<PickedItem> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }
    public boolean getEditMode() {
        return editMode;
    }

    /**
     * No redraw is triggered here, so visible cells start or stop shaking only when getView next
     * runs, for example after notifyDataSetChanged or setAlbums.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
    boolean editMode;
    /**
     * Created once for each inflated cell and stored in the view's tag; it finds the views and
     * fixes the cell size a single time.
     */
    private class AlbumItemHolder{
        public AlbumItemHolder(View view) {

            image = view.findViewById(R.id.im_show);
            checkMark = view.findViewById(R.id.im_choose);
            container = view.findViewById(R.id.rl_item_album);
            // Takes the screen width, subtracts five gaps of the p05dp dimension and divides by
            // four. For example, a 1080 px screen with a 10 px gap gives (1080 - 50) / 4 = 257.5,
            // which the int cast truncates to 257 px.
            int size = (int) ((((float) context.getResources().getDisplayMetrics().widthPixels) - context.getResources().getDimension(R.dimen.p05dp) * 5) / 4f);
            // Equal width and height keep the cell square.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            container.setLayoutParams(params);
        }

        ImageView image;
        ImageView checkMark;
        PickedItem album;
        RelativeLayout container;
        /**
         * The item is stored on the holder, and the check mark is set both ways so a recycled cell
         * loses a stale mark.
         */
        void bind(PickedItem album){
            this.album=album;
            checkMark.setVisibility(album.isSelected() ? View.VISIBLE : View.GONE);
            // load the album image into the view
            com.bumptech.glide.Glide.with(context)
                    .load(album.getValue())
                    .into(image);
        }
    }

}
