/*
 * Single-method callback that receives one string value.
 */
package com.weldelor.appleemoji.createemoji.listener;

public interface ValueCallback {
    void onValue(String value);
}
