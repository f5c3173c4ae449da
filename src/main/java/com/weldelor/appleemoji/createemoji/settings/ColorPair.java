/*
 * Holds a start and an end color string, fixed at construction; with no getters, Gson reads these
 * fields when a theme is saved.
 */
package com.weldelor.appleemoji.createemoji.settings;

public class ColorPair
{
    private String startColor;
    private String endColor;


    public ColorPair(String startColor, String endColor)
    {

        this.startColor = startColor;
        this.endColor = endColor;
    }
}
