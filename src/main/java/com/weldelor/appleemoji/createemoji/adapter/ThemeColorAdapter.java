/*
 * Lists keyboard themes, each with a color swatch, a name and a check mark shown only at the
 * selected index. Each IndexedLabel's index is read as a color resource id and its label as the
 * theme name. The same list goes to ArrayAdapter, which supplies the count, while getView reads
 * the themes field directly. setSelectedIndex moves the check mark and redraws.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.settings.IndexedLabel;

import java.util.ArrayList;

public class ThemeColorAdapter extends ArrayAdapter<IndexedLabel> {
    private ArrayList<IndexedLabel> themes;
    private Context context;
    private int selectedIndex;

    public ThemeColorAdapter(Context context, int resId,
                             ArrayList<IndexedLabel> themes,
                             int selectedIndex) {
        super(context, resId, themes);
        this.themes = themes;
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThemeHolder holder;
        if (convertView == null) {
            holder = new ThemeHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_theme_keyboard,
                    parent, false);
            holder.colorView = convertView.findViewById(R.id.imTheme);
            holder.checkView = convertView.findViewById(R.id.imChoose);
            holder.nameView = convertView.findViewById(R.id.tvThemes);
            convertView.setTag(holder);
        } else {
            holder = (ThemeHolder) convertView.getTag();
        }
        // getIndex() has to be a color resource id; getColor throws Resources.NotFoundException if
        // no such resource exists.
        holder.colorView.setBackgroundColor(context.getResources().getColor(themes.get(position)
                .getIndex()));

        holder.nameView.setText(themes.get(position).getLabel());
        // GONE, not INVISIBLE, so unselected rows reserve no space for the check mark. For
        // example, with selectedIndex 1 only row 1 shows it.
        holder.checkView.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    class ThemeHolder {
        TextView colorView;
        ImageView checkView;
        TextView nameView;
    }
}
