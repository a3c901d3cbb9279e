package com.telletra.oilv1.bean;

/**
 * 紧急公告
 */
public class AddYouhyBean {

    // notice title
    private String title;

    // no-arg constructor used by fastjson
    public AddYouhyBean() {
    }

    // returns the notice title
    public String getTitle() {
        return title;
    }

    // sets the notice title
    public void setTitle(String title) {
        this.title = title;
    }
}
