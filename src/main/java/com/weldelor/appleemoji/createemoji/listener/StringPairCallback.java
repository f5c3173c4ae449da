package com.weldelor.appleemoji.createemoji.listener;

/**
 * Callback delivering a key, such as a position or a name, together with its value.
 */
public interface StringPairCallback {
    void onPair(String key, String value);
}
