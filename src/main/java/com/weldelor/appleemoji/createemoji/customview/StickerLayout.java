/*
 * Container that adds each bitmap as a StickerView the size of the layout, keeps them in stickers
 * in the order added, and tracks which one is in edit mode. A new sticker becomes the edited one.
 * A touch that reaches the layout itself takes edit mode off the current sticker. StickerListener
 * updates stickers and currentSticker when a sticker is deleted, selected or brought forward.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.weldelor.appleemoji.createemoji.sticker.StickerView;

import java.util.ArrayList;

public class StickerLayout extends RelativeLayout {

    ArrayList<View> stickers;

    /**
     * Sticker last put in edit mode. It stays set after clearEditing, which only turns its edit
     * state off.
     */
    StickerView currentSticker;

    public StickerLayout(Context context) {
        super(context);
        initList();
    }


    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initList();
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initList();
    }

    private void initList() {
        stickers = new ArrayList<>();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs on every touch the layout receives, before normal handling.
        clearEditing();
        return super.onTouchEvent(event);
    }

    public void addSticker(Bitmap b) {
        StickerView stickerView = new StickerView(getContext());
        stickerView.init(b, 1000, false);
        stickerView.setOperationListener(new StickerListener(this, stickerView));
        // MATCH_PARENT makes each sticker cover the whole layout.
        addView(stickerView, new RelativeLayout.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickers.add(stickerView);
        setCurrentEdit(stickerView);
    }


    private void setCurrentEdit(StickerView stickerView) {
        //set current is edit view
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        stickerView.setInEdit(true);
    }

    public void clearEditing() {
        // clear edit view
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
    }
}
