/*
 * Shows drawable resource ids as images in item_emoji_preview_text rows, reusing views through a
 * holder in the tag. getView sets only the image from emojiIds. setSelectedIndex stores a new
 * index and redraws the list.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.customview.RobotoRegularTextView;

public class EmojiPreviewAdapter extends BaseAdapter {
    private int selectedIndex;
    private Context context;
    private int[] emojiIds;

    public EmojiPreviewAdapter(int[] emojiIds, Context context, int selectedIndex) {
        this.emojiIds = emojiIds;
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // The count is the array length, so an empty array shows no rows.
        return emojiIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer.
        return emojiIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EmojiPreviewHolder holder=new EmojiPreviewHolder();
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_emoji_preview_text,parent,false);
            holder.nameText= convertView.findViewById(R.id.tvNameEmoji);
            holder.image=convertView.findViewById(R.id.imgEmoji);
            convertView.setTag(holder);
        }else {
            holder=(EmojiPreviewHolder) convertView.getTag();
        }
        // Setting the resource on every call makes a recycled row show the id at its current
        // position.
        holder.image.setImageResource(emojiIds[position]);
        return convertView;
    }
    /**
     * notifyDataSetChanged makes the list call getView again for the visible rows.
     */
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        notifyDataSetChanged();
    }
    class EmojiPreviewHolder{
        RobotoRegularTextView nameText;
        ImageView image;
    }
}
