package com.telletra.oilv1.bean;

import java.util.List;

/**
 * 首页信息
 */
public class HomeInfoList {

    // banners at the top of the home screen
    private List<HomeBannerBean> banner;

    // no-arg constructor used by fastjson
    public HomeInfoList() {
    }

    // returns the banners
    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    // sets the banners
    public void setBanner(List<HomeBannerBean> banner) {
        this.banner = banner;
    }
}
