/*
 * Forwards each pager page change to the viewer's selectPosition so the selection follows swipes,
 * and ignores scroll progress and scroll state events.
 */
package com.weldelor.appleemoji.createemoji;

import android.support.v4.view.ViewPager;

class ShowAlbumPageListener implements ViewPager.OnPageChangeListener {
    final ActivityShowAlbum album;

    ShowAlbumPageListener(ActivityShowAlbum album) {
        this.album = album;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        this.album.selectPosition(position);
    }
}
