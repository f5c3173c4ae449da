/*
 * Groups a ColorPair and a TextStyle into the theme that ThemeStore turns into JSON and back.
 */
package com.weldelor.appleemoji.createemoji.settings;

import android.content.Context;

import com.weldelor.appleemoji.createemoji.ultis.AppConstants;
import com.weldelor.appleemoji.createemoji.ultis.AppConstants.ColorConstants;

public class ThemeSettings
{
    private Context context;
    private ColorPair colors;
    private TextStyle style;


    /**
     * Builds the default theme: green start and black end colors, light gray text with an empty
     * font name, the THEME_1 title, and bold, underline, italic and visible all false.
     */
    public ThemeSettings()
    {
        colors = new ColorPair(ColorConstants.GREEN_COLOR, ColorConstants.BLACK_COLOR);
        style = new TextStyle(false, false, "", ColorConstants.LIGHT_GRAY_COLOR, AppConstants.THEME_1, false, false);
    }

    /**
     * Stores the given objects by reference, and null is accepted for either.
     */
    public ThemeSettings(ColorPair colors, TextStyle style)
    {
        this.colors = colors;
        this.style = style;
    }

    public ColorPair getColors()
    {
        return colors;
    }

    public void setColors(ColorPair colors)
    {
        this.colors = colors;
    }

    public TextStyle getStyle()
    {
        return style;
    }

    public void setStyle(TextStyle style)
    {
        this.style = style;
    }
}
