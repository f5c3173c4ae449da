/*
 * Click handler that cancels the font picker dialog it was created for.
 */
package com.weldelor.appleemoji.createemoji.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener{

    final FontPickerDialog dialog;

    CancelClickListener(FontPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
