package com.weldelor.appleemoji.createemoji.settings;

public class IndexedLabel
{

    private int index;
    private String label;

    /**
     * The name argument is stored as label.
     */
    public IndexedLabel(int index, String name)
    {
        this.index = index;
        this.label = name;
    }

    public int getIndex()
    {
        return index;
    }

    public String getLabel()
    {
        return label;
    }
}
