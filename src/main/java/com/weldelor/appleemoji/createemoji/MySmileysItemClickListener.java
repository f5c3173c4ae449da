/*
 * In edit mode a tap flips the selected flag of the smiley at that position and refreshes the
 * adapter so the grid redraws. Outside edit mode taps are ignored.
 */
package com.weldelor.appleemoji.createemoji;

import android.view.View;
import android.widget.AdapterView;

import com.weldelor.appleemoji.createemoji.items.PickedItem;

class MySmileysItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityMySmileys smileys;

    MySmileysItemClickListener(ActivityMySmileys smileys) {
        this.smileys = smileys;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.smileys.editMode) {
            PickedItem pickedItem = this.smileys.smileyList.get(position);
            boolean selected = !pickedItem.isSelected();
            pickedItem.setSelected(selected);
            this.smileys.adapter.notifyDataSetChanged();
        }
    }
}
