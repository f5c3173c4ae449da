/*
 * Drives the three dialogs on a bare Robolectric activity: the font picker marks the selected font
 * and reports a pick, text input refuses empty text, and loading ignores back. reported collects
 * what each dialog hands its listener, in call order. JUnit builds a new instance per test, so
 * each test gets a fresh activity and list.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelor.appleemoji.createemoji.dialog.FontPickerDialog;
import com.weldelor.appleemoji.createemoji.dialog.LoadingDialog;
import com.weldelor.appleemoji.createemoji.dialog.TextInputDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> reported = new ArrayList<>();

    /**
     * Idling the main looper after show runs posted layout work, so the ListView has row views to
     * inspect.
     */
    private FontPickerDialog fontPicker(String selected) {
        FontPickerDialog dialog = new FontPickerDialog(activity, selected, reported::add);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Reads the drawable resource id of the check icon in row 0. shadowOf exposes the id the
     * drawable was built from, which a Drawable itself doesn't.
     */
    private static int icon(FontPickerDialog dialog) {
        ImageView check = (ImageView) ((ListView) dialog.findViewById(R.id.lv_font)).getChildAt(0).findViewById(R.id.im_choose_item);
        return shadowOf(check.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theFontPickerListsTheFontsMarksTheSelectedOneAndReportsThePick() {
        FontPickerDialog other = fontPicker("fonts/other.ttf");
        // The list holds one font, so row 0 is the Roboto entry, and a selected path matching no
        // font leaves it unmarked.
        assertEquals(1, ((ListView) other.findViewById(R.id.lv_font)).getCount());
        assertEquals(R.drawable.im_not_choose_album, icon(other));
        other.findViewById(R.id.tv_cancel_dialog_pick_text).performClick();
        assertFalse(other.isShowing());

        FontPickerDialog picker = fontPicker("fonts/Roboto-Regular.ttf");
        assertEquals(R.drawable.ic_checked_album, icon(picker));
        ListView fonts = (ListView) picker.findViewById(R.id.lv_font);
        // Clicking row 0 reports that font's path and closes the dialog.
        fonts.performItemClick(fonts.getChildAt(0), 0, 0);
        assertEquals(Arrays.asList("fonts/Roboto-Regular.ttf"), reported);
        assertFalse(picker.isShowing());
    }

    @Test
    public void textInputStaysOpenUntilTextIsEntered() {
        TextInputDialog input = new TextInputDialog(activity);
        input.setListener(reported::add);
        input.show();
        // Empty text gives a toast and keeps the dialog open, and reported stays empty until text
        // is entered.
        input.findViewById(R.id.tv_ok_dialog_text_input).performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.edt_dialog_loading)).setText("Hi");
        input.findViewById(R.id.tv_ok_dialog_text_input).performClick();
        assertEquals(Arrays.asList("Hi"), reported);
        assertFalse(input.isShowing());
    }

    @Test
    public void loadingShowsASpinnerAndCaptionAndCannotBeCancelled() {
        LoadingDialog loading = new LoadingDialog(activity, "Saving");
        loading.show();
        assertEquals("Saving", ((TextView) loading.findViewById(R.id.tv_dialog_loading)).getText().toString());
        // The spinner is expected to have an animation attached once shown.
        assertNotNull(loading.findViewById(R.id.im_dialog_loading).getAnimation());
        // Back leaves the dialog showing, so it cannot be cancelled.
        loading.onBackPressed();
        assertTrue(loading.isShowing());
    }
}
