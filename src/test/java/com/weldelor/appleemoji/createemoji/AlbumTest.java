/*
 * Robolectric tests for the album grid and the paged viewer it opens. Before each test, three
 * small bitmaps are saved through BitmapHelper, and their paths are kept newest first in saved, so
 * saved.get(0) should match the first entry of the album's list. The helpers do four jobs: build
 * the album, answer the latest alert dialog, fire the grid's long-press listener, and follow a
 * grid tap into ActivityShowAlbum by relaying the intent the album started. Every step that may
 * post work is followed by idling the main looper, so the asserts see its result.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.ultis.BitmapHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Paths returned by saveBitmap, newest first; the delete tests check that these files are gone
     * from disk.
     */
    private final ArrayList<String> saved = new ArrayList<>();

    @Before
    public void saveThreeEmoji() throws Exception {
        BitmapHelper helper = new BitmapHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            // Spaces the saves at least 2 ms apart, so no two are made in the same millisecond;
            // the grid test expects them in a strict newest-first order.
            Thread.sleep(2);
            // Inserting at index 0 reverses the save order, so after the loop saved.get(0) is the
            // third and last bitmap saved.
            saved.add(0, helper.saveBitmap(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "emoji"));
        }
    }

    /**
     * setup() runs the activity through create, start and resume; idling the main looper
     * afterwards lets any posted loading finish before the grid is inspected.
     */
    private static ActivityAlbum album() {
        ActivityAlbum album = Robolectric.buildActivity(ActivityAlbum.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return album;
    }

    /**
     * Needs a dialog to be showing; it clicks the given button of the most recent one and then
     * idles, so work posted by the click has run when the caller asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void longPress(ActivityAlbum album, int position) {
        GridView grid = (GridView) album.findViewById(R.id.gvAlbum);
        // Calls the listener directly instead of simulating a long touch, passing the position as
        // both position and id.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(position), position, position);
    }

    private ActivityShowAlbum openFromAlbum(int position) {
        ActivityAlbum album = album();
        GridView grid = (GridView) album.findViewById(R.id.gvAlbum);
        // Robolectric records the started intent instead of launching it, so the viewer is built
        // from that same intent and receives the album's extras.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent intent = shadowOf(album).getNextStartedActivity();
        ActivityShowAlbum show = Robolectric.buildActivity(ActivityShowAlbum.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return show;
    }

    @Test
    public void theGridShowsTheSavedEmojiNewestFirst() throws Exception {
        ActivityAlbum album = album();
        assertEquals(saved.get(0), album.emojiList.get(0).getValue());
        assertEquals(3, album.emojiList.size());
        GridView grid = (GridView) album.findViewById(R.id.gvAlbum);
        assertEquals(3, grid.getChildCount());
        final ImageView image = (ImageView) grid.getChildAt(2).findViewById(R.id.im_show);
        // The third cell's image is set later than layout, so the test waits until it has a
        // drawable before checking the empty view.
        Wait.until(() -> image.getDrawable() != null);
        assertEquals(View.GONE, album.emptyView.getVisibility());
    }

    @Test
    public void aTapOpensThatEmojiAndInSelectModeSelectsIt() {
        ActivityShowAlbum show = openFromAlbum(1);
        assertEquals(3, show.emojiList.size());
        // The viewer opens on the tapped position, here 1.
        assertEquals(1, ((ViewPager) show.findViewById(R.id.vpAlbum)).getCurrentItem());

        ActivityAlbum album = album();
        // After btnSelect, a tap marks the entry instead of opening it, so no activity is started.
        album.findViewById(R.id.btnSelect).performClick();
        GridView grid = (GridView) album.findViewById(R.id.gvAlbum);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertTrue(album.emojiList.get(2).isSelected());
        assertNull(shadowOf(album).getNextStartedActivity());
    }

    @Test
    public void aConfirmedDeleteRemovesTheEmojiAndTheLastOneLeavesTheEmptyView() {
        ActivityAlbum album = album();
        longPress(album, 0);
        // The negative button cancels, and all three entries stay.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, album.emojiList.size());
        // Each confirmed delete of the first cell shrinks the list by one (2, then 1, then 0) and
        // shows the same toast.
        for (int left = 2; left >= 0; left--) {
            longPress(album, 0);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(left, album.emojiList.size());
            assertEquals("Emoji removed", ShadowToast.getTextOfLatestToast());
        }
        for (String path : saved) {
            assertFalse(new File(path).exists());
        }
        // Once the last entry is gone, the content layout is hidden and the empty view takes its
        // place.
        assertEquals(View.GONE, album.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, album.emptyView.getVisibility());
    }

    @Test
    public void aDeleteThatFailsKeepsTheEmoji() {
        ActivityAlbum album = album();
        // Removing the file beforehand makes the delete fail, so confirming it leaves the list at
        // three.
        new File(saved.get(0)).delete();
        longPress(album, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, album.emojiList.size());
    }

    @Test
    public void pagingAndPreviewTapsSelectTheEmojiAndItsPreviewIsLarger() {
        ActivityShowAlbum show = openFromAlbum(0);
        ViewPager pager = (ViewPager) show.findViewById(R.id.vpAlbum);
        RecyclerView previews = (RecyclerView) show.findViewById(R.id.rvPreview);
        // Paging to item 2 selects entry 2 and clears the selection of entry 0.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(show.emojiList.get(2).isSelected());
        assertFalse(show.emojiList.get(0).isSelected());
        // Tapping preview 1 moves the pager there; that preview is sized p50dp, and the others
        // p45dp.
        previews.getChildAt(1).findViewById(R.id.im_preview_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        int large = (int) show.getResources().getDimension(R.dimen.p50dp);
        assertEquals(large, previews.getChildAt(1).findViewById(R.id.im_preview_album).getLayoutParams().width);
        assertEquals((int) show.getResources().getDimension(R.dimen.p45dp), previews.getChildAt(0).findViewById(R.id.im_preview_album).getLayoutParams().width);
    }

    @Test
    public void aTapOnThePageTogglesTheControls() {
        ActivityShowAlbum show = openFromAlbum(0);
        View page = ((ViewPager) show.findViewById(R.id.vpAlbum)).getChildAt(0);
        // Each click on the page flips controlsView between GONE and VISIBLE.
        page.performClick();
        assertEquals(View.GONE, show.controlsView.getVisibility());
        page.performClick();
        assertEquals(View.VISIBLE, show.controlsView.getVisibility());
    }

    @Test
    public void eachDeleteMarksTheEmojiNowShownAndTheLastClosesTheScreen() {
        ActivityShowAlbum show = openFromAlbum(1);
        ViewPager pager = (ViewPager) show.findViewById(R.id.vpAlbum);
        RecyclerView previews = (RecyclerView) show.findViewById(R.id.rvPreview);
        int large = (int) show.getResources().getDimension(R.dimen.p50dp);
        show.findViewById(R.id.btnDelete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, pager.getAdapter().getCount());
        // Trace from position 1 of 3: after deleting entry 1, two remain and the pager shows 1;
        // after the next delete, one remains and it shows 0; the last delete finishes the screen.
        // Each time the shown entry is selected and has the large preview.
        for (int left = 2; left >= 0; left--) {
            show.findViewById(R.id.btnDelete).performClick();
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(left, pager.getAdapter().getCount());
            assertEquals(left == 0, show.isFinishing());
            if (left > 0) {
                assertEquals(left - 1, pager.getCurrentItem());
                assertTrue(show.emojiList.get(left - 1).isSelected());
                assertEquals(large, previews.getChildAt(left - 1).findViewById(R.id.im_preview_album).getLayoutParams().width);
            }
        }
        // The first delete removed the entry opened at index 1, which was saved.get(1).
        assertFalse(new File(saved.get(1)).exists());
    }
}
