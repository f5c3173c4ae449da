/*
 * RecyclerView counterpart of EmojiPreviewAdapter, using the same item_emoji_preview_text layout
 * and the same array of drawable resource ids. onCreateViewHolder and onBindViewHolder hand off to
 * createPreviewHolder and bindPreview. The holder finds its views once in its constructor, and
 * binding sets the image resource at the position. setSelectedIndex stores an index and notifies
 * the adapter.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.customview.RobotoRegularTextView;

public class EmojiPreviewRecyclerAdapter extends RecyclerView.Adapter {
    private int selectedIndex;
    private Context context;
    private int[] emojiIds;

    public EmojiPreviewRecyclerAdapter(int[] emojiIds, Context context, int selectedIndex) {
        this.emojiIds = emojiIds;
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPreviewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns EmojiPreviewRecyclerHolder
        // instances.
        bindPreview((EmojiPreviewRecyclerHolder) holder, position);
    }

    public EmojiPreviewRecyclerHolder createPreviewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_emoji_preview_text,parent,false);
        return new EmojiPreviewRecyclerHolder(view);
    }

    /**
     * The image is set on every bind so a recycled holder shows the resource at its new position.
     */
    public void bindPreview(EmojiPreviewRecyclerHolder holder, int position) {
        holder.image.setImageResource(emojiIds[position]);
    }

    @Override
    public int getItemCount() {
        // The array is kept by reference; an empty array yields no items.
        return emojiIds.length;
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        // notifyDataSetChanged rebinds every visible holder.
        notifyDataSetChanged();
    }
    class EmojiPreviewRecyclerHolder extends RecyclerView.ViewHolder {
        RobotoRegularTextView nameText;
        ImageView image;
        /**
         * The views are looked up once here, not on each bind.
         */
        public EmojiPreviewRecyclerHolder(View view){
            super(view);
            nameText= view.findViewById(R.id.tvNameEmoji);
            image= view.findViewById(R.id.imgEmoji);
        }
    }
}
