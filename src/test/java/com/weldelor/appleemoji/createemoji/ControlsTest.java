/*
 * Robolectric tests, with native graphics, of the custom views built by hand on a plain Activity.
 * Each view is laid out at a fixed size, driven with touches through Touch, and then checked by
 * rendering it into a bitmap and reading pixels. laidOut sets bounds directly without a measure
 * pass, drawn renders a view into an ARGB bitmap, filled makes a solid bitmap, and inked counts
 * pixels that are not fully transparent. NATIVE graphics mode is what makes draw and getPixel give
 * real pixel values here.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.weldelor.appleemoji.createemoji.customview.BrushTextView;
import com.weldelor.appleemoji.createemoji.customview.BrushView;
import com.weldelor.appleemoji.createemoji.customview.MosaicView;
import com.weldelor.appleemoji.createemoji.customview.RobotoRegularTextView;
import com.weldelor.appleemoji.createemoji.customview.StickerLayout;
import com.weldelor.appleemoji.createemoji.customview.VerticalSeekBar;
import com.weldelor.appleemoji.createemoji.filters.EmojiCreator;
import com.weldelor.appleemoji.createemoji.helper.TopCropImageView;
import com.weldelor.appleemoji.createemoji.ultis.EmojiFrameView;
import com.weldelor.appleemoji.createemoji.ultis.FontTextView;
import com.weldelor.appleemoji.createemoji.ultis.MaskCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own bare Activity as
     * context and as host for the sticker layout.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets the view's bounds directly and returns the same view, so a constructor call can be
     * wrapped inline.
     */
    private static <V extends View> V laidOut(V view, int width, int height) {
        view.layout(0, 0, width, height);
        return view;
    }

    private static Bitmap drawn(View view) {
        // The view needs a non-zero width and height, because Bitmap.createBitmap rejects a zero
        // size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Counts pixels with alpha above 0; a fully transparent 100x100 render gives 0, and one opaque
     * pixel gives 1.
     */
    private static int inked(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += Color.alpha(bitmap.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void stickersAreMovedSelectedAndDeletedWithOneInEditAtATime() {
        StickerLayout layout = new StickerLayout(activity);
        activity.setContentView(layout);
        laidOut(layout, 400, 400);
        layout.addSticker(filled(100, 100, Color.RED));
        layout.addSticker(filled(100, 100, Color.BLUE));
        View first = layout.getChildAt(0);
        View second = layout.getChildAt(1);
        // Each sticker view is also given the full 400x400 area, so its drawing and hit tests
        // cover the whole layout.
        for (int i = 0; i < 2; i++) {
            laidOut(layout.getChildAt(i), 400, 400);
        }
        // The newest is in edit: its top-right corner deletes it, once it has moved off the first.
        Touch.drag(layout, 30, 70, 200, 200);
        // After the drag by (200, 200), the blue sticker covers (250, 250) in its own drawing.
        assertEquals(Color.BLUE, drawn(second).getPixel(250, 250));
        // A touch on the first sticker selects it and brings it to front.
        Touch.send(layout, MotionEvent.ACTION_DOWN, 30, 70);
        assertSame(first, layout.getChildAt(1));
        // The second is out of edit now, so its corner selects it rather than deleting it.
        Touch.send(layout, MotionEvent.ACTION_DOWN, 295, 205);
        assertEquals(2, layout.getChildCount());
        // A second touch on the same corner, now that the second sticker is in edit, deletes it
        // and leaves only the first.
        Touch.send(layout, MotionEvent.ACTION_DOWN, 295, 205);
        assertEquals(1, layout.getChildCount());
        assertSame(first, layout.getChildAt(0));
        // A touch beside every sticker ends the editing.
        Touch.send(layout, MotionEvent.ACTION_DOWN, 390, 390);
        // With no sticker in edit, a touch at (95, 5) removes nothing.
        Touch.send(layout, MotionEvent.ACTION_DOWN, 95, 5);
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void mosaicStampsBrushesAppliesFiltersAndResets() throws Exception {
        final MosaicView mosaic = laidOut(new MosaicView(activity), 200, 100);
        // Before setEnableTouch(true), the view does not consume the touch.
        assertFalse(mosaic.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        mosaic.setEnableTouch(true);
        Touch.send(mosaic, MotionEvent.ACTION_DOWN, 5, 5);
        // With touch on but no bitmap set, a touch only shows this toast.
        assertEquals("Please choose background", ShadowToast.getTextOfLatestToast());

        final Bitmap photo = filled(100, 100, Color.WHITE);
        mosaic.setBitmap(photo);
        // The 100x100 photo is drawn centred in the 200x100 view, so view pixel (100, 50) is the
        // photo's middle.
        assertEquals(Color.WHITE, drawn(mosaic).getPixel(100, 50));
        mosaic.setSize(10);
        mosaic.setArrBrush(new ArrayList<>(Arrays.asList("file:///android_asset/maker/face/face1.png")));
        // The photo is drawn in the middle 100 px: the brush lands under the finger, at (25, 50).
        Touch.send(mosaic, MotionEvent.ACTION_DOWN, 75, 50);
        // Stamping replaces the bitmap with a new object some time after the touch, so the test
        // waits until getBitmap no longer returns photo.
        Wait.until(() -> mosaic.getBitmap() != photo);
        assertNotEquals(Color.WHITE, mosaic.getBitmap().getPixel(25, 50));
        // With size 10, the stamp stays near (25, 50): 15 px to its right, the photo is still
        // white.
        assertEquals(Color.WHITE, mosaic.getBitmap().getPixel(40, 50));

        mosaic.applyFilter(EmojiCreator.EffectKind.RETRO);
        // A filter produces a new bitmap, while resetToOriginal brings back the very object passed
        // to setBitmap.
        assertNotSame(photo, mosaic.getBitmap());
        mosaic.resetToOriginal();
        assertSame(photo, mosaic.getBitmap());
        mosaic.setBitmap(filled(100, 100, Color.RED));
        mosaic.applyFilter(EmojiCreator.EffectKind.SOFT);
        // SOFT on a solid red bitmap keeps its centre pixel red.
        assertEquals(Color.RED, mosaic.getBitmap().getPixel(50, 50));
    }

    @Test
    public void brushTextDrawsAlongTheFingerUntilUndone() {
        BrushTextView brush = laidOut(new BrushTextView(activity), 300, 300);
        // While brush text is off, the touch is not consumed.
        assertFalse(Touch.send(brush, MotionEvent.ACTION_DOWN, 10, 10));
        brush.setEnableBrushText(true);
        Touch.send(brush, MotionEvent.ACTION_DOWN, 10, 10);
        // With no text set, the touch shows a toast and draws nothing.
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, inked(drawn(brush)));

        brush.setTextBrush("Hello");
        // A horizontal drag from (10, 150) across 280 px draws the text along the finger.
        Touch.drag(brush, 10, 150, 280, 0);
        assertTrue(inked(drawn(brush)) > 0);
        // Setting empty text leaves the view blank.
        brush.setTextBrush("");
        assertEquals(0, inked(drawn(brush)));
        brush.setTextBrush("Hello");
        brush.undo();
        assertEquals(0, inked(drawn(brush)));
        // A second undo, with nothing drawn, must not throw.
        brush.undo();
    }

    @Test
    public void brushPreviewShowsATOrTheBrushImage() {
        BrushView preview = laidOut(new BrushView(activity), 100, 100);
        preview.setColor(Color.RED);
        preview.setSizeBrush(60);
        // In the default mode, colour and size alone draw a visible preview.
        assertTrue(inked(drawn(preview)) > 0);
        preview.setImage(true);
        preview.setBitmap(filled(10, 10, Color.BLUE));
        preview.setSizeBrush(20);
        Bitmap shown = drawn(preview);
        assertEquals(Color.BLUE, shown.getPixel(50, 50));
        // In image mode at size 20, the blue bitmap covers the centre, while (25, 25), outside
        // that area, stays fully transparent.
        assertEquals(0, shown.getPixel(25, 25));
    }

    @Test
    public void maskCropRejectsARegionOutsideTheView() {
        MaskCropView crop = laidOut(new MaskCropView(activity), 800, 800);
        crop.setBmMask(filled(10, 10, Color.WHITE));
        Bitmap photo = filled(400, 400, Color.GREEN);
        // A 400x400 photo cut by the mask in an 800x800 view gives a 300 px wide result.
        assertEquals(300, crop.cropToMask(photo).getWidth());
        Touch.drag(crop, 150, 150, 200, 0);
        assertNull(crop.cropToMask(photo));
        // This drag starts where the previous one ended, so the mask ends 100 px left of where it
        // began; both placements make cropToMask return null.
        Touch.drag(crop, 350, 150, -300, 0);
        assertNull(crop.cropToMask(photo));
    }

    @Test
    public void frameAnimationRunsForwardThenBackAtThePoint() {
        EmojiFrameView frames = laidOut(new EmojiFrameView(activity), 200, 200);
        // After 100 ms the frame at the given point has this colour while (20, 20) stays empty;
        // one second later the animation has ended and nothing is drawn.
        frames.playAt(100, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Bitmap shown = drawn(frames);
        assertEquals(Color.rgb(0xFF, 0x98, 0x00), shown.getPixel(100, 100));
        assertEquals(0, shown.getPixel(20, 20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, inked(drawn(frames)));
    }

    @Test
    public void verticalSeekBarHasItsMaximumAtTheTopAndClamps() {
        VerticalSeekBar bar = new VerticalSeekBar(activity);
        final int[] reported = new int[3];
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                reported[0]++;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                reported[1]++;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                reported[2]++;
            }
        });
        laidOut(bar, 40, 400);
        // The bar draws itself before any maximum is set.
        assertTrue(inked(drawn(bar)) > 0);
        bar.setMaximum(100);
        Touch.send(bar, MotionEvent.ACTION_DOWN, 20, 100);
        Touch.send(bar, MotionEvent.ACTION_MOVE, 20, 100);
        // y = 100 is a quarter of the way down the 400 px bar, so progress is 100 - 25 = 75.
        assertEquals(75, bar.getProgress());
        Touch.send(bar, MotionEvent.ACTION_MOVE, 20, -50);
        assertEquals(100, bar.getProgress());
        Touch.send(bar, MotionEvent.ACTION_MOVE, 20, 500);
        assertEquals(0, bar.getProgress());
        // Another move below the bottom gives 0 again, which is no change and so is not reported.
        Touch.send(bar, MotionEvent.ACTION_MOVE, 20, 600);
        Touch.send(bar, MotionEvent.ACTION_UP, 20, 600);
        // One report for each change: 75, 100 and 0.
        assertEquals(3, reported[0]);
        // DOWN starts tracking once and UP stops it once.
        assertEquals(1, reported[1]);
        assertEquals(1, reported[2]);
    }

    @Test
    public void topCropFillsTheViewFromTheTopLeft() {
        TopCropImageView image = new TopCropImageView(activity);
        image.setImageBitmap(filled(400, 100, Color.RED));
        laidOut(image, 100, 200);
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        // A 400x100 image in a 100x200 view is scaled by max(100/400, 200/100) = 2 and not
        // shifted, so its left edge stays in view.
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(0f, values[Matrix.MTRANS_X], 0.001f);
        image.setImageBitmap(filled(100, 400, Color.RED));
        // The zero-size layout runs in between without failing; the scale checked next comes from
        // the 200x100 layout, max(200/100, 100/400) = 2.
        laidOut(image, 0, 0);
        laidOut(image, 200, 100);
        image.getImageMatrix().getValues(values);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0.001f);
    }

    @Test
    public void textViewsTakeTheirFontFromAssets() {
        // The customFont attribute names a font file in the assets.
        FontTextView plain = new FontTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.customFont, "Roboto-Regular.ttf").build());
        assertNotNull(plain.getTypeface());
        Typeface roboto = plain.getTypeface();
        // A missing asset makes loadFont return false and keep the typeface already set.
        assertFalse(plain.loadFont(activity, "missing.ttf"));
        assertSame(roboto, plain.getTypeface());
        // RobotoRegularTextView sets a non-default typeface without any attributes.
        assertNotEquals(Typeface.DEFAULT, new RobotoRegularTextView(activity).getTypeface());
    }
}
