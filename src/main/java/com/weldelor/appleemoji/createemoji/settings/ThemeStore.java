/*
 * Keeps one shared instance that saves ThemeSettings as a Gson JSON string under the key key_theme
 * in the private preferences file name_share, and reads it back. loadTheme writes the default
 * theme on first use, so later loads find a saved value.
 */
package com.weldelor.appleemoji.createemoji.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ThemeStore
{
    /**
     * Created lazily by the first getInstance call and then reused.
     */
    public static ThemeStore instance;
    private Context context;
    private SharedPreferences prefs;


    private ThemeStore(Context cxt)
    {
        this.context = cxt;
        prefs = cxt.getSharedPreferences("name_share", Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * cxt.
     */
    public static ThemeStore getInstance(Context cxt)
    {
        if (instance == null)
        {
            instance = new ThemeStore(cxt);
        }
        return instance;
    }

    public void saveTheme(ThemeSettings ts)
    {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a loadTheme right after this already sees the new value.
        prefs.edit().putString("key_theme", new Gson().toJson(ts)).apply();
    }

    // Returns the stored theme, storing and returning the default one when none is saved yet
    public ThemeSettings loadTheme()
    {
        String dataSavedJsonString = prefs.getString("key_theme", "");
        // A missing key yields the "" default passed above, so this branch handles the first load.
        if (dataSavedJsonString.equals(""))
        {
            this.saveTheme(new ThemeSettings());
            // Returns a new default object that is separate from the one just saved but has the
            // same content.
            return new ThemeSettings();
        } else
        {
            // The TypeToken subclass carries ThemeSettings as the target type for Gson.
            Type resultType = new ThemeTypeToken(this).getType();
            return new Gson().fromJson(dataSavedJsonString, resultType);
        }
    }
}
