/*
 * Shows the files of the emoji folder under the public Pictures directory as a grid, and rereads
 * that folder on every resume into the same list the adapter was given. Grid taps go to
 * AlbumItemClickListener. Long presses open a delete dialog whose positive button carries the
 * pressed position. The select button flips selectMode and hands the new value to the adapter.
 * openEmoji starts ActivityShowAlbum with the whole list and a start position.
 */
package com.weldelor.appleemoji.createemoji;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.weldelor.appleemoji.createemoji.adapter.AlbumAdapter;
import com.weldelor.appleemoji.createemoji.items.PickedItem;
import com.weldelor.appleemoji.createemoji.ultis.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Grid of the saved emoji, newest first. A tap opens one, a long press asks to delete it, and in
 * select mode a tap selects instead.
 */
public class ActivityAlbum extends Activity implements View.OnClickListener, AdapterView.OnItemLongClickListener {
    /**
     * The adapter holds this same list object from onCreate on, so onResume clears and refills it
     * in place rather than assigning a new list.
     */
    ArrayList<PickedItem> emojiList = new ArrayList<>();
    AlbumAdapter adapter;
    View contentLayout;
    View emptyView;
    boolean selectMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        contentLayout = findViewById(R.id.contentLayout);
        emptyView = findViewById(R.id.emptyView);
        findViewById(R.id.btnSelect).setOnClickListener(this);
        adapter = new AlbumAdapter(this, emojiList);
        GridView grid = findViewById(R.id.gvAlbum);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AlbumItemClickListener(this));
        grid.setOnItemLongClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved emoji may have changed on another screen, so the list is read again.
        emojiList.clear();
        // listFiles gives null when the folder does not exist or cannot be read, which leaves the
        // list empty and shows emptyView.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppConstants.EMOJI_MAKER_TAG + "/" + AppConstants.EMOJI_KEY).listFiles();
        if (files != null) {
            // Files compare by path, so the reverse order is descending by name: b.png is listed
            // before a.png.
            Arrays.sort(files, Collections.<File>reverseOrder());
            for (File file : files) {
                // Every item starts unselected, so selections from before a resume are dropped.
                emojiList.add(new PickedItem(file.getPath(), false));
            }
        }
        adapter.notifyDataSetChanged();
        // Exactly one of contentLayout and emptyView is visible after each reload.
        contentLayout.setVisibility(emojiList.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(emojiList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * position must index emojiList, or get throws IndexOutOfBoundsException; the whole grid is
     * redrawn to show the flipped mark.
     */
    void toggleSelection(int position) {
        PickedItem item = emojiList.get(position);
        item.setSelected(!item.isSelected());
        adapter.notifyDataSetChanged();
    }

    void openEmoji(ArrayList<PickedItem> list, int position) {
        Intent intent = new Intent(this, ActivityShowAlbum.class);
        // ActivityShowAlbum reads this back with getSerializableExtra, so the list goes through
        // the Serializable overload of putExtra.
        intent.putExtra(AppConstants.ARR_KEY, list);
        intent.putExtra(AppConstants.POS_KEY, position);
        startActivity(intent);
    }

    /**
     * The select button switches select mode, in which the grid's cells shake.
     */
    @Override
    public void onClick(View v) {
        // Only btnSelect registers this listener, so no view id is checked.
        selectMode = !selectMode;
        adapter.setEditMode(selectMode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.delete_emoji)
                .setPositiveButton(R.string.delete, new AlbumDeleteListener(this, position))
                .setNegativeButton(R.string.cancel, new AlbumDialogDismissListener(this))
                .show();
        // Returning true consumes the long press, so the grid does not also deliver an item click
        // for it.
        return true;
    }
}
