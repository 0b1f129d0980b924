/*
 * Builds a one-line search field with a clear icon, creating both child views in code rather than
 * from a layout file. A text watcher keeps the icon visible only while the field holds text. A tap
 * on the icon empties the field, and the watcher then hides the icon again. The keyboard's search
 * action passes the current text to the listener set through setSearchViewListener. The getters
 * expose both children so callers can style them or attach their own listeners.
 */
package com.welvevia.inpark.widget.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search box: the text field, and a clear icon that shows while there is text. The keyboard's
 * search key hands the text to the SearchViewListener.
 */
public class SearchView extends LinearLayout {

    /**
     * Receives the field's whole text when the search action fires; nothing checks its length, so
     * the text can be empty.
     */
    public interface SearchViewListener {
        void onSearch(String text);
    }

    private final EditText etInput;
    private final ImageView ivDelete;
    private SearchViewListener searchViewListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etInput = new EditText(context);
        etInput.setSingleLine(true);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setHint("搜索目的地");
        // Width 0 with weight 1 gives the field all the width the icon leaves, keeping the icon at
        // the row's end.
        addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ivDelete = new ImageView(context);
        ivDelete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Starts hidden because the field starts empty; afterTextChanged decides visibility from
        // the first edit on.
        ivDelete.setVisibility(GONE);
        addView(ivDelete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs through the text watcher below, which hides this icon,
                // so no visibility change is needed here.
                etInput.setText("");
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivDelete.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, and only once a listener is set; returning
                // false otherwise leaves the event to the field's default handling, including a
                // search press before setSearchViewListener was called.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && searchViewListener != null) {
                    searchViewListener.onSearch(etInput.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    public EditText getEtInput() {
        return etInput;
    }

    public ImageView getIvDelete() {
        return ivDelete;
    }

    /**
     * Replaces any earlier listener; passing null makes the search key fall through to the default
     * handling again.
     */
    public void setSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }
}
