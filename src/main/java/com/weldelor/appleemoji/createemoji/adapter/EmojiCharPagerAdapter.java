/*
 * Pager adapter with one page per entry of icons. Every page inflates layout_emoji_char and puts a
 * fresh EmojiAdapter over the same emojis list, which reports taps to listener. getPageTitle turns
 * an icon's drawable id into an image span. setEmojis updates the list, and because
 * getItemPosition returns POSITION_NONE, the pager rebuilds every page with the new list.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.listener.IndexedSource;
import com.weldelor.appleemoji.createemoji.listener.StringCallback;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

/**
 * One page per icon. Every page holds a grid of the same emoji list, and each tab title is that
 * page's icon drawn as an image.
 */
public class EmojiCharPagerAdapter extends PagerAdapter implements IndexedSource {
    private Context context;
    /**
     * Entries are read in two ways: as plain objects by getItem, and as drawable ids through
     * toString by getPageTitle.
     */
    private Object[] icons;
    private List<FontOption> emojis;
    private StringCallback listener;
    /**
     * Only the adapter of the most recently built page is kept here.
     */
    private EmojiAdapter emojiAdapter;

    public EmojiCharPagerAdapter(Context context, Object[] icons,
            List<FontOption> emojis, StringCallback listener) {
        this.context = context;
        this.icons = icons;
        this.emojis = emojis;
        this.listener = listener;
    }

    /**
     * Modulo wraps any position back into icons, e.g. position 7 with 5 icons gives icons[2]. An
     * empty icons array throws ArithmeticException.
     */
    @Override
    public Object getItem(int position) {
        return icons[position % icons.length];
    }

    @Override
    public int getCount() {
        // The page count is exactly the number of icons, while getItem wraps any larger position.
        return icons.length;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, because it is added to container explicitly below.
        ViewGroup layout =
                (ViewGroup) inflater.inflate(R.layout.layout_emoji_char, container, false);

        // Each newly built page replaces emojiAdapter; setEmojis has every page rebuilt.
        emojiAdapter = new EmojiAdapter(context, emojis, listener);
        GridView gridView = layout.findViewById(R.id.grvEmojiChar);
        gridView.setAdapter(emojiAdapter);
        // The page view is added here and removed in destroyItem; isViewFromObject matches because
        // this same view is returned as the key.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the layout returned from instantiateItem, so this removes exactly the view
        // added there.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on notifyDataSetChanged, so each shows the current list.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every icons entry must stringify to an int drawable resource id, or parseInt throws
        // NumberFormatException.
        Drawable d = ContextCompat.getDrawable(context, Integer.parseInt(icons[position].toString()));
        // Without bounds the drawable has an empty area and the span would draw nothing.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // A one-character string carries the ImageSpan, so the title shows only the icon.
        SpannableString sb = new SpannableString(" ");
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        // The span covers index 0 to 1, which is the whole one-character string.
        sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Before any page is built emojiAdapter is null and this throws NullPointerException.
     */
    public void setEmojis(List<FontOption> emojis) {
        this.emojis = emojis;
        emojiAdapter.setEmojis(emojis);
        notifyDataSetChanged();
    }
}
