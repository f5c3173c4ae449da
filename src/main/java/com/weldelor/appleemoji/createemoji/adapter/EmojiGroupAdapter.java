/*
 * Backs a grid of emoji cells that layer a component image, loaded from each item's getName(),
 * with an optional root image. A rootType of 0, 1 or 2 hides the root image. Any other value loads
 * the same rootImagePath into every cell. The cell at hiddenIndex is made invisible but keeps its
 * place in the grid. updateData replaces the items, root settings and hidden index together and
 * redraws once, while setHiddenIndex changes only the hidden cell.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

public class EmojiGroupAdapter extends BaseAdapter {
    private List<FontOption> items;
    private Context context;
    private String rootImagePath;
    private int rootType;
    /**
     * The position of the cell to hide; a value outside 0 to count-1, such as -1, hides no cell.
     */
    private int hiddenIndex;

    public EmojiGroupAdapter(List<FontOption> items, Context context, String rootImagePath, int rootType, int hiddenIndex) {
        this.items = items;
        this.context = context;
        this.rootImagePath = rootImagePath;
        this.rootType = rootType;
        this.hiddenIndex = hiddenIndex;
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
        EmojiGroupHolder holder = new EmojiGroupHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gr_emoji, parent, false);
            holder.rootImage = convertView.findViewById(R.id.imgRoot);
            holder.componentImage = convertView.findViewById(R.id.imgComponent);
            holder.container = convertView.findViewById(R.id.rltEmoji);
            convertView.setTag(holder);
        } else {
            holder = (EmojiGroupHolder) convertView.getTag();
        }
        // root types 0, 1 and 2 show no root image
        if (rootType == 0 || rootType == 1 || rootType == 2) {
            holder.rootImage.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled view may have had its root
            // image hidden.
            holder.rootImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context)
                    .load(rootImagePath)
                    .into(holder.rootImage);
        }
        // INVISIBLE keeps the slot's space, unlike GONE. For example, hiddenIndex 3 leaves a blank
        // fourth slot and the other cells stay where they are; the else branch restores recycled
        // views.
        if (position == hiddenIndex)
            holder.container.setVisibility(View.INVISIBLE);
        else holder.container.setVisibility(View.VISIBLE);
        com.bumptech.glide.Glide.with(context)
                .load(items.get(position).getName())
                .into(holder.componentImage);
        return convertView;
    }

    /**
     * All four values are assigned before the single notifyDataSetChanged, so no redraw mixes old
     * and new settings.
     */
    public void updateData(List<FontOption> items, int rootType, String rootImagePath, int hiddenIndex) {
        this.items = items;
        this.rootType = rootType;
        this.rootImagePath = rootImagePath;
        this.hiddenIndex = hiddenIndex;
        notifyDataSetChanged();
    }

    /**
     * Only the hidden cell changes; the items and root settings stay as they were.
     */
    public void setHiddenIndex(int hiddenIndex) {
        this.hiddenIndex = hiddenIndex;
        notifyDataSetChanged();
    }

    private class EmojiGroupHolder {
        ImageView rootImage;
        ImageView componentImage;
        RelativeLayout container;
    }
}
