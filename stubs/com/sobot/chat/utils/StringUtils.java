// Stand-in for Sobot StringUtils: empty-string check.
package com.sobot.chat.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) { return s == null || s.length() == 0; }
}
