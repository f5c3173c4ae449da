/*
 * Shows FontOption images loaded from the app's assets by each item's label, inflating a fresh
 * cell on every getView call. Each image gets an EmojiClickListener that captures its position. On
 * a click, that listener reads this adapter's items, listener and omitKey and reports a key and
 * label pair through StringPairCallback.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.listener.StringPairCallback;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

public class ClickableEmojiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * items, listener and omitKey are package-private so EmojiClickListener can read them at click
     * time.
     */
    List<FontOption> items;
    StringPairCallback listener;
    boolean omitKey;

    public ClickableEmojiAdapter(List<FontOption> items, Context context, StringPairCallback listener, boolean omitKey) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.omitKey = omitKey;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is inflated each time, so no state from a previous
        // position carries over.
        convertView = inflater.inflate(R.layout.item_grid_emoji, parent, false);
        ImageView image = convertView.findViewById(R.id.imgGridEmoji);
        // load the emoji image from the app's assets
        com.bumptech.glide.Glide.with(context).load("file:///android_asset/" + items.get(position).getLabel()).into(image);
        // The position is fixed when the listener is made, but the item is looked up in the
        // adapter's current list at click time.
        image.setOnClickListener(new EmojiClickListener(this, position));
        return convertView;
    }


    public void setItems(List<FontOption> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
