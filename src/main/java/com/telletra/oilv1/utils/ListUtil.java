package com.telletra.oilv1.utils;

import java.util.List;

/**
 * 集合工具
 */
public class ListUtil {

    // true when the list is null or has no element
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
