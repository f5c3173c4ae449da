/*
 * Untitled, transparent dialog that spins an image and shows the message given to the constructor.
 * The user cannot cancel it, so the code that shows it must dismiss it.
 */
package com.weldelor.appleemoji.createemoji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.weldelor.appleemoji.createemoji.R;
import com.weldelor.appleemoji.createemoji.customview.RobotoRegularTextView;

public class LoadingDialog extends Dialog {

    private String message;

    public LoadingDialog(@NonNull Context context, String text) {
        super(context);
        message = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        // Back presses and touches outside do not close it.
        setCancelable(false);

        startSpinner();
    }

    private void startSpinner() {
        ImageView imSpin = findViewById(R.id.im_dialog_loading);

        // One full turn every 5000 ms around the image centre, at constant speed, repeated
        // indefinitely.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(5000);
        anim.setRepeatCount(Animation.INFINITE);
        imSpin.startAnimation(anim);

        RobotoRegularTextView tvLoading = findViewById(R.id.tv_dialog_loading);
        // The text comes from the constructor and is set once, when the dialog is first created.
        tvLoading.setText(message);
    }
}
