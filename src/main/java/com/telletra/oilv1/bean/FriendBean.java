package com.telletra.oilv1.bean;

/**
 * 好友（只作字段类型）
 */
public class FriendBean {
}
