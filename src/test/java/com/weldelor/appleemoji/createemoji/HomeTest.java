/*
 * Checks the home screen: its two buttons and their row height taken from the screen width, the
 * screens they open, finishing on back, clearing from_smileys on resume, and the order in which
 * openStore tries links. canOpen registers an activity with Robolectric's package manager for one
 * exact VIEW intent, so only that link resolves.
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;

import com.weldelor.appleemoji.createemoji.ultis.EmojiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void startsWithTwoButtonsInARowSizedFromTheScreenWidth() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof EmojiApplication);
        assertEquals("Emoji maker", ((Button) home.findViewById(R.id.btnEmojiMacker)).getText().toString());
        assertEquals("My emoji", ((Button) home.findViewById(R.id.btnMyEmoji)).getText().toString());
        int width = home.getResources().getDisplayMetrics().widthPixels;
        // The integer arithmetic runs left to right. A 320-pixel-wide screen gives 320 / 2 = 160,
        // then 160 * 211 = 33760, then 33760 / 316 = 106.
        assertEquals(width / 2 * 211 / 316, home.findViewById(R.id.layoutContrainButton).getLayoutParams().height);
    }

    @Test
    public void buttonsOpenTheMakerAndTheAlbum() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btnEmojiMacker).performClick();
        assertEquals(ActivityEmojiMaker.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnMyEmoji).performClick();
        assertEquals(ActivityAlbum.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFinishesWhenNoAdIsShown() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no ad taking over the back press, back finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void resumeClearsFromSmileys() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("name_share", Context.MODE_PRIVATE).edit().putBoolean("from_smileys", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The default of true means a removed key also fails the check, so resume must store
        // false.
        assertFalse(context.getSharedPreferences("name_share", Context.MODE_PRIVATE).getBoolean("from_smileys", true));
    }

    @Test
    public void openStoreTriesTheStoreLinkThenTheWebLinkThenToasts() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With activity checking on, starting an intent nothing resolves fails as on a device. So
        // with no link registered, openStore ends on the toast and starts nothing.
        shadowOf(home.getApplication()).checkActivities(true);
        home.openStore(true);
        assertEquals("You don't have any app that can open this link", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        String web = "http://play.google.com/store/apps/details?id=" + home.getPackageName();
        canOpen(web);
        home.openStore(true);
        // Once only the web link resolves, openStore(true) falls through to it.
        assertEquals(web, shadowOf(home).getNextStartedActivity().getDataString());

        String store = "amzn://apps/android?p=" + home.getPackageName();
        canOpen(store);
        // Both this link and the web link now resolve, and openStore(false) starts this one, so it
        // is tried before the web link.
        home.openStore(false);
        assertEquals(store, shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Only an intent equal to this ACTION_VIEW with this exact data resolves; the package and
     * class names just have to be present.
     */
    private static void canOpen(String link) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), info);
    }
}
