/*
 * Pairs a url string fixed at construction with a selection flag that can be toggled afterwards
 * through setSelected.
 */
package com.weldelor.appleemoji.createemoji.items;

public class SelectableUrl
{

    private String url;
    private boolean selected = false;

    public SelectableUrl(String url, boolean selected)
    {
        this.url = url;
        this.selected = selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getUrl()
    {
        return url;
    }

    public boolean isSelected()
    {
        return selected;
    }
}
