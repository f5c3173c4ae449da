/*
 * Pairs a string value fixed at construction with a selection flag that can be changed later; it
 * is Serializable, so both fields are written with Java serialization.
 */
package com.weldelor.appleemoji.createemoji.items;

import java.io.Serializable;

public class PickedItem  implements Serializable
{

    private String value;
    private boolean selected = false;

    public PickedItem(String value, boolean selected)
    {
        this.value = value;
        this.selected = selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getValue()
    {
        return value;
    }

    public boolean isSelected()
    {
        return selected;
    }
}
