package com.telletra.oilv1.bean;

/**
 * 商城商品分类
 */
public class GoodsCategoryBean {

    // category id, sent as "cid" to the category screen
    private int id;

    // category name shown in the category grid
    private String name;

    // no-arg constructor used by fastjson
    public GoodsCategoryBean() {
    }

    // returns the category id
    public int getId() {
        return id;
    }

    // sets the category id
    public void setId(int id) {
        this.id = id;
    }

    // returns the category name
    public String getName() {
        return name;
    }

    // sets the category name
    public void setName(String name) {
        this.name = name;
    }
}
