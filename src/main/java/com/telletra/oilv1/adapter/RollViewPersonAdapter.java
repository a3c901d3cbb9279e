package com.telletra.oilv1.adapter;

/**
 * 我的页面轮播适配器（只用作字段类型，未使用）
 */
public class RollViewPersonAdapter {
}
