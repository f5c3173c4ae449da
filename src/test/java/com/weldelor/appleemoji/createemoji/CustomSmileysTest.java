package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

    private static void pickPhoto(ActivityCustomizeSmileys screen, int width) throws Exception {
        File file = new File(screen.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.BLUE);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.btnPickPhoto).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File[] smileys(Context context) {
        return new File(context.getExternalCacheDir(), "emojimakerpro").listFiles();
    }

    @Test
    public void aPhotoCutToTheChosenShapeBecomesABaseOfTheMaker() throws Exception {
        ActivityCustomizeSmileys screen = openFromMaker();
        View mask = screen.findViewById(R.id.maskCropView);
        pickPhoto(screen, mask.getWidth());
        GridView shapes = (GridView) screen.findViewById(R.id.gvShapes);
        shapes.performItemClick(shapes.getChildAt(1), 1, 1);
        // The 600 px mask starts centred; a drag on its bottom-right corner resizes it to 200 px,
        // then a drag inside moves it to (20, 20).
        int left = (mask.getWidth() - 600) / 2;
        int top = (mask.getHeight() - 600) / 2;
        Touch.drag(mask, left + 595, top + 595, -250, -150);
        Touch.drag(mask, left + 10, top + 10, 20 - left, 20 - top);
        screen.findViewById(R.id.btnCrop).performClick();

        Bitmap smiley = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgSmiley)).getDrawable()).getBitmap();
        assertEquals(200, smiley.getWidth());
        assertEquals(0, Color.alpha(smiley.getPixel(2, 2)));
        assertEquals(Color.BLUE, smiley.getPixel(100, 100));
        assertTrue(screen.isFinishing());
        assertEquals(1, smileys(screen).length);

        maker.pause().resume();
        assertEquals(smileys(screen)[0].getPath(), ((FontOption) ((GridView) maker.get().findViewById(R.id.gvItems)).getAdapter().getItem(1)).getName());
    }

    @Test
    public void aCropOutsideThePhotoGivesNoSmiley() throws Exception {
        ActivityCustomizeSmileys screen = openFromMaker();
        View mask = screen.findViewById(R.id.maskCropView);
        pickPhoto(screen, mask.getWidth());
        Touch.drag(mask, 400, 400, -1000, 0);
        screen.findViewById(R.id.btnCrop).performClick();
        assertEquals("Place the shape on the photo", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, smileys(screen).length);
    }

    @Test
    public void theSelectedSmileysAreDeletedInEditModeOnly() throws Exception {
        ActivityCustomizeSmileys screen = openFromMaker();
        for (int i = 0; i < 3; i++) {
            assertTrue(new File(screen.getExternalCacheDir(), "emojimakerpro/IMG_" + i + ".jpg").createNewFile());
        }
        screen.findViewById(R.id.btnMySmileys).performClick();
        ActivityMySmileys mine = Robolectric.buildActivity(ActivityMySmileys.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) mine.findViewById(R.id.gvSmileys);
        shadowOf(Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertFalse(mine.smileyList.get(0).isSelected());

        mine.findViewById(R.id.btnEdit).performClick();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        String kept = mine.smileyList.get(1).getValue();
        mine.findViewById(R.id.btnDelete).performClick();
        assertEquals(1, mine.smileyList.size());
        assertEquals(kept, smileys(mine)[0].getPath());
        assertEquals(1, smileys(mine).length);
    }
}
