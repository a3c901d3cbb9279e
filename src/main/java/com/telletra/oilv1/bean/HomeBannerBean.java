package com.telletra.oilv1.bean;

/**
 * 首页 banner
 */
public class HomeBannerBean {

    // banner title
    private String title;

    // link opened when the banner is clicked
    private String location;

    // banner picture url
    private String imgUrl;

    // no-arg constructor used by fastjson
    public HomeBannerBean() {
    }

    // returns the banner title
    public String getTitle() {
        return title;
    }

    // sets the banner title
    public void setTitle(String title) {
        this.title = title;
    }

    // returns the banner link
    public String getLocation() {
        return location;
    }

    // sets the banner link
    public void setLocation(String location) {
        this.location = location;
    }

    // returns the picture url
    public String getImgUrl() {
        return imgUrl;
    }

    // sets the picture url
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
