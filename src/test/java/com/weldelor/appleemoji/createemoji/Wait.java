/*
 * Polls the condition up to 500 times, sleeping 10 ms and idling the main looper between checks,
 * so callbacks posted from worker threads get to run. After roughly five seconds it checks once
 * more and fails with "timed out".
 */
package com.weldelor.appleemoji.createemoji;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/**
 * Runs the main looper until a condition holds: Glide and AsyncTask work on threads of their own.
 */
public final class Wait {
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }
}
