/*
 * A Serializable record of a text sticker: its text, a timestamp, x and y position, scale,
 * rotation and an int color. There is no explicit constructor, so every field starts at its Java
 * default (0, 0f or null) until its setter is called.
 */
package com.weldelor.appleemoji.createemoji.sticker;

import java.io.Serializable;

public class StickerData implements Serializable
{

    /**
     * A fixed serialVersionUID lets data written earlier still be read after the class changes, as
     * long as the value stays the same; changing it makes old streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6339777989485920188L;

    private long timestamp;
    private String text;
    private float posX;
    private float posY;
    /**
     * Starts at 0f like the other numbers, so it holds no useful scale until setScale is called.
     */
    private float scale;
    private float rotation;
    /**
     * Held as an int rather than the color strings used by the theme classes.
     */
    private int color;

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public float getPosX()
    {
        return posX;
    }

    public void setPosX(float posX)
    {
        this.posX = posX;
    }

    public float getPosY()
    {
        return posY;
    }

    public void setPosY(float posY)
    {
        this.posY = posY;
    }

    public float getScale()
    {
        return scale;
    }

    public void setScale(float scale)
    {
        this.scale = scale;
    }

    public float getRotation()
    {
        return rotation;
    }

    public void setRotation(float rotation)
    {
        this.rotation = rotation;
    }

    public int getColor()
    {
        return color;
    }

    public void setColor(int color)
    {
        this.color = color;
    }
}
