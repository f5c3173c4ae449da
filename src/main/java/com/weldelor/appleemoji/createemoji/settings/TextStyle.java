/*
 * Describes how a theme's text looks: title, font name, typeface, color string and the bold,
 * italic, underline and visible flags. Every field has a getter and a setter, and the typeface is
 * the only one the constructor leaves out.
 */
package com.weldelor.appleemoji.createemoji.settings;

import android.graphics.Typeface;

public class TextStyle
{
    private String title;
    private boolean underline;
    private String fontName;
    /**
     * Not set by the constructor, so it is null until setTypeface is called.
     */
    private Typeface typeface;
    private String color;
    private boolean bold;
    private boolean italic;
    private boolean visible;


    /**
     * The arguments run bold, underline, fontName, color, title, italic, visible, which differs
     * from the field order; for example, the ThemeSettings default passes false, false, "", the
     * light gray color, THEME_1, false, false, leaving every flag off.
     */
    public TextStyle(boolean bold, boolean underline, String fontName, String color, String title, boolean italic, boolean visible)
    {
        this.underline = underline;
        this.fontName = fontName;
        this.color = color;
        this.bold = bold;
        this.title = title;
        this.italic = italic;
        this.visible = visible;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public Typeface getTypeface()
    {
        return typeface;
    }

    public void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
    }

    public boolean isItalic()
    {
        return italic;
    }

    public void setItalic(boolean italic)
    {
        this.italic = italic;
    }

    public boolean isBold()
    {
        return bold;
    }

    public void setBold(boolean bold)
    {
        this.bold = bold;
    }

    public boolean isUnderline()
    {
        return underline;
    }

    public void setUnderline(boolean underline)
    {
        this.underline = underline;
    }

    public String getFontName()
    {
        return fontName;
    }

    public void setFontName(String fontName)
    {
        this.fontName = fontName;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    /**
     * Writes the same field as setUnderline, so either method changes what isUnderline returns.
     */
    public void setUnderlineFlag(boolean underline)
    {
        this.underline = underline;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
