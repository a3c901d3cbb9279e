package com.telletra.oilv1.adapter.viewholder;

/**
 * 首页商城适配器（首页只用作字段类型，未使用）
 */
public class HomeShopYouhyAdapter {
}
