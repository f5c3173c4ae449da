/*
 * Backs one emoji grid page, where each FontOption's getName() is the source Glide loads into the
 * cell image. Views are reused through a holder kept in the tag. setItems swaps the list and
 * redraws. EmojiPagerAdapter builds one of these for each page, and GridItemClickListener reads
 * items back through getItem.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<FontOption> items;
    public EmojiGridAdapter(List<FontOption> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the FontOption itself; GridItemClickListener casts the result of
        // getItemAtPosition back to FontOption.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The new holder is replaced by the tagged one when a view is reused, so it is kept only
        // for freshly inflated views.
        EmojiGridHolder holder=new EmojiGridHolder();
        if (convertView==null){
            convertView= inflater.inflate(R.layout.item_grid_emoji,parent,false);
            holder.image= convertView.findViewById(R.id.imgGridEmoji);
            convertView.setTag(holder);
        }
        else {
            holder=(EmojiGridHolder)convertView.getTag();
        }
        // load the emoji image into the view
        com.bumptech.glide.Glide.with(context).load(items.get(position).getName()).into(holder.image);
        return convertView;
    }
    public void setItems(List<FontOption> items){
        this.items=items;
        notifyDataSetChanged();
    }


    class EmojiGridHolder{
        ImageView image;
    }
}
