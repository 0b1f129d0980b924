package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NiceSpinner (org.angmarch.views, not served by any registry), a small replacement
 * for building and running here: a text view showing the selected entry of a list; a tap opens a
 * drop-down list under it, and picking an entry selects it and tells the OnItemSelectedListener.
 * setSelectedIndex selects without telling it.
 */
public class NiceSpinner extends TextView {

    private final List<String> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Draws no drop-down arrow, unlike NiceSpinner, which shows one beside the text.
     */
    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDropDown();
            }
        });
    }

    public void attachDataSource(List<String> dataset) {
        items.clear();
        items.addAll(dataset);
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            setText(items.get(position));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public boolean isDropDownShowing() {
        return popup != null && popup.isShowing();
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        popup.show();
    }
}
