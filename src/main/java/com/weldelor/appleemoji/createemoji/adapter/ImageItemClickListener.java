/*
 * Reports a tap on an ImageAdapter row as its bound position plus the path found at that position
 * in the adapter's list at tap time.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final int position;

    ImageItemClickListener(ImageAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    public void onClick(View v) {
      adapter.listener.onIndexed(position, adapter.paths.get(position));
    }

  }
