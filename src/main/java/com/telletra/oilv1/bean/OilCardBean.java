package com.telletra.oilv1.bean;

/**
 * 我的油卡（只用于计数）
 */
public class OilCardBean {
}
