/*
 * Reports the tapped font's path to the dialog's listener, moves the selected mark to that entry,
 * refreshes the list and closes the dialog.
 */
package com.weldelor.appleemoji.createemoji.dialog;

import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener{
    final FontPickerDialog dialog;

    FontItemClickListener(FontPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.listener.onFontSelected(dialog.fonts.get(position).getUrl());

        // Stops at the first selected entry, since loadFonts marks at most one.
        for (int i = 0; i < dialog.fonts.size(); i++) {
            if (dialog.fonts.get(i).isSelected()) {
                dialog.fonts.get(i).setSelected(false);
                break;
            }
        }

        dialog.fonts.get(position).setSelected(true);
        dialog.adapter.notifyDataSetChanged();
        dialog.cancel();
    }
}
