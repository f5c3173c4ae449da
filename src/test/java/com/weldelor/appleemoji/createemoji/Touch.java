/*
 * Each event uses the current uptime for both down time and event time and goes straight to the
 * view's dispatchTouchEvent. So drag is one down, a single move by dx and dy, and an up at the end
 * point, with no steps in between.
 */
package com.weldelor.appleemoji.createemoji;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sends a finger's events to a view as the window would.
 */
public final class Touch {
    public static boolean send(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    public static void drag(View view, float x, float y, float dx, float dy) {
        send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        send(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }
}
