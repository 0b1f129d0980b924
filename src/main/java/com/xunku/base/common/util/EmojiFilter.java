package com.xunku.base.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that drops emoji (and other pictographs) from what is typed or pasted; the
 * rest of the input passes through.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += length;
        }
        return kept;
    }

    /** Pictographs, emoticons, dingbats, variation selectors and the joiners emoji are built of. */
    static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF);
    }
}
