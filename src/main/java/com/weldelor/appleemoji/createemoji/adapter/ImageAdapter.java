/*
 * Shows images from a list of paths and reports each tap as a position together with its path.
 * getView loads each path with Glide and attaches an ImageItemClickListener that carries the row's
 * position. That listener reads the package-visible paths and listener fields when the row is
 * tapped.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.listener.IndexedStringCallback;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible so ImageItemClickListener can read it; addPath needs this list to be
     * mutable.
     */
    List<String> paths;
    IndexedStringCallback listener;
    private LayoutInflater inflater;

    public ImageAdapter(Context context, List<String> paths, IndexedStringCallback listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageItemHolder holder = new ImageItemHolder();

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_image, parent, false);
            holder.imageView = convertView.findViewById(R.id.imgEmoiji);

            convertView.setTag(holder);
        } else {
            holder = (ImageItemHolder) convertView.getTag();
        }

        Glide.with(context).load(paths.get(position))
                .into(holder.imageView);
        // A new listener is set on every bind, so a recycled row always reports the position it
        // currently shows.
        holder.imageView.setOnClickListener(new ImageItemClickListener(this, position));

        return convertView;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    public void addPath(String path) {
        // Inserts at the front and shifts every position up by one, then rebinds the rows so their
        // click positions match again. Example: adding c to [a, b] gives [c, a, b], and a now
        // reports position 1.
        this.paths.add(0, path);
        notifyDataSetChanged();
    }

    class ImageItemHolder {
        ImageView imageView;
    }
}
