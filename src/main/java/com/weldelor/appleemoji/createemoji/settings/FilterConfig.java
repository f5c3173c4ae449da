/*
 * Bundles a display name, a GPUImageFilter instance, an order number, an EffectKind mode and an
 * index into one mutable record. The single constructor sets all five fields, and each has a plain
 * getter and setter with no checks, so null names or filters and any int values are accepted.
 */
package com.weldelor.appleemoji.createemoji.settings;

import com.weldelor.appleemoji.createemoji.filters.EmojiCreator.EffectKind;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterConfig
{

    private String name;
    /**
     * Kept by reference, so changes made to the object returned by getFilter also change this
     * config.
     */
    private GPUImageFilter filter;
    private int order;
    private EffectKind mode;
    private int index;


    /**
     * The arguments run name, filter, order, mode, index, which differs from the order of the
     * assignments below.
     */
    public FilterConfig(String name, GPUImageFilter filter, int order, EffectKind mode, int index)
    {
        this.index = index;
        this.name = name;
        this.filter = filter;
        this.order = order;
        this.mode = mode;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public GPUImageFilter getFilter()
    {
        return filter;
    }

    public void setFilter(GPUImageFilter filter)
    {
        this.filter = filter;
    }

    public int getOrder()
    {
        return order;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }

    public EffectKind getMode()
    {
        return mode;
    }

    public void setMode(EffectKind mode)
    {
        this.mode = mode;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }
}
