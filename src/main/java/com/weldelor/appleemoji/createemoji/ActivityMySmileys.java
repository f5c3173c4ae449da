/*
 * Lists the custom smileys that BitmapHelper finds in its cache, in an AlbumAdapter grid whose
 * taps go to MySmileysItemClickListener. The edit button flips editMode and passes it to the
 * adapter. The delete button removes every selected item, deleting its file through BitmapHelper
 * and taking it out of the list the adapter shows. Both buttons end with one adapter refresh.
 */
package com.weldelor.appleemoji.createemoji;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.weldelor.appleemoji.createemoji.adapter.AlbumAdapter;
import com.weldelor.appleemoji.createemoji.items.PickedItem;
import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Grid of the custom smileys. In edit mode taps select smileys, and delete removes the selected
 * ones.
 */
public class ActivityMySmileys extends Activity implements View.OnClickListener {
    boolean editMode;
    ArrayList<PickedItem> smileyList;
    AlbumAdapter adapter;
    private BitmapHelper bitmapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_smileys);
        bitmapHelper = new BitmapHelper(this);
        // The adapter is given this same list, so removals below show up after
        // notifyDataSetChanged.
        smileyList = bitmapHelper.listCachePhotoItems(this, 0);
        adapter = new AlbumAdapter(this, smileyList);
        GridView grid = findViewById(R.id.gvSmileys);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new MySmileysItemClickListener(this));
        findViewById(R.id.btnEdit).setOnClickListener(this);
        findViewById(R.id.btnDelete).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnEdit) {
            editMode = !editMode;
            adapter.setEditMode(editMode);
        } else {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list inside a for-each loop would throw.
            for (Iterator<PickedItem> it = smileyList.iterator(); it.hasNext(); ) {
                PickedItem item = it.next();
                if (item.isSelected()) {
                    // The file is deleted before its entry leaves the list; with nothing selected,
                    // nothing changes.
                    bitmapHelper.deleteAndRescanFile(this, item.getValue());
                    it.remove();
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
