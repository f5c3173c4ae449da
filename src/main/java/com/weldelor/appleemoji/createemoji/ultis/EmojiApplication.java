/*
 * Application class on MultiDexApplication that also calls MultiDex.install in attachBaseContext,
 * so classes in secondary dex files can load before onCreate runs.
 */
package com.weldelor.appleemoji.createemoji.ultis;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class EmojiApplication extends MultiDexApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
