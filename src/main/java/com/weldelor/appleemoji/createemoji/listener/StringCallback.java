/*
 * Single-method callback that receives one string result.
 */
package com.weldelor.appleemoji.createemoji.listener;

public interface StringCallback {
    void onResult(String result);
}
