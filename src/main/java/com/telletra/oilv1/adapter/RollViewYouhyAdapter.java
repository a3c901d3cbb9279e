package com.telletra.oilv1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.telletra.oilv1.R;
import com.telletra.oilv1.bean.HomeBannerBean;

import java.util.List;

/**
 * 首页 banner 轮播适配器：每页一张 banner 图片
 */
public class RollViewYouhyAdapter extends StaticPagerAdapter {

    // context used to create the image views and load pictures
    private final Context context;

    // banners shown, shared with the caller who fills it and notifies
    private final List<HomeBannerBean> banners;

    // keeps the context and the caller's banner list
    public RollViewYouhyAdapter(Context context, List<HomeBannerBean> banners) {
        this.context = context;
        this.banners = banners;
    }

    // creates a full-size centre-cropped image of the banner at position, described by its title
    @Override
    public View getView(ViewGroup container, int position) {
        HomeBannerBean banner = banners.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(banner.getTitle());
        Glide.with(context)
                .load(banner.getImgUrl())
                .placeholder(R.mipmap.icon_home_bg_youhy)
                .error(R.mipmap.icon_home_bg_youhy)
                .into(imageView);
        return imageView;
    }

    // number of banners in the shared list
    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }
}
