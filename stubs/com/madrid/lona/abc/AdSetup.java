/*
 * Stand-in for the ad SDK's set-up call, which can't be had here. It loads and shows no ad.
 */
package com.madrid.lona.abc;

import android.app.Activity;

public class AdSetup {
    public static void init(Activity activity) {
    }
}
