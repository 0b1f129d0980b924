package com.xunku.base.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Small checks on input text.
 */
public class DataUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Mainland mobile numbers, checked as com.garroria's DataUtil checks them. */
    public static boolean isMobileNO(String mobile) {
        return com.garroria.utils.data.DataUtil.isMobileNO(mobile);
    }

    /**
     * Keeps an amount field to a price: at most two decimals, "." typed first becomes "0.", and
     * no further digit after a leading 0 unless it is the decimal point.
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                String fixed = text;
                int point = text.indexOf('.');
                if (point >= 0 && text.length() - 1 - point > 2) {
                    fixed = text.substring(0, point + 3);
                }
                if (fixed.startsWith(".")) {
                    fixed = "0" + fixed;
                }
                if (fixed.startsWith("0") && fixed.length() > 1 && fixed.charAt(1) != '.') {
                    fixed = fixed.substring(0, 1);
                }
                if (!fixed.equals(text)) {
                    editText.setText(fixed);
                    editText.setSelection(fixed.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
