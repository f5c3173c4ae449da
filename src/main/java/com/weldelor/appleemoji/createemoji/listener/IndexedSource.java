/*
 * Read-only indexed access: a count and the item at a position.
 */
package com.weldelor.appleemoji.createemoji.listener;

public interface IndexedSource {
    int getCount();

    Object getItem(int pos);
}
