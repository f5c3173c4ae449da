/*
 * Callback that receives an index together with a string value.
 */
package com.weldelor.appleemoji.createemoji.listener;

public interface IndexedStringCallback {
    void onIndexed(int index, String value);
}
