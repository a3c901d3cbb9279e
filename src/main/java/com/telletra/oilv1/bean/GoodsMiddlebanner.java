package com.telletra.oilv1.bean;

/**
 * 首页本周热卖 banner
 */
public class GoodsMiddlebanner {

    // banner title
    private String title;

    // link opened when the banner is clicked
    private String location;

    // banner picture url
    private String imgUrl;

    // no-arg constructor used by fastjson
    public GoodsMiddlebanner() {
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
