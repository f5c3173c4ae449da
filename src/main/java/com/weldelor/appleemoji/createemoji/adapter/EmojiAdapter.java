/*
 * Shows each FontOption's name as a tappable text row and forwards taps to a StringCallback.
 * getView builds the row and attaches an EmojiItemClickListener, which reads the row's text back
 * and hands it to this adapter's listener field.
 */
package com.weldelor.appleemoji.createemoji.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.listener.StringCallback;
import com.weldelor.appleemoji.createemoji.settings.FontOption;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private List<FontOption> emojis;
    private LayoutInflater inflater;
    /**
     * Package-visible so EmojiItemClickListener can reach it; onResult is called on it for every
     * tap, so it has to be non-null by the time a row is tapped.
     */
    StringCallback listener;

    public EmojiAdapter(Context context, List<FontOption> emojis, StringCallback listener) {
        this.context = context;
        this.emojis = emojis;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so each row gets its own click listener tied to
        // its own TextView.
        View layout = inflater.inflate(R.layout.item_emoji_char, parent, false);
        TextView textView = layout.findViewById(R.id.tvEmojiChar);
        textView.setText(emojis.get(position).getName());
        textView.setOnClickListener(new EmojiItemClickListener(this, textView));
        return layout;
    }

    /**
     * Replaces the list reference and redraws; getCount and getView read the new list from then
     * on.
     */
    public void setEmojis(List<FontOption> emojis) {
        this.emojis = emojis;
        notifyDataSetChanged();
    }

    class EmojiHolder {
        TextView textView;
    }
}
