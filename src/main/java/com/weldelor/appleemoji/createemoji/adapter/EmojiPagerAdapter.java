package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.listener.IndexedSource;
import com.weldelor.appleemoji.createemoji.listener.StringPairCallback;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

/**
 * ViewPager adapter in which each of the pageCount pages holds a GridView over the same items
 * list. Taps reach the listener through GridItemClickListener.
 */
public class EmojiPagerAdapter extends PagerAdapter implements IndexedSource {
    private Context context;
    private int pageCount;
    private List<FontOption> items;
    private EmojiGridAdapter gridAdapter;
    StringPairCallback listener;
    private boolean clickable;

    public EmojiPagerAdapter(Context context, int pageCount, List<FontOption> items, StringPairCallback listener,
                             boolean clickable) {
        this.context = context;
        this.pageCount = pageCount;
        this.items = items;
        this.listener = listener;
        this.clickable = clickable;
    }

    @Override
    public Object getItem(int index) {
        // Wraps the index into 0..pageCount-1; for example, index 7 with 3 pages gives 1. A
        // pageCount of 0 throws ArithmeticException.
        return (index % pageCount);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        notifyDataSetChanged();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check matches a
        // view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.layout_viewpager_emoji, container, false);
        // gridAdapter is reassigned for each page created, so it refers to the grid of the most
        // recently instantiated page; setItems has every page rebuilt. setItems needs at least one
        // page to exist first, since gridAdapter is null until then.
        gridAdapter = new EmojiGridAdapter(items, context);
        GridView gridView = view.findViewById(R.id.gvEmoji);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        container.addView(view);
        return view;
    }


    // removes the page's view from the container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on notifyDataSetChanged, so each shows the current items.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the page index as text, for example "0".
        return "" + position;
    }

    public void setItems(List<FontOption> items) {
        this.items = items;
        gridAdapter.setItems(items);
        notifyDataSetChanged();
    }

    public void setItems(List<FontOption> items, Boolean isFlipped) {
        setItems(items);
    }
}
