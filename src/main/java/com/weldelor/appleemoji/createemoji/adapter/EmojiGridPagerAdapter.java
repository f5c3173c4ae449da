/*
 * Pages a single emoji grid through a tabbed pager, with one page per entry in icons. Every page
 * builds a GridView backed by a new ClickableEmojiAdapter over the same emoji list and listener.
 * Each tab title is the drawable whose resource id the matching icon holds. Because
 * getItemPosition always answers POSITION_NONE, setEmojis followed by notifyDataSetChanged drops
 * and rebuilds every page.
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
import com.weldelor.appleemoji.createemoji.listener.StringPairCallback;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

public class EmojiGridPagerAdapter extends PagerAdapter implements IndexedSource {
  private Context context;
  /**
   * The toString() of each entry has to parse as an int drawable resource id, because getPageTitle
   * relies on it.
   */
  private Object[] icons;
  private List<FontOption> emojis;
  private StringPairCallback listener;
  private ClickableEmojiAdapter gridAdapter;
  private boolean omitKey;

  public EmojiGridPagerAdapter(Context context, Object[] icons,
                               List<FontOption> emojis,
                               StringPairCallback listener, boolean omitKey) {
    this.context = context;
    this.icons = icons;
    this.emojis = emojis;
    this.listener = listener;
    this.omitKey = omitKey;
  }

  @Override
  public Object getItem(int position) {
    // Wraps the index, so with 5 icons position 7 returns icons[2]; an empty array makes the
    // modulo throw ArithmeticException.
    return icons[position % icons.length];
  }

  @Override
  public int getCount() {
    return icons.length;
  }

  @Override
  public boolean isViewFromObject(View v, Object obj) {
    // Pages are keyed by their root layout, which instantiateItem returns as the key object.
    return v == obj;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.layout_viewpager_emoji,
            container, false);

    // omitKey is read at build time, and gridAdapter keeps only the latest built page's adapter.
    gridAdapter = new ClickableEmojiAdapter(emojis, context, listener, omitKey);
    GridView gridView = layout.findViewById(R.id.gvEmoji);
    gridView.setAdapter(gridAdapter);
    container.addView(layout);
    return layout;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getItemPosition(Object object) {
    // Pages are rebuilt on notifyDataSetChanged, so each shows the current emojis and omitKey.
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Integer.parseInt throws NumberFormatException if the entry's text is not a decimal integer.
    Drawable d = ContextCompat.getDrawable(context, Integer.parseInt(icons[position].toString()));
    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
    // The title is a single space whose one character is covered by an ImageSpan, so the tab shows
    // the icon in place of text. ALIGN_BOTTOM lines the icon up with the bottom of the line.
    SpannableString sb = new SpannableString(" ");
    ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
    sb.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return sb;
  }

  /**
   * Every page is rebuilt with the new emojis and omitKey. Throws NullPointerException before
   * any page exists.
   */
  public void setEmojis(List<FontOption> emojis, boolean omitKey) {
    this.omitKey = omitKey;
    this.emojis = emojis;
    // Updates the most recently built page's grid right away; the other pages receive the list
    // when notifyDataSetChanged rebuilds them.
    gridAdapter.setItems(emojis);
    notifyDataSetChanged();
  }
}
