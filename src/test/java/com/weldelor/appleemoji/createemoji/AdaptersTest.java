/*
 * Robolectric tests that attach the app's adapters to real views in a freshly built Activity. Each
 * test goes through the same steps: show the view, idle the main looper so layout and posted work
 * run, click cells, then assert on the strings the callbacks appended to reported and on the view
 * state. loaded waits for asynchronous image loads. assertEachPageHolds checks that every page the
 * pager has built is a grid over the new list after a data change.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weldelor.appleemoji.createemoji.adapter.EmojiArrayAdapter;
import com.weldelor.appleemoji.createemoji.adapter.EmojiDemoAdapter;
import com.weldelor.appleemoji.createemoji.adapter.EmojiGridPagerAdapter;
import com.weldelor.appleemoji.createemoji.adapter.EmojiPagerAdapter;
import com.weldelor.appleemoji.createemoji.adapter.EmojiCharPagerAdapter;
import com.weldelor.appleemoji.createemoji.adapter.EmojiPreviewAdapter;
import com.weldelor.appleemoji.createemoji.adapter.EmojiPreviewRecyclerAdapter;
import com.weldelor.appleemoji.createemoji.adapter.FontAdapter;
import com.weldelor.appleemoji.createemoji.adapter.FrameAdapter;
import com.weldelor.appleemoji.createemoji.adapter.FromAssetsAdapter;
import com.weldelor.appleemoji.createemoji.adapter.ImageAdapter;
import com.weldelor.appleemoji.createemoji.adapter.ThemeColorAdapter;
import com.weldelor.appleemoji.createemoji.adapter.WallpaperAdapter;
import com.weldelor.appleemoji.createemoji.items.EmojiPack;
import com.weldelor.appleemoji.createemoji.listener.IndexedStringCallback;
import com.weldelor.appleemoji.createemoji.listener.StringCallback;
import com.weldelor.appleemoji.createemoji.listener.StringPairCallback;
import com.weldelor.appleemoji.createemoji.settings.FontOption;
import com.weldelor.appleemoji.createemoji.settings.IndexedLabel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private static final String EYES = "file:///android_asset/maker/eyes/eyes1.png";
    /**
     * JUnit makes a new test instance for every test method, so each test gets its own activity
     * and an empty reported list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> reported = new ArrayList<>();
    /**
     * Records a pair as "first|second", for example "1|b".
     */
    private final StringPairCallback pairs = (a, b) -> reported.add(a + "|" + b);

    private <V extends View> V show(V view) {
        // Fills the activity's content so that the adapter views are laid out with real sizes.
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Runs pending layout and posted tasks, so that children exist before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static List<FontOption> options(String... namesAndLabels) {
        List<FontOption> list = new ArrayList<>();
        // Reads the strings in pairs; an odd number of arguments throws
        // ArrayIndexOutOfBoundsException on the last step.
        for (int i = 0; i < namesAndLabels.length; i += 2) {
            list.add(new FontOption(namesAndLabels[i], namesAndLabels[i + 1]));
        }
        return list;
    }

    private static void loaded(final ImageView image) throws Exception {
        // Waits on Wait.until until the image has a drawable, which shows that its asynchronous
        // load has finished.
        Wait.until(() -> image.getDrawable() != null);
    }

    /** Every page the pager holds, whichever is shown, has a grid over the new list. */
    private static void assertEachPageHolds(ViewPager pager, int count) {
        // Idles first so that pages dropped on notifyDataSetChanged have been rebuilt before they
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertEquals(count, ((GridView) pager.getChildAt(i)).getAdapter().getCount());
        }
    }

    @Test
    public void emojiPagerPagesAreGridsThatReportThePositionAndName() throws Exception {
        ViewPager pager = show(new ViewPager(activity));
        // Three pages over two options, with pairs receiving the taps.
        EmojiPagerAdapter adapter = new EmojiPagerAdapter(activity, 3, options(EYES, "a", "b", "b"), pairs, true);
        pager.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects position 7 across three pages to give 1.
        assertEquals(1, adapter.getItem(7));
        GridView grid = (GridView) pager.getChildAt(0);
        // A tap on cell 1 is expected to report position 1 with the name "b".
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Arrays.asList("1|b"), reported);
        loaded((ImageView) grid.getChildAt(0).findViewById(R.id.imgGridEmoji));
        adapter.setItems(options(EYES, "a"));
        // Moving to page 2 makes the pager build pages after setItems, and all of them must show
        // the one remaining option.
        pager.setCurrentItem(2);
        assertEachPageHolds(pager, 1);
    }

    @Test
    public void iconPagersShowTheIconAsTitleAndReportTappedEmoji() {
        // Drawable ids boxed as Integer, so toString gives digits that getPageTitle can parse back
        // into an id.
        Object[] icons = {R.drawable.im1, R.drawable.im2};
        ViewPager pager = show(new ViewPager(activity));
        EmojiCharPagerAdapter texts = new EmojiCharPagerAdapter(activity, icons, options(":)", "", ":(", ""), (StringCallback) reported::add);
        pager.setAdapter(texts);
        shadowOf(Looper.getMainLooper()).idle();
        // With two icons, position 3 wraps to 3 % 2 = 1.
        assertEquals(icons[1], texts.getItem(3));
        // The title is a single character carrying exactly one ImageSpan.
        assertEquals(1, ((Spanned) texts.getPageTitle(0)).getSpans(0, 1, ImageSpan.class).length);
        ((GridView) pager.getChildAt(0)).getChildAt(1).findViewById(R.id.tvEmojiChar).performClick();
        // setEmojis needs a page to exist already, which the idle above ensures.
        texts.setEmojis(options(":)", ""));
        assertEachPageHolds(pager, 1);

        // The same steps run once with the key kept and once with it left out, so the two runs add
        // different strings.
        for (boolean omitKey : new boolean[]{false, true}) {
            EmojiGridPagerAdapter images = new EmojiGridPagerAdapter(activity, icons, options("eyes", "maker/eyes/eyes1.png"), pairs, omitKey);
            pager.setAdapter(images);
            shadowOf(Looper.getMainLooper()).idle();
            ((GridView) pager.getChildAt(0)).getChildAt(0).findViewById(R.id.imgGridEmoji).performClick();
            images.setEmojis(options("eyes", "maker/eyes/eyes1.png", "hat", "maker/hat/hat1.png"), omitKey);
            assertEachPageHolds(pager, 2);
        }
        // In order: the char tap, the image tap with its key, and the image tap with an empty key
        // when omitKey is true.
        assertEquals(Arrays.asList(":(", "eyes|maker/eyes/eyes1.png", "|maker/eyes/eyes1.png"), reported);
    }

    @Test
    public void imageGridsLoadTheirImagesAndReportTaps() throws Exception {
        GridView grid = show(new GridView(activity));
        grid.setAdapter(new EmojiArrayAdapter(activity, R.layout.item_grid_emoji, Arrays.asList(new EmojiPack(EYES, false))));
        shadowOf(Looper.getMainLooper()).idle();
        ImageView cell = (ImageView) grid.getChildAt(0).findViewById(R.id.imgGridEmoji);
        // Each cell is expected to be one sixth of the screen width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 6, cell.getLayoutParams().width);
        loaded(cell);

        FromAssetsAdapter backgrounds = new FromAssetsAdapter(Arrays.asList("maker/hat/hat1.png", "maker/hat/hat1.png"), activity, 0);
        grid.setAdapter(backgrounds);
        // The index is set after attaching the adapter, and the idle that follows redraws the rows
        // with the new mark.
        backgrounds.setSelectedIndex(1);
        shadowOf(Looper.getMainLooper()).idle();
        loaded((ImageView) grid.getChildAt(0).findViewById(R.id.imgGvBackgroundFromAssets));
        // Only the row at the selected index 1 shows imChoose.
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imChoose).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.imChoose).getVisibility());

        // Reports the index and the path joined, for example "1" followed by EYES.
        ImageAdapter images = new ImageAdapter(activity, new ArrayList<>(Arrays.asList(EYES)), (IndexedStringCallback) (i, path) -> reported.add(i + path));
        grid.setAdapter(images);
        // The test expects the added path to take position 0, which moves EYES to position 1,
        // where the tap reports it.
        images.addPath("first");
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(1).findViewById(R.id.imgEmoiji).performClick();
        assertEquals(Arrays.asList("1" + EYES), reported);
        loaded((ImageView) grid.getChildAt(1).findViewById(R.id.imgEmoiji));
    }

    @Test
    public void listsMarkTheSelectedRow() throws Exception {
        ListView list = show(new ListView(activity));
        FrameAdapter frames = new FrameAdapter(options(EYES, "", EYES, ""), activity, 1);
        list.setAdapter(frames);
        shadowOf(Looper.getMainLooper()).idle();
        RoundedImageView selected = (RoundedImageView) list.getChildAt(1).findViewById(R.id.imgFrame);
        // The selected row 1 gets the bg_clay_grape border, and row 0 gets
        // color_item_preview_text.
        assertEquals(activity.getResources().getColor(R.color.bg_clay_grape), selected.getBorderColor());
        assertEquals(activity.getResources().getColor(R.color.color_item_preview_text), ((RoundedImageView) list.getChildAt(0).findViewById(R.id.imgFrame)).getBorderColor());
        loaded(selected);

        list.setAdapter(new EmojiDemoAdapter(options("maker/eyes/eyes1.png", "shapes/square.png", "maker/eyes/eyes1.png", "shapes/square.png"), activity, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Both rows get the same pair and selected index 0, and the test expects different pixels
        // at (10, 10) in row 0 and row 1.
        assertEquals(0xFF000000, bitmapOf(list.getChildAt(0)).getPixel(10, 10));
        assertEquals(0, bitmapOf(list.getChildAt(1)).getPixel(10, 10));

        // Both entries use the same colour resource with different labels, and index 1 is
        // selected.
        list.setAdapter(new ThemeColorAdapter(activity, R.layout.item_theme_keyboard,
                new ArrayList<>(Arrays.asList(new IndexedLabel(R.color.bg_clay_grape, "Grape"), new IndexedLabel(R.color.bg_clay_grape, "Clay"))), 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.imChoose).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.imChoose).getVisibility());
        assertEquals(activity.getResources().getColor(R.color.bg_clay_grape), ((ColorDrawable) list.getChildAt(0).findViewById(R.id.imTheme).getBackground()).getColor());
        assertEquals("Grape", ((TextView) list.getChildAt(0).findViewById(R.id.tvThemes)).getText().toString());

        list.setAdapter(new FontAdapter(activity, Arrays.asList("Roboto-Regular.ttf")));
        shadowOf(Looper.getMainLooper()).idle();
        // A font loaded from the file name must differ from the default typeface.
        assertNotEquals(Typeface.DEFAULT, ((TextView) list.getChildAt(0).findViewById(R.id.tv_font)).getTypeface());

        list.setAdapter(new EmojiPreviewAdapter(new int[]{R.drawable.im3}, activity, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The drawable id is expected to be set directly on imgEmoji.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.imgEmoji)).getDrawable());
    }

    private static android.graphics.Bitmap bitmapOf(View row) {
        // Assumes the row's imgEmoji holds a BitmapDrawable; any other drawable makes the cast
        // throw ClassCastException.
        return ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imgEmoji)).getDrawable()).getBitmap();
    }

    @Test
    public void recyclerTilesShowTheirImagesAndReportTaps() throws Exception {
        RecyclerView recycler = show(new RecyclerView(activity));
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new EmojiPreviewRecyclerAdapter(new int[]{R.drawable.im3, R.drawable.im4}, activity, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The second tile is checked, so the drawable ids are bound by position past the first
        // row.
        assertNotNull(((ImageView) recycler.getChildAt(1).findViewById(R.id.imgEmoji)).getDrawable());

        EmojiPack chosen = new EmojiPack(EYES, true);
        // A null entry stands for the add tile, and chosen is the marked tile.
        ArrayList<EmojiPack> tiles = new ArrayList<>(Arrays.asList(null, chosen));
        // Without an animator, notifyItemChanged rebinds the same view holder instead of creating
        // a second one for a change animation, so tile keeps referring to the rebound view.
        recycler.setItemAnimator(null);
        recycler.setAdapter(new WallpaperAdapter(activity, tiles, i -> reported.add("tile " + i)));
        shadowOf(Looper.getMainLooper()).idle();
        View add = recycler.getChildAt(0);
        assertEquals(View.GONE, add.findViewById(R.id.im_item_choose).getVisibility());
        assertNotNull(((ImageView) add.findViewById(R.id.im_item_wallpaper)).getDrawable());
        // The tile built from chosen shows its choose mark, while the add tile hides it.
        assertEquals(View.VISIBLE, recycler.getChildAt(1).findViewById(R.id.im_item_choose).getVisibility());
        recycler.getChildAt(1).findViewById(R.id.im_item_wallpaper).performClick();
        // The tap reports the tile's adapter position, 1.
        assertEquals(Arrays.asList("tile 1"), reported);
        ImageView tile = (ImageView) recycler.getChildAt(1).findViewById(R.id.im_item_wallpaper);
        loaded(tile);
        // Rebound as the add tile, it drops its image load, which can no longer cover the icon.
        Request load = (Request) tile.getTag();
        tiles.set(1, null);
        recycler.getAdapter().notifyItemChanged(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The load started for the image tile must be cancelled once the tile is bound as the add
        // tile.
        assertTrue(load.isCancelled());
        assertNotNull(tile.getDrawable());
    }
}
