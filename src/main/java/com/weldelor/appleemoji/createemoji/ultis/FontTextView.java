/*
 * Text view that takes a font file name from the first attribute of its TextViewPlus styleable and
 * applies the matching typeface from the assets fonts folder. The one-argument constructor reads
 * no attributes, so that instance keeps the default typeface until loadFont is called.
 */
package com.weldelor.appleemoji.createemoji.ultis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.weldelor.appleemoji.createemoji.R;

public class FontTextView extends TextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttr(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttr(context, attrs);
    }

    private void readFontAttr(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TextViewPlus);

        // Without the attribute this is null, the path becomes "fonts/null", loading fails and the
        // default typeface stays.
        String fontName = attributeArray.getString(0);
        loadFont(context, fontName);
        attributeArray.recycle();
    }

    /**
     * Returns true after applying the typeface, or false, logging the reason, when the asset
     * cannot be loaded.
     */
    public boolean loadFont(Context context, String fontName) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } catch (Exception e) {
            Log.e("AAAA", "Unable to load typeface: " + e.getMessage());
            return false;
        }
        setTypeface(tf);
        return true;
    }
}
