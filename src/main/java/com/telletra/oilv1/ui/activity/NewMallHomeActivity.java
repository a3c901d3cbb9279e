/*
 * Shows a shop home screen with a title bar, an auto-rotating banner, a four-column category grid
 * and a two-column goods grid, all filled from one HTTP request. initParams sets up the lists,
 * adapters and click handlers over the shared categoryList and goodsList. loadHomeData's callback
 * appends parsed entries to those same lists, notifies the adapters, and builds the banner pager.
 * Taps on categories, goods and banners open other screens and pass ids, names or URLs as Intent
 * extras.
 */
package com.telletra.oilv1.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telletra.oilv1.R;
import com.telletra.oilv1.endpoints.ApiEndpoints;
import com.telletra.oilv1.endpoints.HttpManager;
import com.telletra.oilv1.endpoints.http.callback.HttpCallback;
import com.telletra.oilv1.adapter.GoodsFragAdapter;
import com.telletra.oilv1.adapter.RollViewYouhyAdapter;
import com.telletra.oilv1.adapter.TypeCategoryAdapter;
import com.telletra.oilv1.utils.LogUtil;
import com.telletra.oilv1.bean.GoodsCategoryBean;
import com.telletra.oilv1.bean.GoodsList;
import com.telletra.oilv1.bean.HomeBannerBean;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.view.ToastMaker;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;

public class NewMallHomeActivity extends BaseActivity {

    @BindView(R.id.title_lefttextview)
    TextView titleLefttextview;
    @BindView(R.id.title_leftimageview)
    ImageView titleLeftimageview;
    @BindView(R.id.title_centertextview)
    TextView titleCentertextview;
    @BindView(R.id.title_centerimageview)
    ImageView titleCenterimageview;
    @BindView(R.id.title_righttextview)
    TextView titleRighttextview;
    @BindView(R.id.title_rightimageview)
    ImageView titleRightimageview;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;

    @BindView(R.id.rpv_banner)
    RollPagerView rpvBanner;


    @BindView(R.id.rv_homepageradapter_artist)
    RecyclerView rvtype;
    @BindView(R.id.lv_home_good)
    RecyclerView lv_homeGood;

    private GoodsFragAdapter goodsAdapter;
    /**
     * The stored uid identifies the user in the home request; when none is stored, an empty string
     * is sent instead.
     */
    private SharedPreferences sharedPrefs = LocalApplication.sharedPreferences;
    /**
     * Both lists are handed to the adapters by reference. The response handler appends to them in
     * place, so new entries show up after notifyDataSetChanged.
     */
    private ArrayList<GoodsCategoryBean> categoryList = new ArrayList<>();
    private List<GoodsList> goodsList = new ArrayList<>();

