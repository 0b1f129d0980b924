package com.garroria.utils.data;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 表情过滤: input that holds an emoji is refused, and the user is told so.
 */
public class EmojiFilter implements InputFilter {

    /** Surrogate pairs (most emoji), the misc symbol and dingbat blocks, and variation selectors. */
    private static final Pattern EMOJI = Pattern.compile(
            "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2600-\\u27ff]|[\\ufe0f]");

    private final Context context;

    public EmojiFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (EMOJI.matcher(source.subSequence(start, end)).find()) {
            Toast.makeText(context, "不支持输入表情", Toast.LENGTH_SHORT).show();
            return "";
        }
        // null keeps the input as typed.
        return null;
    }
}
