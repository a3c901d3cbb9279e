package com.telletra.oilv1.bean;

/**
 * 油卡套餐
 */
public class OilCardPackageBean {

    // package id
    private int id;

    // package name
    private String name;

    // package price as sent by the server
    private String price;

    // no-arg constructor used by fastjson
    public OilCardPackageBean() {
    }

    // returns the package id
    public int getId() {
        return id;
    }

    // sets the package id
    public void setId(int id) {
        this.id = id;
    }

    // returns the package name
    public String getName() {
        return name;
    }

    // sets the package name
    public void setName(String name) {
        this.name = name;
    }

    // returns the package price
    public String getPrice() {
        return price;
    }

    // sets the package price
    public void setPrice(String price) {
        this.price = price;
    }
}
