/*
 * Text view whose every constructor runs the superclass constructor and then FontTextView.loadFont
 * with "Roboto-Regular.ttf". A view made in code and one inflated from XML therefore get the same
 * font.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.weldelor.appleemoji.createemoji.ultis.FontTextView;

/**
 * A text view in Roboto Regular from assets/fonts.
 */
public class RobotoRegularTextView extends FontTextView {
    public RobotoRegularTextView(Context context) {
        super(context);
        loadFont(context, "Roboto-Regular.ttf");
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadFont(context, "Roboto-Regular.ttf");
    }

    public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadFont(context, "Roboto-Regular.ttf");
    }
}
