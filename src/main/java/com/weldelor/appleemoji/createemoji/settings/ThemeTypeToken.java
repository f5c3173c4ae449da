package com.weldelor.appleemoji.createemoji.settings;

import com.google.gson.reflect.TypeToken;

// Carries the generic type of ThemeSettings for JSON deserialization
class ThemeTypeToken extends TypeToken<ThemeSettings>
{
    final ThemeStore owner;


    ThemeTypeToken(ThemeStore ownerThemeStore)
    {

        // TypeToken reads ThemeSettings from this subclass's generic superclass.
        super();
        this.owner = ownerThemeStore;
    }
}
