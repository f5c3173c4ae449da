package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.R;

import java.util.List;

public class FromAssetsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private int selectedIndex;
    private List<String> paths;
    /**
     * selectedIndex is the position that starts with the check mark; a value outside the list,
     * such as -1, marks no cell.
     */
    public FromAssetsAdapter( List<String> paths, Context context,int selectedIndex) {
        this.paths = paths;
        this.context = context;
        this.selectedIndex=selectedIndex;
        inflater=LayoutInflater.from(context);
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
        FromAssetsHolder holder=new FromAssetsHolder();
        if (convertView == null) {
            convertView= inflater.inflate(R.layout.item_gridview_background_fromassets,parent,false);
            holder.image=convertView.findViewById(R.id.imgGvBackgroundFromAssets);
            holder.checkMark=convertView.findViewById(R.id.imChoose);
            convertView.setTag(holder);
        }else {
            holder=(FromAssetsHolder) convertView.getTag();
        }
        // load the background image from the app's assets
        com.bumptech.glide.Glide.with(context)
                .load("file:///android_asset/"+paths.get(position))
                .into(holder.image);
        // Both states are set on every call so a recycled view loses a stale mark. With
        // selectedIndex 2, only the third cell shows the check mark.
        holder.checkMark.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        return convertView;
    }
    class FromAssetsHolder{
        ImageView image;
        ImageView checkMark;
    }
    /**
     * notifyDataSetChanged rebinds the visible cells, which moves the check mark to the new
     * position.
     */
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        notifyDataSetChanged();
    }
    public void setPaths(List<String> paths){
        this.paths=paths;
        notifyDataSetChanged();
    }
}
