/*
 * An AppCompatEditText for a number that passes every finished text change to one OnInputListener,
 * once initView() has attached the watcher. setNumber goes through setText, so after initView() it
 * reaches the listener like typing does.
 */
package com.sl.animalquarantine.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Entry of an ear-mark number. After initView() each change of the number is told to the input
 * listener.
 */
public class SecurityCodeView extends AppCompatEditText {

    private OnInputListener inputListener;

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call adds one more watcher, so every change reaches the listener once per call. With no
     * call the listener is never told.
     */
    public void initView() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener is read at change time, so it may be set before or after
                // initView(). Changes made while it is null are dropped.
                if (inputListener != null) {
                    inputListener.onInput(s.toString());
                }
            }
        });
    }

    public void setNumber(String number) {
        setText(number);
        // length() is the new text's length, so the cursor lands after the last character.
        setSelection(length());
    }

    public String getEditText() {
        return getText().toString();
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public interface OnInputListener {
        void onInput(String text);
    }
}