    TypeCategoryAdapter categoryAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initParams() {
        // The request starts before the adapters are built, yet its callback calls
        // notifyDataSetChanged on categoryAdapter and goodsAdapter. It therefore relies on the
        // response arriving after the rest of this method has run.
        loadHomeData();
        // Turning off nested scrolling and focus on both grids keeps them from taking scroll
        // gestures or focus away from the surrounding layout.
        lv_homeGood.setNestedScrollingEnabled(false);
        lv_homeGood.setHasFixedSize(false);
        lv_homeGood.setFocusable(false);
        rvtype.setNestedScrollingEnabled(false);
        rvtype.setHasFixedSize(false);
        rvtype.setFocusable(false);

        titleCentertextview.setText("商城");
        titleRightimageview.setVisibility(View.GONE);
        titleRightimageview.setImageResource(R.drawable.icon_mall_top_more);

        setupCategoryList();
        lv_homeGood.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        goodsAdapter = new GoodsFragAdapter(goodsList, this);
        lv_homeGood.setAdapter(goodsAdapter);

        // position indexes goodsList directly, so the list must stay in the order the adapter
        // shows it; the item's id is passed as the pid extra.
        goodsAdapter.setOnItemClickListener(new GoodsFragAdapter.GoodsListItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(NewMallHomeActivity.this, MallDetailsActivity.class);
                intent.putExtra("pid", goodsList.get(position).getId());
                startActivity(intent);
            }
        });

        titleLeftimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Pages change every 5000 ms with a 500 ms transition, and the dots are red for the current
     * page and white for the rest. The click listener keeps the same banners list, so a position
     * maps to the bean that produced that page.
     */
    private void showBanners(final List<HomeBannerBean> banners) {
        rpvBanner.setPlayDelay(5000);
        rpvBanner.setAnimationDurtion(500);
        rpvBanner.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));
        RollViewYouhyAdapter rollViewYouhyAdapter2 = new RollViewYouhyAdapter(this, banners);
        rpvBanner.setAdapter(rollViewYouhyAdapter2);
        rollViewYouhyAdapter2.notifyDataSetChanged();
        rpvBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeBannerBean bannersBean = banners.get(position);
                LogUtil.log("爱卡商城banneradapter" + bannersBean.getLocation());
                // A banner whose location is null or empty does nothing when tapped.
                if (bannersBean.getLocation() == null || bannersBean.getLocation().equalsIgnoreCase("")) {
                    return;
                }
                // A title containing 注册送礼 opens the location in the web view with "&app=true"
                // appended and an extra HTM value of 立即注册.
                if (bannersBean.getTitle().indexOf("注册送礼") != -1) {
                    startActivity(new Intent(NewMallHomeActivity.this, WebViewActivity.class)
                            .putExtra("URL", bannersBean.getLocation() + "&app=true")
                            .putExtra("TITLE", bannersBean.getTitle())
                            .putExtra("HTM", "立即注册")
                            .putExtra("BANNER", "banner"));
                } else {
                    //跳转到商品详情
                    if (bannersBean.getLocation().matches(".*id=\\d+.*")) {
                        // Takes the digits after the last "id=": "...detail?id=42" gives pid 42.
                        // Any query text after the number is left out.
                        Intent intent = new Intent(NewMallHomeActivity.this, MallDetailsActivity.class);
                        intent.putExtra("pid", Integer.parseInt(bannersBean.getLocation().replaceAll(".*id=(\\d+).*", "$1")));
                        startActivity(intent);
                    } else {
                        // A location without an id= followed by digits opens in the web view like
                        // the registration banner, but without the HTM extra.
                        startActivity(new Intent(NewMallHomeActivity.this, WebViewActivity.class)
                                .putExtra("URL", bannersBean.getLocation() + "&app=true")
                                .putExtra("TITLE", bannersBean.getTitle())
                                .putExtra("BANNER", "banner"));

                    }
                }
            }
        });

    }

    /**
     * The adapter holds a reference to categoryList, which may still be empty here. Categories
     * added later by the response appear once notifyDataSetChanged runs. A tap passes that
     * category's name and id to the classify screen.
     */
    private void setupCategoryList() {
        LogUtil.log("分类" + categoryList.size());
        rvtype.setLayoutManager(new GridLayoutManager(this, 4));
        categoryAdapter = new TypeCategoryAdapter(this, categoryList, 3);
        rvtype.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new TypeCategoryAdapter.TypeCategoryItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(NewMallHomeActivity.this, MallClassifyActivity.class)
                        .putExtra("name", categoryList.get(position).getName())
                        .putExtra("cid", categoryList.get(position).getId()));
            }
        });
    }


    //获取商城首页信息
    private void loadHomeData(){
        // Asks for page 1 with 10 rows, sending the stored uid, the app version and channel 2. The
        // map in the reply may hold category, good and banner arrays, and fastjson parses each one
        // into beans.
        HttpManager.builder()
                .url("https://m.mallservice.example/shop/index.dos")
                .addParam("uid", sharedPrefs.getString("uid", ""))
                .addParam("page", "1")
                .addParam("rows", "10")
                .addParam("version", ApiEndpoints.version)
                .addParam("channel","2")
                .build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.log("爱卡商城--->" + response);
                        dismissLoading();
                        JSONObject resultObj = JSON.parseObject(response);
                        // fastjson's getBooleanValue yields false when success is missing, so such
                        // a reply takes the error path.
                        boolean result = resultObj.getBooleanValue("success");
                        if (result) {
                            JSONObject mapObj = resultObj.getJSONObject("map");
                            // Each array is optional, and a missing key leaves that section
                            // unchanged. Parsed items are appended to the existing list rather
                            // than replacing it.
                            if (mapObj.getJSONArray("category") != null) {
                                List<GoodsCategoryBean> questionBeen = JSON.parseArray(mapObj.getJSONArray("category").toJSONString(), GoodsCategoryBean.class);
                                categoryList.addAll(questionBeen);
                                categoryAdapter.notifyDataSetChanged();
                            }

                            if (mapObj.getJSONArray("good") != null) {
                                List<GoodsList> mGoodsList = JSON.parseArray(mapObj.getJSONArray("good").toJSONString(), GoodsList.class);
                                goodsList.addAll(mGoodsList);
                                goodsAdapter.notifyDataSetChanged();
                            }

                            if (mapObj.getJSONArray("banner") != null) {
                                List<HomeBannerBean> homemBannerBeen = JSON.parseArray(mapObj.getJSONArray("banner").toJSONString(), HomeBannerBean.class);
                                showBanners(homemBannerBeen);
                                LogUtil.log("爱卡商城banner" + homemBannerBeen.size());
                            }


                        } else if ("9999".equals(resultObj.getString("errorCode"))) {
                            ToastMaker.showShortToast("系统异常");
                        } else if ("9998".equals(resultObj.getString("errorCode"))) {
                            ToastMaker.showShortToast("系统异常");
                        } else {
                            ToastMaker.showShortToast("系统异常");
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoading();
                        ToastMaker.showShortToast("请检查网络");
                    }
                });

    }
    /**
     * Supplies the layout that must contain every view id bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_mall_home;
    }
}
