/*
 * Describes a layer by an optional name, an EffectKind mode, an order and an index, all of which
 * can be changed later through setters.
 */
package com.weldelor.appleemoji.createemoji.settings;

import com.weldelor.appleemoji.createemoji.filters.EmojiCreator.EffectKind;

public class LayerConfig
{

    private String name;
    private EffectKind mode;
    private int order;
    /**
     * Neither constructor sets this, so it is 0 until setIndex is called.
     */
    private int index;

    public LayerConfig(String name, EffectKind mode, int order)
    {
        this.name = name;
        this.mode = mode;
        this.order = order;
    }

    /**
     * Name is not passed, so it stays null until setName is called.
     */
    public LayerConfig(EffectKind mode, int order)
    {

        this.mode = mode;
        this.order = order;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public EffectKind getMode()
    {
        return mode;
    }

    public void setMode(EffectKind mode)
    {
        this.mode = mode;
    }

    public int getOrder()
    {
        return order;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }
}
