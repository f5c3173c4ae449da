/*
 * Pages through the emoji list passed in the intent, and keeps a horizontal preview strip in step
 * with the pager. The pager, the preview adapter and selectPosition all share the one emojiList,
 * whose selected flags mark the current preview. Page changes arrive through ShowAlbumPageListener
 * and preview taps through ShowAlbumPageSelectListener. The delete button opens a dialog bound to
 * the current page. Pages get their tap listener as the pager adds them as children.
 */
package com.weldelor.appleemoji.createemoji;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weldelor.appleemoji.createemoji.adapter.AlbumPreviewAdapter;
import com.weldelor.appleemoji.createemoji.adapter.PhotoPagerAdapter;
import com.weldelor.appleemoji.createemoji.items.PickedItem;
import com.weldelor.appleemoji.createemoji.ultis.AppConstants;

import java.util.ArrayList;

/**
 * One saved emoji at a time, paged, with a strip of previews and a delete button; a tap on the
 * page shows or hides them.
 */
public class ActivityShowAlbum extends Activity implements View.OnClickListener, ViewGroup.OnHierarchyChangeListener {
    ArrayList<PickedItem> emojiList;
    PhotoPagerAdapter pagerAdapter;
    AlbumPreviewAdapter previewAdapter;
    View controlsView;
    ViewPager viewPager;
    private RecyclerView previewList;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_album);
        // The list arrives under ARR_KEY, as ActivityAlbum.openEmoji sends it; POS_KEY below gives
        // the start page.
        emojiList = (ArrayList<PickedItem>) getIntent().getSerializableExtra(AppConstants.ARR_KEY);
        controlsView = findViewById(R.id.controlsView);
        findViewById(R.id.btnDelete).setOnClickListener(this);

        viewPager = findViewById(R.id.vpAlbum);
        // Each page gets the toggle as it is added.
        viewPager.setOnHierarchyChangeListener(this);
        pagerAdapter = new PhotoPagerAdapter(this, emojiList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ShowAlbumPageListener(this));

        previewList = findViewById(R.id.rvPreview);
        previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewAdapter = new AlbumPreviewAdapter(new ShowAlbumPageSelectListener(this), emojiList, this);
        previewList.setAdapter(previewAdapter);

        // Without a POS_KEY extra the first emoji is shown.
        selectPosition(getIntent().getIntExtra(AppConstants.POS_KEY, 0));
    }

    /**
     * Shows the emoji at position and marks its preview, which is then drawn larger.
     */
    void selectPosition(int position) {
        viewPager.setCurrentItem(position);
        for (int i = 0; i < emojiList.size(); i++) {
            // Leaves exactly one item selected, or none when position is outside the list.
            emojiList.get(i).setSelected(i == position);
        }
        previewAdapter.notifyDataSetChanged();
        // Scrolls the strip so that the marked preview is in view.
        previewList.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_emoji)
                .setPositiveButton(R.string.delete, new ShowAlbumDeleteListener(this, viewPager.getCurrentItem()))
                .setNegativeButton(R.string.cancel, new ShowAlbumDismissListener(this))
                .show();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Each page view the pager adds gets a new ShowAlbumToggleListener.
        child.setOnClickListener(new ShowAlbumToggleListener(this));
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
