package com.telletra.oilv1.adapter;

import com.telletra.oilv1.bean.OilCardPackageBean;

import java.util.List;

/**
 * 首页油卡套餐适配器，列表显示与点击都由 OilCardHomeHotAdapter 实现
 */
public class HomePackageYouhyAdapter extends OilCardHomeHotAdapter {

    // keeps the caller's package list and the list type
    public HomePackageYouhyAdapter(List<OilCardPackageBean> list, int type) {
        super(list, type);
    }
}
