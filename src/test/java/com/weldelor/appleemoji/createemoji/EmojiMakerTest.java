/*
 * Exercises the emoji maker screen, which has six tabs above a grid. Tabs 0 to 2 hold bases, and
 * the later tabs hold parts that are layered over the base in emojiLayout. Tests tap tabs and grid
 * items, idling the main looper so the adapter and click handlers run. They use Wait for images
 * that load on other threads. selectedBase is static on ActivityEmojiMaker and is read through the
 * class.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weldelor.appleemoji.createemoji.settings.FontOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EmojiMakerTest {
    private final ActivityController<ActivityEmojiMaker> controller = Robolectric.buildActivity(ActivityEmojiMaker.class).setup();
    private final ActivityEmojiMaker maker = controller.get();
    private final GridView grid = (GridView) maker.findViewById(R.id.gvItems);
    private final LinearLayout tabs = (LinearLayout) maker.findViewById(R.id.tabLayout);

    /**
     * Idling before the click lets the grid lay out its children, and idling after runs what the
     * click posts.
     */
    private void tapItem(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String item(int position) {
        // Grid items are FontOption objects whose name holds the image path.
        return ((FontOption) grid.getAdapter().getItem(position)).getName();
    }

    private int tabColor(int tab) {
        // Tab backgrounds are ColorDrawables; a tab that is not selected is expected to read 0, a
        // fully transparent colour.
        return ((ColorDrawable) tabs.getChildAt(tab).getBackground()).getColor();
    }

    @Test
    public void aTabShowsItsItemsWithTheBaseUnderTheParts() {
        assertEquals(6, tabs.getChildCount());
        assertEquals("3", tabs.getChildAt(3).getTag());
        // A base is chosen first, so the parts tab has one to show under each of its items.
        tapItem(1);
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, maker.selectedTab);
        // Tab 3 is expected to hold three items, all from the eyes asset folder.
        assertEquals(3, grid.getAdapter().getCount());
        assertTrue(item(0).startsWith("file:///android_asset/maker/eyes/"));
        assertEquals(maker.getResources().getColor(R.color.bg_clay_grape), tabColor(3));
        assertEquals(0, tabColor(0));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgRoot).getVisibility());
        // Tabs 0 to 2 hold bases, which show no base under them.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgRoot).getVisibility());
    }

    @Test
    public void basesShareTheBottomLayerAndPartsLieOverIt() throws Exception {
        tabs.getChildAt(3).performClick();
        tapItem(2);
        tabs.getChildAt(0).performClick();
        tapItem(1);
        assertEquals(item(1), ActivityEmojiMaker.selectedBase);
        // The chosen base's own cell is hidden but keeps its place in the grid.
        assertEquals(View.INVISIBLE, grid.getChildAt(1).getVisibility());
        // The part chosen earlier plus this base make two layers, with the base at index 0, the
        // bottom.
        assertEquals(2, maker.emojiLayout.getChildCount());
        final ImageView base = (ImageView) maker.emojiLayout.getChildAt(0);
        // The base is sized to the preview's height, which is non-zero only once layout has run.
        assertEquals(maker.previewView.getHeight(), base.getLayoutParams().height);
        assertTrue(base.getLayoutParams().height > 0);
        Wait.until(() -> base.getDrawable() != null && ((ImageView) maker.emojiLayout.getChildAt(1)).getDrawable() != null);

        tabs.getChildAt(2).performClick();
        tapItem(0);
        assertEquals(2, maker.emojiLayout.getChildCount());
        // A base from another base tab swaps the image in the same bottom ImageView, so the layer
        // count stays two.
        assertSame(base, maker.emojiLayout.getChildAt(0));
        assertTrue(ActivityEmojiMaker.selectedBase.contains("maker/animal/"));
    }

    @Test
    public void thePlusEntryOpensTheCustomSmileyScreenInstead() {
        // Item 0 of the first tab is the plus entry; tapping it starts the custom smiley screen
        // and chooses no base.
        assertTrue(item(0).endsWith("icon_plus.png"));
        tapItem(0);
        assertEquals(ActivityCustomizeSmileys.class.getName(), shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
        assertNull(ActivityEmojiMaker.selectedBase);
        assertEquals(0, maker.emojiLayout.getChildCount());
    }

    @Test
    public void saveWritesTheEmojiToTheAlbumFolder() throws Exception {
        tapItem(1);
        Wait.until(() -> ((ImageView) maker.emojiLayout.getChildAt(0)).getDrawable() != null);
        maker.findViewById(R.id.btnSave).performClick();
        // Saving is expected to write one file under the public Pictures directory in
        // emoji_maker/emoji, named emoji, then digits, then .png.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "emoji_maker/emoji").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("emoji\\d+\\.png"));
    }

    @Test
    public void aNewCustomSmileyIsListedAmongTheBasesOnReturn() throws Exception {
        // An empty file in the smiley cache folder is enough to be listed, since only its path is
        // compared.
        File smiley = new File(maker.getExternalCacheDir(), "emojimakerpro/IMG_1.jpg");
        assertTrue(smiley.createNewFile());
        tabs.getChildAt(4).performClick();
        // A pause and resume without the from_smileys flag keeps tab 4 selected.
        controller.pause();
        controller.resume();
        assertEquals(4, maker.selectedTab);
        // commit writes synchronously, so the flag is set before resume. The flag switches the
        // screen to tab 0 and lists the new smiley right after the plus entry.
        maker.getSharedPreferences("name_share", Context.MODE_PRIVATE).edit().putBoolean("from_smileys", true).commit();
        controller.pause();
        controller.resume();
        assertEquals(0, maker.selectedTab);
        assertEquals(smiley.getPath(), item(1));
    }
}
