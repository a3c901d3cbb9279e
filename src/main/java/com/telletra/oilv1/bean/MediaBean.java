package com.telletra.oilv1.bean;

/**
 * 新闻资讯
 */
public class MediaBean {

    // news title
    private String title;

    // no-arg constructor used by fastjson
    public MediaBean() {
    }

    // returns the news title
    public String getTitle() {
        return title;
    }

    // sets the news title
    public void setTitle(String title) {
        this.title = title;
    }
}
