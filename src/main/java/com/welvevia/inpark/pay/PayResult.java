package com.welvevia.inpark.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * An Alipay answer text "resultStatus={9000};memo={…};result={…}" read into its parts, as the
 * current app's PayResult reads the answer map ("9000" = paid).
 */
public class PayResult extends com.garroria.utils.pay.PayResult {

    public PayResult(String rawResult) {
        super(parse(rawResult));
    }

    /** The parts of the answer text; an empty map for null. */
    static Map<String, String> parse(String rawResult) {
        Map<String, String> map = new HashMap<>();
        if (rawResult == null) {
            return map;
        }
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf("={");
            if (eq > 0 && part.endsWith("}")) {
                map.put(part.substring(0, eq), part.substring(eq + 2, part.length() - 1));
            }
        }
        return map;
    }

    /** The answer map written as the answer text. */
    static String toText(Map<String, String> result) {
        return "resultStatus={" + value(result, "resultStatus") + "};memo={" + value(result, "memo")
                + "};result={" + value(result, "result") + "}";
    }

    private static String value(Map<String, String> result, String key) {
        String value = result == null ? null : result.get(key);
        return value == null ? "" : value;
    }
}
