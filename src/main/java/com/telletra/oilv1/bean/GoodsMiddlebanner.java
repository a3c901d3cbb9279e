package com.telletra.oilv1.bean;

/**
 * 首页本周热卖 banner: a banner entry (title, location, imgUrl) of the week-hot list
 */
public class GoodsMiddlebanner extends HomeBannerBean {
}
