/*
 * Pages through picked photos, one full-page ImageView each, loaded from the item's value parsed
 * as a Uri. Pages are keyed by their root view.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.items.PickedItem;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    private ArrayList<PickedItem> photos;
    private Context context;

    public PhotoPagerAdapter(Context context, ArrayList<PickedItem> photos) {
        this.photos = photos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_pager,
                container, false);
        // The page is attached before its image is set, and the key returned is this same view,
        // which is what isViewFromObject compares against.
        container.addView(view);
        ImageView photo = view.findViewById(R.id.im_item_photo);
        photo.setImageURI(Uri.parse(photos.get(position).getValue()));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is dropped and rebuilt on notifyDataSetChanged, so changes to the photos list
        // show up, at the cost of reloading each image.
        return PagerAdapter.POSITION_NONE;
    }
}
