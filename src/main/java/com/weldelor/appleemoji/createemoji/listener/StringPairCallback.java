package com.weldelor.appleemoji.createemoji.listener;

/**
 * Callback delivering a value together with the value it replaces.
 */
public interface StringPairCallback {
    void onPair(String oldValue, String newValue);
}
