/*
 * An Android InputFilter for amounts that accepts only digits and one decimal point, with at most
 * two digits after it. Each edit returns the accepted source slice, an empty string to reject it,
 * or a substitute such as "0." or "0".
 */
package com.garroria.utils.data;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文件名: NumDoubleFilter
 * 描述: 金额过滤
 */

public class NumDoubleFilter implements InputFilter {
    /**
     * Matches the whole source against digits and dots only; an empty source would also match.
     */
    Pattern p = Pattern.compile("([0-9]|\\.)*");
    private static final String POINTER = ".";
    public static final int POINTER_LENGTH = 2;
    // 最大金额
    public static final int MAX_VALUE = 500;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // A deletion at position 0 while the point sits at index 1 is replaced by "0":
            // deleting the 5 of "5.3" leaves "0.3".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {//判断是否删除第一位小数点
                return "0";
            }
            return "";
        }
        // 验证非数字或小数点的情况
        Matcher matcher = p.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { // 已经存在小数点的情况下，不能输入小数点
                    return "";
                }

                // 验证小数位精度是否正确
                int index = destText.indexOf(POINTER);
                int length = destText.trim().length();
                // For "1.23", length 4 minus index 1 gives 3 > 2, so new digits after the point
                // are refused, while inserts at or before the point still pass.
                if (length - index > POINTER_LENGTH) {
                    if (dstart > index) {
                        return "";
                    }
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // A point typed at the very start becomes "0.", so the text never begins with ".".
                if (POINTER.equals(sourceText) && dstart == 0) { // 判断是否输入小数点
                    return "0.";
                }
                // A leading zero typed at position 0 is refused when no point exists yet.
                if ("0".equals(sourceText) && dstart == 0)
                    return "";
            }
        }
        return source.subSequence(start, end);
    }
}
