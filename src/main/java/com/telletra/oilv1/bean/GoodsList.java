package com.telletra.oilv1.bean;

/**
 * 商城商品
 */
public class GoodsList {

    // goods id, sent as "pid" to the detail screen
    private int id;

    // goods name
    private String name;

    // goods price as sent by the server
    private String price;

    // goods picture url
    private String imgUrl;

    // no-arg constructor used by fastjson
    public GoodsList() {
    }

    // returns the goods id
    public int getId() {
        return id;
    }

    // sets the goods id
    public void setId(int id) {
        this.id = id;
    }

    // returns the goods name
    public String getName() {
        return name;
    }

    // sets the goods name
    public void setName(String name) {
        this.name = name;
    }

    // returns the goods price
    public String getPrice() {
        return price;
    }

    // sets the goods price
    public void setPrice(String price) {
        this.price = price;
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
