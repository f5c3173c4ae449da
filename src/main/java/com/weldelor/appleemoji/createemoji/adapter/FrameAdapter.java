/*
 * Shows frame images in an AdapterView with one entry highlighted. Glide loads each row's
 * RoundedImageView from the item's name. The border color marks selection: bg_clay_grape for
 * selectedIndex and color_item_preview_text for every other row. setEmojis and setSelectedIndex
 * each swap their state and redraw the visible rows.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

public class FrameAdapter extends BaseAdapter {
    private List<FontOption> emojis;
    private Context context;
    /**
     * Position that gets the highlight border; a value outside the list highlights nothing.
     */
    private int selectedIndex;

    public FrameAdapter(List<FontOption> emojis, Context context, int selectedIndex) {
        this.emojis = emojis;
        this.context = context;
        this.selectedIndex = selectedIndex;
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
        // Recycling works through a FrameHolder kept as the view tag. The border and image are
        // reset on every bind, so a reused row never keeps an old selection.
        FrameHolder holder = new FrameHolder();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_frame, parent, false);
            holder.frameImage = convertView.findViewById(R.id.imgFrame);
            holder.frameLayout = convertView.findViewById(R.id.lnlFrame);
            convertView.setTag(holder);
        } else {
            holder = (FrameHolder) convertView.getTag();
        }

        if (selectedIndex == position) {
            holder.frameImage.setBorderColor(context.getResources().getColor(R.color
                    .bg_clay_grape));
        } else {
            holder.frameImage.setBorderColor(context.getResources().getColor(R.color
                    .color_item_preview_text));
        }

        // getName() is the model Glide loads from. Glide also replaces any earlier request on this
        // view, so a recycled row does not end up with the previous frame.
        Glide.with(context).load(emojis.get(position).getName()).into(holder.frameImage);
        return convertView;
    }

    public void setEmojis(List<FontOption> emojis) {
        this.emojis = emojis;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
        // Example: moving the selection from 1 to 3 redraws the rows, so row 1 returns to
        // color_item_preview_text and row 3 gets bg_clay_grape.
        notifyDataSetChanged();
    }

    private class FrameHolder {
        RoundedImageView frameImage;
        LinearLayout frameLayout;
    }
}
