/*
 * Lets the user draw finger strokes, each drawn as the current text laid along the stroke's path.
 * A touch-down starts a stroke and records the text, size, color and typeface in effect at that
 * moment. Each move extends the stroke and redraws. Changes to color, size or typeface affect only
 * later strokes, while dh and dv apply to every stroke at the next draw. Undo drops the newest
 * stroke.
 */
package com.weldelor.appleemoji.createemoji.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public class BrushTextView extends View {
    /**
     * paints, paths and texts are parallel lists: index i of each describes one stroke, so every
     * add and remove touches all three.
     */
    private ArrayList<Paint> paints;
    private ArrayList<Path> paths;
    private ArrayList<String> texts;
    private boolean enableBrushText;
    /**
     * dh and dv are the horizontal and vertical offsets passed to drawTextOnPath for all strokes.
     */
    private int size, dv, dh, color;
    private String text, typeName;

    public BrushTextView(Context context) {
        super(context);
        init();
    }

    public BrushTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BrushTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paints = new ArrayList<>();
        paths = new ArrayList<>();
        texts = new ArrayList<>();
        color = Color.BLACK;
        size = 100;
        dv = 10;
        dh = 10;
        text = "";
        typeName = "fonts/Roboto-Regular.ttf";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paths.size() > 0) {
            // Each stroke keeps its own text, but nothing is drawn while the current text is
            // empty, so clearing it hides every stroke.
            if (!text.isEmpty()) {
                for (int i = 0; i < paths.size(); i++) {
                    canvas.drawTextOnPath(texts.get(i), paths.get(i), dh, dv, paints.get(i));
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableBrushText) {
            if (!text.isEmpty()) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new stroke is added before moveTo, so the last list entry is always
                        // the stroke being drawn.
                        startStroke();
                        paths.get(paths.size() - 1).moveTo(x, y);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // This relies on an earlier ACTION_DOWN having added a path; with no
                        // strokes yet, paths.size() - 1 would be -1.
                        paths.get(paths.size() - 1).lineTo(x, y);
                        invalidate();
                        break;
                    default:
                        break;
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    Toast.makeText(getContext(), "Please enter text", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false when disabled declines the gesture, so no MOVE events follow for it.
        return enableBrushText;
    }

    private void startStroke() {
        Path path = new Path();
        paths.add(path);
        texts.add(text);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        // The typeface is loaded from assets for each stroke, so typeName must name an existing
        // asset file.
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), typeName));
        paints.add(paint);
    }

    public void setEnableBrushText(boolean enableBrushText) {
        this.enableBrushText = enableBrushText;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setDh(int dh) {
        this.dh = dh;
    }

    public void setDv(int dv) {
        this.dv = dv;
    }

    public void setTextBrush(String text) {
        this.text = text;
        invalidate();
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Removing the same last index from all three lists keeps them aligned; with no strokes this
     * does nothing.
     */
    public void undo() {
        int count = paths.size();
        if (count > 0) {
            paths.remove(count - 1);
            texts.remove(count - 1);
            paints.remove(count - 1);
            invalidate();
        }
    }

}
