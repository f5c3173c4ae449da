/*
 * Holds string constants shared across the app: an asset URL prefix, a tag, string keys, sixteen
 * theme identifiers and, in a nested class, hex color strings. The values carry no behavior, so
 * changing one changes what every user of it writes or looks up, and code that writes with one
 * value will not match code that reads with another.
 */
package com.weldelor.appleemoji.createemoji.ultis;

public class AppConstants {

    /**
     * Standard Android URL prefix that addresses files inside the assets folder, so appending a
     * relative asset path such as "fonts/a.ttf" yields a loadable file URL.
     */
    public static final String ASSET_URL_PREFIX = "file:///android_asset/";

    public static final String EMOJI_MAKER_TAG = "emoji_maker";

    public static final String EMOJI_KEY = "emoji";
    public static final String WALLPAPER_KEY = "wallpaper";
    public static final String SAVE_WITH_FILTER_KEY = "save_with_filter";
    public static final String POS_KEY = "pos";
    public static final String ARR_KEY = "arr";
    public static final String WALLPAPER_EDIT_KEY = "wallpaper_edit";
    public static final String NAME_SHARE_KEY = "name_share";
    public static final String FROM_SMILEYS_KEY = "from_smileys";
    public static final String LINK_WALLPAPER_KEY = "key_link_wallpaper";

    public static final String EMOJI_MAKER_PRO_KEY = "emojimakerpro";
    public static final String THEME_KEY = "key_theme";
    public static final String IKEYBOARD_KEY = "ikeyboard";
    public static final String ENABLE_SOUND_KEY = "enable_sound";
    public static final String ENABLE_POPUP_KEY = "enable_popup";

    public static final String TEXT_KEY = "text";
    public static final String STYLE_KEY = "style";
    public static final String BACKGROUND_KEY = "background";

    /**
     * Each theme value is "theme_" followed by its number, from 1 here through 16 below.
     */
    public static final String THEME_1 = "theme_1";
    public static final String THEME_2 = "theme_2";
    public static final String THEME_3 = "theme_3";
    public static final String THEME_4 = "theme_4";
    public static final String THEME_5 = "theme_5";
    public static final String THEME_6 = "theme_6";
    public static final String THEME_7 = "theme_7";
    public static final String THEME_8 = "theme_8";

    public static final String THEME_9 = "theme_9";
    public static final String THEME_10 = "theme_10";
    public static final String THEME_11 = "theme_11";
    public static final String THEME_12 = "theme_12";
    public static final String THEME_13 = "theme_13";
    public static final String THEME_14 = "theme_14";
    public static final String THEME_15 = "theme_15";
    public static final String THEME_16 = "theme_16";



    /**
     * Colors are #RRGGBB strings, the form Color.parseColor accepts; KEYBOARD_SHARE_NAME_KEY is a
     * plain key string kept in this nested class, not a color.
     */
    public static class ColorConstants {

        public static final String GREEN_COLOR = "#008800";
        public static final String BLACK_COLOR = "#000000";
        public static final String LIGHT_GRAY_COLOR = "#d2d5da";

        public static final String KEYBOARD_SHARE_NAME_KEY = "keyboard_share_name";
    }

}
