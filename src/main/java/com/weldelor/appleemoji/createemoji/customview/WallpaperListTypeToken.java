/*
 * Carries the generic ArrayList<String> type so Gson can parse the stored path list.
 */
package com.weldelor.appleemoji.createemoji.customview;

import java.util.ArrayList;

class WallpaperListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    final LiveWallpaper wallpaper;

    WallpaperListTypeToken(LiveWallpaper wallpaper) {
        super();
        this.wallpaper = wallpaper;
    }
}
