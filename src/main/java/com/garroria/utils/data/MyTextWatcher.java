package com.garroria.utils.data;

import android.text.Editable;
import android.text.TextWatcher;

import com.garroria.listener.onTextChangeListener;

/**
 * Hands each change of a field's text, as a String, to the screen.
 */
public class MyTextWatcher implements TextWatcher {

    private final onTextChangeListener listener;

    public MyTextWatcher(onTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the finished change is reported.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextchange(s.toString(), start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // onTextChanged already reported it.
    }
}
