package com.telletra.oilv1.bean;

/**
 * 优惠券（只用于计数）
 */
public class CouponsYouhyBean {
}
