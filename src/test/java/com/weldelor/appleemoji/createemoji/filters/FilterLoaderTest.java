/*
 * Checks that each effect's filter loads a texture only for the images it uses. A texture name of
 * 0 marks a slot left unloaded after init has run the filter's set-up and the tasks it queued.
 */
package com.weldelor.appleemoji.createemoji.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterLoaderTest {
    @Test
    public void aFilterLoadsATextureForEachOfItsImagesOnly() {
        // SOFT is expected to use exactly two images, and RETRO a fifth.
        FilterLoader soft = (FilterLoader) EmojiCreator.createFilter(RuntimeEnvironment.getApplication(), EmojiCreator.EffectKind.SOFT);
        soft.init();
        assertNotEquals(0, soft.firstImage);
        assertNotEquals(0, soft.secondImage);
        assertEquals(0, soft.thirdImage);
        FilterLoader retro = (FilterLoader) EmojiCreator.createFilter(RuntimeEnvironment.getApplication(), EmojiCreator.EffectKind.RETRO);
        retro.init();
        assertNotEquals(0, retro.fifthImage);
    }
}
