/*
 * Lists SelectableUrl fonts and shows a check mark on the selected ones. ArrayAdapter owns the
 * list and the count. getView builds or recycles a row through FontItemHolder, loads the typeface
 * using the item's URL as an asset path, and swaps the check icon according to isSelected().
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.items.SelectableUrl;

import java.util.List;

public class FontArrayAdapter extends ArrayAdapter<SelectableUrl> {
    public FontArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<SelectableUrl> objects) {
        // The resource id goes to ArrayAdapter, but getView inflates item_font itself.
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FontItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_font, parent,
                    false);
            holder = new FontItemHolder();
            holder.checkIcon = convertView.findViewById(R.id.im_choose_item);
            holder.fontName = convertView.findViewById(R.id.tv_font_item);
            convertView.setTag(holder);
        } else {
            holder = (FontItemHolder) convertView.getTag();
        }
        SelectableUrl url = getItem(position);
        // A null item leaves whatever typeface and icon the recycled view last had.
        if (url != null) {
            // getUrl() is used as a path relative to the assets root, with no prefix added.
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), url.getUrl());
            holder.fontName.setTypeface(font);

            // Both branches set an icon, so a recycled row never keeps the previous item's check
            // state.
            if (url.isSelected()) {
                holder.checkIcon.setImageResource(R.drawable.ic_checked_album);
            } else {
                holder.checkIcon.setImageResource(R.drawable.im_not_choose_album);
            }
        }

        return convertView;
    }

    private class FontItemHolder {
        ImageView checkIcon;
        TextView fontName;
    }
}
