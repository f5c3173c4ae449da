/*
 * Untitled dialog on a transparent window that lists every file in the assets fonts folder as a
 * selectable entry. The entry whose path equals the path given to the constructor starts out
 * marked. Tapping an entry reports its path through OnFontSelectedListener and closes the dialog.
 * The cancel view closes it without a report.
 */
package com.weldelor.appleemoji.createemoji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ListView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.adapter.FontArrayAdapter;
import com.weldelor.appleemoji.createemoji.items.SelectableUrl;

import java.io.IOException;
import java.util.ArrayList;

public class FontPickerDialog extends Dialog {

    OnFontSelectedListener listener;

    /**
     * Shared with FontItemClickListener, which moves the selected flag within it.
     */
    ArrayList<SelectableUrl> fonts;

    private String selectedFont;

    FontArrayAdapter adapter;

    public FontPickerDialog(@NonNull Context context, String selectedUrl, OnFontSelectedListener listener) {
        super(context);
        selectedFont = selectedUrl;
        this.listener = listener;
        // Window features must be requested before content is set, which happens later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_font);

        loadFonts();
        setupList();
    }

    private void loadFonts() {
        fonts = new ArrayList<>();
        AssetManager am = getContext().getAssets();
        try {
            // The list gives file names only, so each is prefixed with fonts/ to form the path
            // that is compared and reported.
            String[] files = am.list("fonts");
            for (String fontName : files) {
                String fontLink = "fonts/" + fontName;
                if (fontLink.equals(selectedFont)) {
                    fonts.add(new SelectableUrl(fontLink, true));
                } else {
                    fonts.add(new SelectableUrl(fontLink, false));
                }
            }
        } catch (IOException e) {
            // On a read failure the list keeps whatever was already added, and the dialog still
            // shows.
            e.printStackTrace();
        }
    }

    private void setupList() {
        findViewById(R.id.tv_cancel_dialog_pick_text).setOnClickListener(new CancelClickListener(this));

        ListView listView = findViewById(R.id.lv_font);
        adapter = new FontArrayAdapter(getContext(), R.layout.item_font, fonts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FontItemClickListener(this));
    }

    public interface OnFontSelectedListener {
        void onFontSelected(String fontUrl);
    }
}
