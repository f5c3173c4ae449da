/*
 * Holds one emoji pack: a thumbnail url fixed at construction, a mutable name and selection flag,
 * and a list of further urls that starts empty and only grows through addUrls.
 */
package com.weldelor.appleemoji.createemoji.items;

import java.util.ArrayList;

public class EmojiPack
{

    private String url;
    private boolean selected = false;
    private ArrayList<String> urls;
    private String name;


    public EmojiPack(String url, boolean selected)
    {
        this.url = url;
        this.selected = selected;
        this.urls = new ArrayList<String>();
    }

    public String getUrl()
    {
        return url;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Returns the live list rather than a copy, so a caller that edits it changes this pack.
     */
    public ArrayList<String> getUrls()
    {
        return urls;
    }

    /**
     * Appends every given url, keeping duplicates; a null argument makes addAll throw
     * NullPointerException.
     */
    public void addUrls(ArrayList<String> urls)
    {
        this.urls.addAll(urls);
    }

}
