/*
 * Lists FontOption images in an AdapterView, with one position marked as selected. Each row's
 * bitmap comes from BitmapHelper.loadAssetBitmap: the selected row passes the item's label and
 * every other row passes its name, so one item can show two different images. setSelectedPosition
 * moves the mark and redraws all rows.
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
import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;

import java.util.List;

public class EmojiDemoAdapter extends BaseAdapter {
    private Context context;
    private List<FontOption> emojis;
    private LayoutInflater inflater;
    private BitmapHelper bitmapLoader;
    /**
     * Position whose row loads by label instead of name; a value outside 0..count-1 leaves every
     * row loading by name.
     */
    private int selectedPosition;

    public EmojiDemoAdapter(List<FontOption> emojis, Context context, int selectedPosition) {
        this.emojis = emojis;
        this.context = context;
        this.selectedPosition = selectedPosition;
        inflater = LayoutInflater.from(context);
        bitmapLoader = new BitmapHelper(context);
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = new ImageHolder();
        // Rows are recycled: the ImageHolder is stored as the view's tag when the row is inflated
        // and read back on reuse, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_emoji_demo,
                    parent, false);
            holder.imageView = convertView.findViewById(R.id.imgEmoji);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }
        // Example: with selectedPosition 2, row 2 loads by getLabel() while rows 0, 1 and 3 load
        // by getName().
        if (selectedPosition == position) {
            holder.imageView.setImageBitmap(bitmapLoader.loadAssetBitmap(context,
                    emojis.get(position).getLabel()));
        } else {
            holder.imageView.setImageBitmap(bitmapLoader.loadAssetBitmap(context,
                    emojis.get(position).getName()));
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    private class ImageHolder {
        ImageView imageView;
    }
}
