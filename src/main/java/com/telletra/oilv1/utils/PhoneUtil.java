package com.telletra.oilv1.utils;

/**
 * 手机号等字符串判断工具
 */
public class PhoneUtil {

    // true when the text is null or only blanks
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
