/*
 * Handles a tap on an EmojiAdapter row by passing the row TextView's current text, as a String, to
 * the adapter's StringCallback.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.view.View;
import android.widget.TextView;

class EmojiItemClickListener implements View.OnClickListener {
    final EmojiAdapter adapter;

    final TextView textView;

    EmojiItemClickListener(EmojiAdapter adapter, TextView textView) {
      this.adapter = adapter;
      this.textView = textView;
    }

    @Override
    public void onClick(View v) {
      adapter.listener.onResult(textView.getText().toString());
    }

}
