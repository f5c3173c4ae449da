/*
 * Lists shape images named by asset paths and marks the selected row. The selected row gets a
 * white background and every other row a black one. Each row's bitmap is decoded through
 * BitmapHelper.loadAssetBitmap on every getView call, and setSelectedIndex redraws the list so the
 * highlight moves.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;

import java.util.List;

public class ShapeCutAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> shapes;
    private Context context;
    private int selectedIndex;
    /**
     * One helper is made in the constructor from the given context and reused for every row.
     */
    private BitmapHelper bitmapHelper;
    public ShapeCutAdapter(List<String> shapes, Context context, int selectedIndex) {
        this.shapes = shapes;
        this.context = context;
        this.selectedIndex = selectedIndex;
        inflater=LayoutInflater.from(context);
        bitmapHelper=new BitmapHelper(context);
    }

    @Override
    public int getCount() {
        return shapes.size();
    }

    @Override
    public Object getItem(int position) {
        return shapes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShapeCutHolder holder;
        if (convertView==null){
            holder=new ShapeCutHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_shape_cut_lv,parent,false);
            holder.image=convertView.findViewById(R.id.imgShapeCut);
            holder.row=convertView.findViewById(R.id.lnlShapeCut);
            convertView.setTag(holder);
        }
        else {
            holder=(ShapeCutHolder)convertView.getTag();
        }
        // Both colours are set on every call because a recycled row may carry the previous
        // highlight. With selectedIndex 1, only the second row is white.
        if (selectedIndex==position){
            holder.row.setBackgroundColor(Color.WHITE);
        }
        else {
            holder.row.setBackgroundColor(Color.BLACK);
        }
        // The bitmap is returned and decoded within getView itself, each time a row is bound.
        holder.image.setImageBitmap(bitmapHelper.loadAssetBitmap(context,shapes.get(position)));
        return convertView;
    }
    /**
     * notifyDataSetChanged rebinds the visible rows, which recolours the old and new selections.
     */
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        notifyDataSetChanged();
    }
    private class ShapeCutHolder{
        ImageView image;
        LinearLayout row;
    }

}
