/*
 * Pretty-prints JSON text in a single character scan. Quoted strings are copied verbatim, and a
 * newline plus indentation is inserted after commas and opening brackets and before closing
 * brackets. The nesting depth is kept in blockCount, and getEmpty turns it into two spaces per
 * level.
 */
package com.android.utils.log;

import android.text.TextUtils;

public class LogJsonFormat {
    private static final String empty = "  ";

    public static String format(String json) {
        if (TextUtils.isEmpty(json)) {
            // Null or empty input yields the literal " null " rather than the input.
            return " null ";
        }
        try {
            int blockCount = 0;
            char[] chars = json.toCharArray();
            StringBuilder jsonStr = new StringBuilder();
            for (int i = 0; i < chars.length; ) {
                char currentChar = chars[i];
                // String contents are copied untouched, so braces and commas inside strings do not
                // trigger indentation.
                if (currentChar == '"') {     //  " " 中间的是字符串，不需要整理
                    jsonStr.append(chars[i]);
                    while (++i < chars.length) {
                        // A quote closes the string only if an even number of backslashes precede
                        // it. So "a\\" closes, but \" inside "a\"b" does not.
                        if (chars[i] == '"' && isDoubleSerialBackslash(chars, i - 1)) {
                            jsonStr.append(chars[i]);

                            break;
                        }
                        jsonStr.append(chars[i]);
                    }
                } else if (currentChar == ',') {
                    jsonStr.append(',');
                    jsonStr.append('\n');
                    jsonStr.append(getEmpty(blockCount));
                } else if (currentChar == '{' || currentChar == '[') {
                    // Depth rises before indenting, so the contents start one level deeper on the
                    // next line.
                    blockCount ++;
                    jsonStr.append(chars[i]);
                    jsonStr.append('\n');
                    jsonStr.append(getEmpty(blockCount));

                } else if ((currentChar == '}' || currentChar == ']')) {
                    // Depth drops before indenting, so the closing bracket lines up with the line
                    // that opened the block.
                    blockCount --;
                    jsonStr.append('\n');
                    jsonStr.append(getEmpty(blockCount));
                    jsonStr.append(chars[i]);
                } else {
                    jsonStr.append(chars[i]);
                }
                // After a string, i sits on its closing quote, and this step moves past it.
                ++ i;
            }
            return jsonStr.toString();
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Only reached after an exception; the original text is returned unchanged.
        return json;
    }

    private static boolean isDoubleSerialBackslash(char[] chars, int index) {
        int count = 0;
        // Counts consecutive backslashes walking backward from index. If none are found, count is
        // 0, which counts as even.
        for (int i = index; i > -1; i--) {
            if (chars[i] != '\\') {
                break;
            }
            count++;
        }
        return count % 2 == 0;
    }

    /**
     * 获取空格
     */
    private static String getEmpty(int count) {
        StringBuilder jsonStr = new StringBuilder();

        for (int i = 0; i < count; i++) {

            jsonStr.append(empty);
        }
        return jsonStr.toString();
    }
}
