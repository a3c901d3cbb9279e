package com.telletra.oilv1.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON 解析工具
 */
public class JsonUtil {

    // parses a JSON object text into an instance of cls with fastjson
    public static <T> T parse(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
