/*
 * ViewPager page-change listener that also takes scroll sync, adapter changes, page choice, added
 * listeners and a page reset.
 */
package com.weldelor.appleemoji.createemoji.listener;

import android.support.v4.view.ViewPager;

public interface PageChangeHost extends ViewPager.OnPageChangeListener {
    void onScrollSync(ViewPager source, int position, boolean fromUser, int direction);

    void onAdapterChanged(ViewPager source, boolean hasPrev, int count);

    void onPageChosen(int index);

    void addListener(ViewPager.OnPageChangeListener listener);

    void resetPages();
}
