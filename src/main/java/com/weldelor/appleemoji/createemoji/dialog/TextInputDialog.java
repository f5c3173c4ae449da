/*
 * Untitled, transparent dialog with one text field and OK and cancel actions. OK passes the
 * entered text to the listener and closes the dialog. Empty input instead shows a prompt and keeps
 * it open. setListener must be called before OK can succeed.
 */
package com.weldelor.appleemoji.createemoji.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.weldelor.appleemoji.createemoji.R;

public class TextInputDialog extends Dialog implements View.OnClickListener {

    private EditText input;

    private OnTextEnteredListener listener;

    public TextInputDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_input);
        bindViews();
    }

    private void bindViews() {
        // Views exist only after setContentView, so binding runs from onCreate.
        input = findViewById(R.id.edt_dialog_loading);
        findViewById(R.id.tv_cancel_dialog_text_input).setOnClickListener(this);
        findViewById(R.id.tv_ok_dialog_text_input).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_dialog_text_input:
                cancel();
                break;
            case R.id.tv_ok_dialog_text_input:
                // Only an empty string is refused; spaces alone count as text and are passed on.
                if (!input.getText().toString().isEmpty()) {
                    // The listener is called before cancel, while the dialog is still showing.
                    listener.onTextEntered(input.getText().toString());
                    cancel();
                } else {
                    Toast.makeText(getContext(), "Please enter text", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void setListener(OnTextEnteredListener listener) {
        this.listener = listener;
    }

    public interface OnTextEnteredListener {
        void onTextEntered(String text);
    }
}
