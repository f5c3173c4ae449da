/*
 * Builds one tab per entry of PART_FOLDERS. Tab 0 is filled by loadBaseTab and every other tab
 * from its assets folder, and all the lists go into the static partItems. The tab listener and the
 * grid's item listener receive this activity and work on its package-private fields: selectedTab,
 * emojiComposer, emojiLayout, previewView and itemAdapter. onResume rebuilds tab 0 when the
 * FROM_SMILEYS_KEY preference is set. The save button renders emojiLayout through BitmapHelper.
 */
package com.weldelor.appleemoji.createemoji;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldelor.appleemoji.createemoji.adapter.EmojiGroupAdapter;
import com.weldelor.appleemoji.createemoji.settings.FontOption;
import com.weldelor.appleemoji.createemoji.ultis.AppConstants;
import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji maker: one tab per assets folder, the bases in tabs 0 to 2 and the parts after them. A
 * picked item is drawn on its layer of the emoji, and the emoji is saved to the album.
 */
public class ActivityEmojiMaker extends Activity implements View.OnClickListener {
    /**
     * The index of a folder here is its tab index and the index of its list in partItems. The tab
     * title is the text after the slash, so "maker/eyes" is shown as "eyes".
     */
    static final String[] PART_FOLDERS = {"maker/face", "maker/people", "maker/animal",
            "maker/eyes", "maker/mouth", "maker/hat"};

    /**
     * Static, so it outlives this activity instance; onCreate sets it back to null for every new
     * emoji.
     */
    static String selectedBase;
    /**
     * One list per tab, in the order of PART_FOLDERS.
     */
    static List<List<FontOption>> partItems;

    int selectedTab;
    EmojiComposer emojiComposer;
    RelativeLayout emojiLayout;
    View previewView;
    EmojiGroupAdapter itemAdapter;

    private LinearLayout tabLayout;
    private BitmapHelper bitmapHelper;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_maker);
        previewView = findViewById(R.id.previewView);
        emojiLayout = findViewById(R.id.emojiLayout);
        tabLayout = findViewById(R.id.tabLayout);
        findViewById(R.id.btnSave).setOnClickListener(this);
        prefs = getSharedPreferences(AppConstants.NAME_SHARE_KEY, MODE_PRIVATE);
        bitmapHelper = new BitmapHelper(this);
        emojiComposer = new EmojiComposer();
        // A new emoji starts without a base.
        selectedBase = null;

        partItems = new ArrayList<>();
        // The p10dp dimension converted to whole pixels, used on all four sides of each tab.
        int padding = (int) getResources().getDimension(R.dimen.p10dp);
        for (int i = 0; i < PART_FOLDERS.length; i++) {
            // Each folder's tab index is passed along with it, so every item carries the tab it
            // belongs to.
            partItems.add(i == 0 ? loadBaseTab() : bitmapHelper.listAssetItems(PART_FOLDERS[i], i));
            TextView tab = new TextView(this);
            tab.setText(PART_FOLDERS[i].substring(PART_FOLDERS[i].indexOf('/') + 1));
            // The tag holds the index as a string, for example "3" for the eyes tab.
            tab.setTag(String.valueOf(i));
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new EmojiMakerTagClickListener(this));
            tabLayout.addView(tab);
        }

        // The grid starts on tab 0's list and on the current base, which is null here.
        itemAdapter = new EmojiGroupAdapter(partItems.get(0), this, selectedBase, 0, 200);
        GridView itemGrid = findViewById(R.id.gvItems);
        itemGrid.setAdapter(itemAdapter);
        itemGrid.setOnItemClickListener(new EmojiMakerItemClickListener(this));
        // Called only after the loop, because selectTab walks the tab views that the loop has just
        // added.
        selectTab(0);
    }

    /**
     * Tab 0: the entry that opens the custom smiley screen, the custom smileys, then the assets.
     */
    private List<FontOption> loadBaseTab() {
        List<FontOption> items = new ArrayList<>();
        // The plus entry always comes first, so custom smileys start at index 1 and asset bases
        // follow them.
        items.add(new FontOption(AppConstants.ASSET_URL_PREFIX + "icon_plus.png", 0));
        items.addAll(bitmapHelper.listCacheEmojiItems(this, 0));
        items.addAll(bitmapHelper.listAssetItems(PART_FOLDERS[0], 0));
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the custom smiley screen, the new smiley is listed among the bases.
        if (prefs.getBoolean(AppConstants.FROM_SMILEYS_KEY, false)) {
            // The list is replaced rather than changed in place, and the adapter is then pointed
            // at the new list.
            partItems.set(0, loadBaseTab());
            selectedTab = 0;
            itemAdapter.updateData(partItems.get(0), 0, selectedBase, 200);
            selectTab(0);
        }
    }

    /**
     * Marks the tab at index and unmarks the others.
     */
    void selectTab(int index) {
        // Relies on every child of tabLayout being a TextView added in index order, as onCreate
        // does.
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setBackgroundColor(i == index ? getResources().getColor(R.color.bg_clay_grape) : Color.TRANSPARENT);
            tab.setTextColor(i == index ? Color.WHITE : Color.BLACK);
        }
    }

    @Override
    public void onClick(View v) {
        // Saves whatever layers emojiLayout holds at the moment of the tap.
        bitmapHelper.saveViewAsEmoji(emojiLayout);
        Toast.makeText(this, "Emoji saved", Toast.LENGTH_SHORT).show();
    }
}
