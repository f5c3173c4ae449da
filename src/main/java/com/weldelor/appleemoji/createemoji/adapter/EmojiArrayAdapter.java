/*
 * ArrayAdapter for EmojiPack entries that shows each pack's image, loaded by Glide from getUrl(),
 * in a square cell one sixth of the screen width. The resource id given to the constructor goes to
 * ArrayAdapter, but getView inflates item_grid_emoji itself. Views are reused through a holder
 * stored in the tag.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.items.EmojiPack;

import java.util.List;

public class EmojiArrayAdapter extends ArrayAdapter<EmojiPack>{
    public EmojiArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<EmojiPack> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position,@Nullable View convertView, @NonNull ViewGroup parent) {
        EmojiArrayAdapterHolder holder;
        if (convertView==null){
            holder=new EmojiArrayAdapterHolder();
            convertView=LayoutInflater.from(getContext()).inflate(R.layout.item_grid_emoji,parent,false);
            holder.image=convertView.findViewById(R.id.imgGridEmoji);
            // Integer division sets the cell size; for example, a 1080 px wide screen gives 1080 /
            // 6 = 180 px.
            int size=getContext().getResources().getDisplayMetrics().widthPixels/6;
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(size,size);
            // The size is applied only when a view is first inflated; recycled views keep the
            // params they already have.
            holder.image.setLayoutParams(params);
            convertView.setTag(holder);
        }
        else {
            holder=(EmojiArrayAdapterHolder)convertView.getTag();
        }
        EmojiPack pack=getItem(position);
        // When getItem returns null, no load runs and the view keeps whatever image it last
        // showed.
        if (pack!=null)
            // load the emoji image into the view
            com.bumptech.glide.Glide.with(getContext())
                    .load(pack.getUrl())
                    .into(holder.image);
        return convertView;
    }
    private class EmojiArrayAdapterHolder{
        ImageView image;

    }
}
