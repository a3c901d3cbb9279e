package com.telletra.oilv1.bean;

/**
 * 首页特惠活动（只解析，不展示）
 */
public class HomeHostProduct {
}
