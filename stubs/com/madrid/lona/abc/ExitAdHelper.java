/*
 * Stand-in for the ad SDK's exit-ad helper, which can't be had here. It never shows an ad, so the
 * back press always goes on.
 */
package com.madrid.lona.abc;

import android.content.Context;

public class ExitAdHelper {
    public static ExitAdHelper getInstance(Context context) {
        return new ExitAdHelper();
    }

    /**
     * Returns whether an ad took over the back press: never.
     */
    public boolean tryShow() {
        return false;
    }
}
