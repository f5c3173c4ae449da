/*
 * Robolectric tests of the path from the emoji maker to the screen that cuts a smiley from a
 * photo, and on to the list of saved smileys. openFromMaker taps the maker's first item and starts
 * ActivityCustomizeSmileys with the intent it recorded. pickPhoto writes a test PNG to the cache,
 * taps the pick button and feeds the file back as the pick result. placeMask resizes and moves the
 * mask with two drags, and smileys lists the emojimakerpro folder of the external cache, where
 * saved smileys land. maker stays a controller, so a test can pause and resume it and then see the
 * new smiley in its grid.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.settings.FontOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomSmileysTest {
    private final ActivityController<ActivityEmojiMaker> maker = Robolectric.buildActivity(ActivityEmojiMaker.class).setup();

    private ActivityCustomizeSmileys openFromMaker() {
        GridView items = (GridView) maker.get().findViewById(R.id.gvItems);
        shadowOf(Looper.getMainLooper()).idle();
        items.performItemClick(items.getChildAt(0), 0, 0);
        Intent intent = shadowOf(maker.get()).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityCustomizeSmileys.class, intent).setup().get();
    }

    /** Picks a 400x400 photo of four quadrants: red, green over blue, yellow. */
    private static void pickPhoto(ActivityCustomizeSmileys screen) throws Exception {
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(photo);
            canvas.clipRect(0, 0, 400, 200);
            canvas.drawColor(Color.RED);
            canvas.clipRect(200, 0, 400, 200);
            canvas.drawColor(Color.GREEN);
            // clipRect intersects with the current clip, so reusing the first canvas would leave
            // an empty clip for the bottom half; a new canvas starts unclipped.
            canvas = new Canvas(photo);
            canvas.clipRect(0, 200, 400, 400);
            canvas.drawColor(Color.BLUE);
            canvas.clipRect(200, 200, 400, 400);
            canvas.drawColor(Color.YELLOW);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.btnPickPhoto).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the file's Uri as data, as the picker would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Drags the 600 px mask, centred at start, to the given square. */
    private static void placeMask(View mask, int size, int x, int y) {
        // The first drag grabs 5 px inside the bottom-right corner and moves it by size - 600; the
        // second grabs 5 px inside the top-left and moves that corner to (x, y). In a 320x487
        // view, left is -140 and top is -56, so size 60 starts at (455, 539) with a drag of -540.
        int left = (mask.getWidth() - 600) / 2;
        int top = (mask.getHeight() - 600) / 2;
        Touch.drag(mask, left + 595, top + 595, size - 600, 0);
        Touch.drag(mask, left + 5, top + 5, x - left, y - top);
    }

    private static File[] smileys(Context context) {
        return new File(context.getExternalCacheDir(), "emojimakerpro").listFiles();
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void aPhotoCutToTheChosenShapeBecomesABaseOfTheMaker() throws Exception {
        ActivityCustomizeSmileys screen = openFromMaker();
        View mask = screen.findViewById(R.id.maskCropView);
        pickPhoto(screen);
        GridView shapes = (GridView) screen.findViewById(R.id.gvShapes);
        shapes.performItemClick(shapes.getChildAt(0), 0, 0);
        // The photo is stretched over the 320x487 px view: a 60 px circle near its bottom, on the
        // left, lies over the blue quadrant only.
        assertEquals(320, mask.getWidth());
        assertEquals(487, mask.getHeight());
        // The 60 px square from (40, 417) to (100, 477) lies within the blue quadrant, which spans
        // x 0 to 160 and y from about 243 down.
        placeMask(mask, 60, 40, 417);
        screen.findViewById(R.id.btnCrop).performClick();

        Bitmap smiley = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgSmiley)).getDrawable()).getBitmap();
        assertEquals(75, smiley.getWidth());
        assertEquals(49, smiley.getHeight());
        // A successful crop shows the smiley, closes the screen and writes one file.
        assertTrue(screen.isFinishing());
        assertEquals(1, smileys(screen).length);
        Bitmap stored = BitmapFactory.decodeFile(smileys(screen)[0].getPath());
        // The corner of the stored image lies outside the shape and is transparent, while points
        // inside it are blue.
        assertEquals(0, Color.alpha(stored.getPixel(1, 1)));
        assertEquals(Color.BLUE, stored.getPixel(25, 12));
        assertEquals(Color.BLUE, stored.getPixel(25, 25));

        // Pausing and resuming the maker refreshes its grid, where item 1 now names the new file's
        // path.
        maker.pause().resume();
        assertEquals(smileys(screen)[0].getPath(), ((FontOption) ((GridView) maker.get().findViewById(R.id.gvItems)).getAdapter().getItem(1)).getName());
    }

    @Test
    public void aCropOutsideThePhotoOrOfAShrunkSquareGivesNoSmiley() throws Exception {
        ActivityCustomizeSmileys screen = openFromMaker();
        View mask = screen.findViewById(R.id.maskCropView);
        pickPhoto(screen);
        // Dragging 1000 px to the left takes the mask off the photo, so the crop is refused with a
        // toast.
        Touch.drag(mask, 400, 400, -1000, 0);
        screen.findViewById(R.id.btnCrop).performClick();
        assertEquals("Place the shape on the photo", ShadowToast.getTextOfLatestToast());

        Touch.drag(mask, 0, 0, 1000, 0);
        // The mask is first dragged back by the same 1000 px; a size of -20 then drags the corner
        // 620 px left, shrinking the square past zero.
        placeMask(mask, -20, 40, 40);
        screen.findViewById(R.id.btnCrop).performClick();
        // The second crop also ends with a toast, so two in total; the screen stays open and no
        // file is written.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
        assertEquals(0, smileys(screen).length);
    }

    @Test
    public void theSelectedSmileysAreDeletedInEditModeOnly() throws Exception {
        ActivityCustomizeSmileys screen = openFromMaker();
        for (int i = 0; i < 3; i++) {
            // The folder must already exist here, because createNewFile does not create parent
            // folders.
            assertTrue(new File(screen.getExternalCacheDir(), "emojimakerpro/IMG_" + i + ".jpg").createNewFile());
        }
        screen.findViewById(R.id.btnMySmileys).performClick();
        ActivityMySmileys mine = Robolectric.buildActivity(ActivityMySmileys.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) mine.findViewById(R.id.gvSmileys);
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Outside edit mode, a tap selects nothing.
        assertFalse(mine.smileyList.get(0).isSelected());

        mine.findViewById(R.id.btnEdit).performClick();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            // In edit mode, tapping cells 0 and 2 shows their check marks, while cell 1 stays
            // unmarked.
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, grid.getChildAt(i).findViewById(R.id.im_choose).getVisibility());
        }
        // Entry 1 is the unselected one; its value is the full path of its file.
        String kept = mine.smileyList.get(1).getValue();
        // Delete removes the selected entries from the list and from disk, leaving only the kept
        // file.
        mine.findViewById(R.id.btnDelete).performClick();
        assertEquals(1, mine.smileyList.size());
        assertEquals(kept, smileys(mine)[0].getPath());
        assertEquals(1, smileys(mine).length);
    }
}
