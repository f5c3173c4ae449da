/*
 * Previews font files in an AdapterView: each row shows its layout's own text in a typeface loaded
 * from the app's assets under fonts/. Rows are recycled through a FontHolder stored as the view
 * tag.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldelor.appleemoji.createemoji.R;

import java.util.List;

public class FontAdapter extends BaseAdapter {
  private Context context;
  private List<String> fontNames;
  private LayoutInflater inflater;

  public FontAdapter(Context context, List<String> fontNames) {
    this.context = context;
    this.fontNames = fontNames;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return fontNames.size();
  }

  @Override
  public Object getItem(int position) {
    return fontNames.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    FontHolder holder = new FontHolder();
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_list_font, parent, false);
      holder.fontText = convertView.findViewById(R.id.tv_font);
      convertView.setTag(holder);
    } else {
      holder = (FontHolder) convertView.getTag();
    }

    // The list holds bare file names, so "a.ttf" loads from the asset path "fonts/a.ttf". A new
    // Typeface is created on every bind, recycled rows included.
    Typeface tp = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames.get(position));
    holder.fontText.setTypeface(tp);
    return convertView;
  }

  class FontHolder {
    TextView fontText;
  }
}
