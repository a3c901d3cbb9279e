/*
 * Drives the home screen fragment. It binds the layout's views, then initData starts separate HTTP
 * loads for the banner carousel, urgent notices, weekly hot tiles, activities, oil card packages
 * and shop goods. Each callback parses the JSON, fills the list behind an adapter or view, and
 * notifies it. In parallel the Baidu LocationClient reports a province to LocationReceiver, which
 * passes it through cityHandler to set city and call loadOilPrices; the four prices are shown
 * beside fixed fuel names in the price marquee. Most callbacks check the shared refreshLayout and
 * call g() on it while it is Refreshing. Tiles that need an account send users with no stored
 * phone to LoginActivity, and a protocol dialog appears on each launch until the user confirms it.
 */
package com.telletra.oilv1.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.bumptech.glide.Glide;
import com.telletra.oilv1.R;
import com.telletra.oilv1.adapter.GoodsFragAdapter;
import com.telletra.oilv1.adapter.HomePackageYouhyAdapter;
import com.telletra.oilv1.adapter.InvestOffYouhyAdapter;
import com.telletra.oilv1.adapter.OilCardHomeHotAdapter;
import com.telletra.oilv1.adapter.RollViewYouhyAdapter;
import com.telletra.oilv1.adapter.viewholder.HomeShopYouhyAdapter;
import com.telletra.oilv1.adapter.viewholder.OilPriceMarqueeAdapter;
import com.telletra.oilv1.bean.Activity;
import com.telletra.oilv1.bean.AddYouhyBean;
import com.telletra.oilv1.bean.FragOilPriceInfoBean;
import com.telletra.oilv1.bean.GoodsList;
import com.telletra.oilv1.bean.GoodsMiddlebanner;
import com.telletra.oilv1.bean.HomeBannerBean;
import com.telletra.oilv1.bean.HomeHostProduct;
import com.telletra.oilv1.bean.HomeInfoList;
import com.telletra.oilv1.bean.OilCardPackageBean;
import com.telletra.oilv1.endpoints.ApiEndpoints;
import com.telletra.oilv1.endpoints.NetClient;
import com.telletra.oilv1.endpoints.RequestCallback;
import com.telletra.oilv1.endpoints.RequestParams;
import com.telletra.oilv1.endpoints.HttpManager;
import com.telletra.oilv1.endpoints.http.callback.HttpCallback;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.activity.AtyOilSlow;
import com.telletra.oilv1.ui.activity.LoginActivity;
import com.telletra.oilv1.ui.activity.MallClassifyActivity;
import com.telletra.oilv1.ui.activity.MallDetailsActivity;
import com.telletra.oilv1.ui.activity.NewMallHomeActivity;
import com.telletra.oilv1.ui.activity.OilCardBuyActivity;
import com.telletra.oilv1.ui.activity.OilCardImmediateActivity;
import com.telletra.oilv1.ui.activity.PhoneRechargeActivity;
import com.telletra.oilv1.ui.activity.ProtocolActivity;
import com.telletra.oilv1.ui.activity.RegisterActivity;
import com.telletra.oilv1.ui.activity.WebViewActivity;
import com.telletra.oilv1.ui.activity.me.CustomerServiceYouyhActivity;
import com.telletra.oilv1.ui.activity.me.MeWelfareYouyhActivity;
import com.telletra.oilv1.ui.view.MarqueeView;
import com.telletra.oilv1.ui.view.ToastMaker;
import com.telletra.oilv1.ui.view.marqueeview.XMarqueeView;
import com.telletra.oilv1.utils.JsonUtil;
import com.telletra.oilv1.utils.ListUtil;
import com.telletra.oilv1.utils.LogUtil;
import com.telletra.oilv1.utils.PhoneUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.d_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import okhttp3.Call;

/**
 * Description：首页
 */

public class FragHome extends BaseFragment {

    Unbinder unbinder;

    /**
     * The banner list from the latest successful home info response; its items are copied into
     * bannerList, which is the list the carousel adapter and click handler actually read.
     */
    private List<HomeBannerBean> banners;

    @BindView(R.id.marqueeView1)                XMarqueeView        marqueeView1;                   //油价滚动
    @BindView(R.id.iv_oil_pay)                  ImageView           ivOilPay;                       //油卡充值
    @BindView(R.id.rl_notice)                   LinearLayout        rlNotice;                       //紧急公告
    @BindView(R.id.marqueeView)                 MarqueeView         marqueeView;                    //告诉公告轮播
    @BindView(R.id.rpv_banner)                  RollPagerView       rpvBanner;                      //头部banner
    @BindView(R.id.rv_package)                  RecyclerView        rv_package;
    @BindView(R.id.tv_city_name)                TextView            tvCityName;                     //城市定位
    @BindView(R.id.img_regist)                  ImageView           imgRegist;                      //注册有礼
    @BindView(R.id.img_new_regist)              ImageView           img_new_regist;                //立即注册
    /**
     * Tapped by a logged-in user, this tile opens OilCardImmediateActivity with a money extra of
     * 1000, while the iv_yklq tile below opens OilCardBuyActivity with the same amount.
     */
    @BindView(R.id.iv_zc)                       LinearLayout        ivZc;                           //油卡
    @BindView(R.id.iv_yklq)                     LinearLayout        ivYklq;                         //油卡
    @BindView(R.id.iv_new)                      ImageView           ivNew;                          //New好友
    @BindView(R.id.iv_week_one)                 ImageView           ivWeekOne;                      //本周热卖1
    @BindView(R.id.iv_week_two)                 ImageView           ivWeekTwo;                      //本周热卖2
    @BindView(R.id.iv_week_three)               ImageView           ivWeekThree;                    //本周热卖3
    @BindView(R.id.iv_week_four)                ImageView           ivWeekFour;                     //本周热卖4
    @BindView(R.id.tv_mall_more)                TextView            tvMallMore;                     //商城更多
    @BindView(R.id.lv_home_good)                RecyclerView        lv_homeGood;                     //首页商品
    @BindView(R.id.iv_taocan)                   LinearLayout        ivTaocan;                       //套餐
    /**
     * Bound to R.id.iv_phone, the phone recharge tile, despite the field name; onViewClicked
     * handles it by id, not through this field.
     */
    @BindView(R.id.iv_phone)                    LinearLayout        ivSafe;                          //话费充值
    /**
     * The points mall tile; onViewClicked opens MeWelfareYouyhActivity for a user with a stored
     * phone and LoginActivity otherwise.
     */
    @BindView(R.id.iv_home_safe)                LinearLayout        ivHomeSafe;                      //积分商城
    /**
     * The pull-to-refresh container; its state is read by most load callbacks, which call g() on
     * it only while it reports RefreshState.Refreshing.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.refreshLayout_head)
    BezierCircleHeader refreshLayoutHead;
    /**
     * Application-wide preferences; this fragment reads "uid" and "phone" to tell whether a user
     * is logged in and writes "isFristOpen" once the protocol dialog is confirmed.
     */
    private SharedPreferences prefs = LocalApplication.sharedPreferences;
    //告诉公告轮播的是数据
    private List<AddYouhyBean> urgentNotices = new ArrayList<>();
    //全部商品
    List<GoodsList> goodsList = new ArrayList<>();
    //油价数据
    private ArrayList<String> oilPrices = new ArrayList<>();

    /**
     * Replaced as a whole by each successful loadWeekBanners response; the four weekly tiles read
     * entries 2 to 5, so every use first requires at least six entries, and it stays null until
     * the first response arrives.
     */
    private List<GoodsMiddlebanner> middleBanners;

    /**
     * Grid adapter over shopGoods; loadShopGoods refills that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    private GoodsFragAdapter goodsAdapter;

    //定位使用
    private LocationManager locationManager;

    /**
     * The system provider name chosen in initCityByLocation, GPS first and network second.
     */
    private String provider;

    /**
     * The last known system location read in initCityByLocation; its coordinates feed the Geocoder
     * lookup there.
     */
    private Location lastLocation;

    /**
     * Written both by LocationReceiver on each Baidu fix and by initCityByLocation from the
     * system's last known location, so it holds whichever wrote last.
     */
    private double longitude;

    /**
     * Set alongside longitude by the same two writers, from the same fix.
     */
    private double latitude;

    /**
     * First address line from the Geocoder lookup; initCityByLocation takes its first two
     * characters as the city name.
     */
    private String address;

    /**
     * Fuel labels shown beside the prices in the marquee; they are rebuilt from defaultOilNames on
     * each showOilMarquee call, and their order has to match the order loadOilPrices adds prices
     * in.
     */
    private List<String> oilNames;

    /**
     * Adapter for the horizontal two-row package grid; it shows packageList, which
     * loadOilCardPackages caps at five entries.
     */
    private HomePackageYouhyAdapter packageAdapter;

    /**
     * 活动适配器
     */
    private InvestOffYouhyAdapter investAdapter;

    /**
     * Counts copied from the activity page of the latest loadActivities response.
     */
    private int total, totalPage;
    /**
     * 活动行集合
     */
    private List<Activity.PageBean.RowsBean> activityRows = new ArrayList<>();

    /**
     * 首页banner适配器
     */
    private RollViewYouhyAdapter bannerAdapter;
    //首页banner数据
    List<HomeBannerBean> bannerList = new ArrayList<>();
    //油卡套餐
    List<OilCardPackageBean> packageList = new ArrayList<>();

    /**
     * Request code for login screens opened from the tiles; onActivityResult checks only this
     * code, so the register screen, started with code 3, does not reach its branch.
     */
    private static final int REQUEST_LOGIN = 1;
    /**
     * Copies of the stored uid and phone, read from prefs at the moment a click or login result
     * needs them rather than cached at startup.
     */
    private String uid, phone;

    /**
     * Creates the fragment with no arguments; all of its state comes from the network, the
     * preferences and location.
     */
    public static FragHome newInstance() {
        FragHome fragment = new FragHome();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Supplies the frag_home layout resource to the base fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * Sets up the whole screen: starts all loads and location, then wires the refresh listener,
     * the banner carousel, the package grid and the goods grid with their click handlers.
     */
    @Override
    protected void initData() {

        // The flag defaults to false when absent, so a fresh install shows the protocol dialog;
        // only the dialog's confirm button stores true, and until then the dialog appears on every
        // start.
        if (prefs.getBoolean("isFristOpen", false) == false) {
            LogUtil.e("第一次打开：" + prefs.getBoolean("isFristOpen", false));
            showProtocolDialog();
        } else {
            LogUtil.e("第一次打开1：" + prefs.getBoolean("isFristOpen", false));
        }

        // The goods grid sits inside a scrolling parent, so its own nested scrolling is off and it
        // takes no focus, which lets the outer layout handle scrolling.
        lv_homeGood.setNestedScrollingEnabled(false);
        lv_homeGood.setHasFixedSize(false);
        lv_homeGood.setFocusable(false);

        // One shared loading indicator covers all the loads below; most of their callbacks call
        // hideLoading, so it can go away as soon as the first of them answers.
        showLoading("加载中...", true, "");
        // Each call sets up its own request and callback, and no callback here reads another
        // call's result, so the six loads can answer in any order.
        loadHomeInfo();
        loadUrgentNotice();
        loadWeekBanners();
        loadActivities();
        loadOilCardPackages();
        loadShopGoods();
        // If all permissions are already held this starts location itself; the direct
        // startLocation call right after then runs too, and because startLocation stops any
        // existing client first, only the newest client keeps running.
        checkLocationPermission();
        startLocation();

        //设置主题色背景
        refreshLayout.a(0xFFF4F4F4, 0xFFF7741C);

        // A stored uid means a logged-in user, so the register image and its parent container are
        // both hidden; onActivityResult does the same after a successful login.
        if (!PhoneUtil.isEmpty(prefs.getString("uid", ""))) {
            img_new_regist.setVisibility(View.GONE);
            ((View) img_new_regist.getParent()).setVisibility(View.GONE); // the label laid over it goes too
        }
        //设置刷新数据监听，实现刷新数据逻辑
        refreshLayout.a(new d_2() {
            // Pull-to-refresh reloads only home info, weekly banners and activities; notices,
            // packages, goods and oil prices keep what they last loaded.
            @Override
            public void a_(@NonNull i layout) {
                // Activities are requested by page, so a refresh starts again from page 1 before
                // loadActivities reads pageOn.
                pageOn = 1;
                loadHomeInfo();
                loadWeekBanners();
                loadActivities();
            }
        });
        //设置指示器
        rpvBanner.setPlayDelay(3000);
        // Slides advance every 3000 ms with a 500 ms transition, and the dot indicator is drawn in
        // white.
        rpvBanner.setAnimationDurtion(500);
        rpvBanner.setHintView(new ColorPointHintView(context, Color.WHITE, Integer.MAX_VALUE));

        // The carousel adapter is built on bannerList, which loadHomeInfo clears, refills and then
        // notifies, so the list object must stay the same one for the whole life of the view.
        bannerAdapter = new RollViewYouhyAdapter(context, bannerList);
        rpvBanner.setAdapter(bannerAdapter);
        //设置点击事件
        rpvBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes bannerList; a banner whose location is null or empty does
                // nothing when tapped.
                HomeBannerBean bannerBean = bannerList.get(position);
                if (bannerBean.getLocation() == null || bannerBean.getLocation().equalsIgnoreCase("")) {
                } else {
                    // Banners whose title contains 注册送礼 also pass an HTM extra of 立即注册 to the web
                    // page; in both branches "&app=true" is appended as is, so a location of
                    // "page?id=5" becomes "page?id=5&app=true".
                    if (bannerBean.getTitle().indexOf("注册送礼") != -1) {
                        context.startActivity(new
                                Intent(context, WebViewActivity.class)
                                .putExtra("URL", bannerBean.getLocation() +
                                        "&app=true")
                                .putExtra("TITLE", bannerBean.getTitle())
                                .putExtra("HTM", "立即注册")
                                .putExtra("BANNER", "banner"));

                    } else {
                        context.startActivity(new
                                Intent(context, WebViewActivity.class)
                                .putExtra("URL", bannerBean.getLocation() + "&app=true")
                                .putExtra("TITLE", bannerBean.getTitle())
                                .putExtra("BANNER", "banner")
                        );
                    }
                }
            }
        });

        //油卡套餐
        rv_package.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false));
        // Built over packageList, which is empty here and filled later by loadOilCardPackages.
        packageAdapter = new HomePackageYouhyAdapter(packageList, 0);
        rv_package.setAdapter(packageAdapter);
        packageAdapter.notifyItemChanged(0);
        // Every package opens the same AtyOilSlow screen with type "1"; the tapped position is not
        // used.
        packageAdapter.setOnItemClickListener(new OilCardHomeHotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//条目点击事件
                startActivity(new Intent(getActivity(), AtyOilSlow.class).putExtra("type", "1")
                );
            }
        });

        //商品加载
        lv_homeGood.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        // shopGoods is declared further down, but field initializers run when the fragment is
        // built, so the list already exists when this adapter wraps it.
        goodsAdapter = new GoodsFragAdapter(shopGoods, context);
        lv_homeGood.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new GoodsFragAdapter.GoodsListItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到商品详情界面
                Intent detailsIntent = new Intent(getActivity(), MallDetailsActivity.class);
                // The position indexes shopGoods, the same list the adapter displays, and that
                // item's id is passed as pid.
                detailsIntent.putExtra("pid", shopGoods.get(position).getId());
                startActivity(detailsIntent);
            }
        });
    }

    /**
     * Dispatches every tile tap by view id; tiles that need an account treat an empty stored phone
     * as logged out and open LoginActivity instead of their target.
     */
    @OnClick({R.id.iv_taocan, R.id.iv_week_one, R.id.iv_week_two, R.id.iv_week_three,
            R.id.iv_week_four, R.id.iv_phone, R.id.iv_oil_pay, R.id.iv_new, R.id.iv_zc, R.id.iv_yklq,
            R.id.tv_mall_more, R.id.img_regist, R.id.img_new_regist, R.id.iv_home_safe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Despite the field name ivOilPay, this tile opens customer service.
            case R.id.iv_oil_pay:                //客服
                startActivity(new Intent(context, CustomerServiceYouyhActivity.class));

                break;
            case R.id.img_new_regist:            //立即注册
                // Started with request code 3, which onActivityResult does not match against
                // REQUEST_LOGIN.
                startActivityForResult(new Intent(context, RegisterActivity.class), 3);
                break;
            case R.id.img_regist:                //注册有礼
                // The welfare page needs a stored phone; without one the login screen is started
                // without a request code, so no result comes back here.
                if (PhoneUtil.isEmpty(prefs.getString("phone", ""))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("URL", "http://m.oilmall.example/oilCardWelfare")
                            .putExtra("TITLE", "注册有礼")
                            .putExtra("BANNER", "banner"));
                }

                break;
            case R.id.iv_taocan:               //套餐
                if (PhoneUtil.isEmpty(prefs.getString("phone", ""))) {
                    // Started for a result with REQUEST_LOGIN, so a successful login returns to
                    // onActivityResult, which then hides the register entry.
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    startActivity(new Intent(getActivity(), AtyOilSlow.class).putExtra("type", "1")
                    );
                }

                break;
            case R.id.iv_zc:
                if (PhoneUtil.isEmpty(prefs.getString("phone", ""))) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    // Passes a fixed money value of 1000 to the direct top-up screen.
                    context.startActivity(new Intent(context, OilCardImmediateActivity.class)
                            .putExtra("money", 1000));
                }
                break;
            case R.id.iv_yklq:
                if (PhoneUtil.isEmpty(prefs.getString("phone", ""))) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    context.startActivity(new Intent(context, OilCardBuyActivity.class)
                            .putExtra("money", 1000));
                }
                break;
            case R.id.iv_new:                   //邀请好友
                if (PhoneUtil.isEmpty(prefs.getString("phone", ""))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("URL", "http://m.oilmall.example/invitation?upgrade=1&app=true")
                            .putExtra("TITLE", "邀请好友")
                            .putExtra("BANNER", "banner"));
                }
                break;
            case R.id.iv_phone:                 //话费充值
                phone = prefs.getString("phone", "");
                if (PhoneUtil.isEmpty(phone)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    startActivity(new Intent(context, PhoneRechargeActivity.class));
                }

                break;
            case R.id.iv_week_one:              //本周热卖1
                // The four weekly tiles use entries 2 to 5 of middleBanners, so each branch needs
                // at least six. The category id is taken from the location by the regex:
                // "list?id=42&x=1" becomes "42", while a location without "id=" digits is left
                // unchanged and parseInt throws NumberFormatException.
                if (!ListUtil.isEmpty(middleBanners) && middleBanners.size() >= 6) {

                    LogUtil.e("首页第一个===" + middleBanners.get(2).getLocation() + "=====" + middleBanners.get(2).getLocation().lastIndexOf("id=") + "id=".length());
                    startActivity(new Intent(context, MallClassifyActivity.class)//点击分类商品
                            .putExtra("name", middleBanners.get(2).getTitle())
                            .putExtra("cid", Integer.parseInt(middleBanners.get(2).getLocation().replaceAll(".*id=(\\d+).*", "$1"))));

                } else {
                    // Tapped before loadWeekBanners has delivered six entries, the tile only shows
                    // a loading toast.
                    ToastMaker.showShortToast("数据加载中...");
                }

                break;
            // Same as the first tile, with middleBanners entry 3.
            case R.id.iv_week_two:              //本周热卖2
                if (!ListUtil.isEmpty(middleBanners) && middleBanners.size() >= 6) {

                    startActivity(new Intent(context, MallClassifyActivity.class)//点击分类商品
                            .putExtra("name", middleBanners.get(3).getTitle())
                            .putExtra("cid", Integer.parseInt(middleBanners.get(3).getLocation().replaceAll(".*id=(\\d+).*", "$1"))));
                } else {
                    ToastMaker.showShortToast("数据加载中...");
                }
                break;
            // Same rule, with entry 4.
            case R.id.iv_week_three:            //本周热卖3
                if (!ListUtil.isEmpty(middleBanners) && middleBanners.size() >= 6) {

                    startActivity(new Intent(context, MallClassifyActivity.class)//点击分类商品
                            .putExtra("name", middleBanners.get(4).getTitle())
                            .putExtra("cid", Integer.parseInt(middleBanners.get(4).getLocation().replaceAll(".*id=(\\d+).*", "$1"))));
                } else {
                    ToastMaker.showShortToast("数据加载中...");
                }
                break;
            // Same rule, with entry 5.
            case R.id.iv_week_four:             //本周热卖4
                if (!ListUtil.isEmpty(middleBanners) && middleBanners.size() >= 6) {

                    startActivity(new Intent(context, MallClassifyActivity.class)//点击分类商品
                            .putExtra("name", middleBanners.get(5).getTitle())
                            .putExtra("cid", Integer.parseInt(middleBanners.get(5).getLocation().replaceAll(".*id=(\\d+).*", "$1"))));
                } else {
                    ToastMaker.showShortToast("数据加载中...");
                }
                break;
            case R.id.iv_home_safe:
                phone = prefs.getString("phone", "");
                if (PhoneUtil.isEmpty(phone)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    startActivity(new Intent(context, MeWelfareYouyhActivity.class));
                }
                break;
            // The mall home opens with no login check.
            case R.id.tv_mall_more:             //小莫商城更多
                startActivity(new Intent(context, NewMallHomeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 首页油卡产品列表展示
     */
    private void loadOilCardPackages() {
        // Lists oil card packages with type "1" and channel "2". On success it keeps at most the
        // first five items, so 8 returned items show 5 and 3 show 3; an empty list leaves the
        // earlier packages on screen.
        showLoading("加载中...", true, "");
        HttpManager.builder()
                .url("http://m.oilmall.example/product/getPorductList.dos")
                .addParam("type", "1")
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2").build().execute(new HttpCallback() {

            @Override
            public void onResponse(String response) {
                LogUtil.e("--->获取加油直充套餐列表：" + response);
                hideLoading();
                JSONObject json = JSON.parseObject(response);
                // getBooleanValue gives false when "success" is missing, so a response without it
                // falls to the error branch; all three errorCode branches show the same toast.
                if (json.getBooleanValue("success")) {
                    JSONObject content = json.getJSONObject("map");
                    List<OilCardPackageBean> tempList = JSON.parseArray(content.getJSONArray("list").toJSONString(), OilCardPackageBean.class);
                    if (tempList.size() > 0 && !ListUtil.isEmpty(tempList)) {
                        packageList.clear();
                        // The loop stops at whichever comes first, five items or the end of
                        // tempList.
                        for (int i = 0; i < 5 && i < tempList.size(); i++) {
                            packageList.add(tempList.get(i));
                        }
                        packageAdapter.notifyDataSetChanged();
                    }
                } else {
                    if ("9999".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else if ("9998".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else {
                        ToastMaker.showShortToast("系统异常");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                // A network failure hides the loader and shows a toast but leaves packageList as
                // it was.
                hideLoading();
                ToastMaker.showShortToast("请检查网络");
            }
        });
    }

    /**
     * Only a RESULT_OK from a REQUEST_LOGIN launch is handled: it re-reads uid, and if it is now
     * set it hides the register image and its parent, as initData does for users already logged
     * in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                ToastMaker.showShortToast("登录成功");
                uid = prefs.getString("uid", "");
                if (!PhoneUtil.isEmpty(uid)) {
                    img_new_regist.setVisibility(View.GONE);
                    ((View) img_new_regist.getParent()).setVisibility(View.GONE); // the label laid over it goes too

                }
            }

        }
    }

    /**
     * 加载首页Banner和其他信息页数据
     */
    private void loadHomeInfo() {
        RequestParams params = new RequestParams();
        HashMap<String, Object> hashMap = params.getParams();

        hashMap.put("uid", prefs.getString("uid", ""));
        hashMap.put("toFrom", LocalApplication.getInstance().toFrom);
        hashMap.put("version", ApiEndpoints.version);
        hashMap.put("channel", "2");
        // Sends uid, toFrom, version and channel; the map in the response is turned into
        // HomeInfoList, whose banner list then replaces the carousel contents.
        HttpManager.builder().url("https://m.oilmall.example/index/index.dos")
                .addParam("uid", prefs.getString("uid", ""))
                .addParam("toFrom", LocalApplication.getInstance().toFrom)
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2")
                .build().execute(new HttpCallback() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("新的3.0的首页--->homeinfo" + response);
                // Checked before and after hideLoading; g() is called only while refreshLayout
                // still exists and is in the Refreshing state.
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
                hideLoading();
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
                JSONObject json = JSON.parseObject(response);
                if (json.getBooleanValue("success")) {
                    JSONObject content = json.getJSONObject("map");
                    HomeInfoList homeInfoList = JSON.toJavaObject(content, HomeInfoList.class);
                    //middlebanner
                    content.getJSONArray("midd");
                    //Banner
                    banners = homeInfoList.getBanner();
                    //特惠活动列表
                    JSONArray hostArray = content.getJSONArray("hostProduct");
                    //渲染Banner
                    if (banners.size() > 0) {

                        // Reached only when the response has at least one banner, so an empty
                        // banner list keeps the banners already shown.
                        bannerList.clear();
                        bannerList.addAll(banners);
                        bannerAdapter.notifyDataSetChanged();
                    }
                    //解析特惠活动列表
                    if (hostArray != null) {
                        JSON.parseArray(hostArray.toJSONString(), HomeHostProduct.class);
                    }
                } else {
                    if ("9999".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else if ("9998".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else {
                        ToastMaker.showShortToast("系统异常");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                // On network failure the indicator is hidden and a toast shown; the null check
                // covers a callback arriving after onDestroyView has unbound the views.
                hideLoading();
                ToastMaker.showShortToast("请检查网络");
                if (refreshLayout == null) return;
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
            }
        });


    }


    /**
     * 加载告诉公告
     */
    private void loadUrgentNotice() {

        // Asks for at most 3 urgent notices. Only a successful response hides the loader. An empty
        // map or a missing urgentNotice array ends the callback early, otherwise each notice title
        // becomes one marquee line.
        HttpManager.builder().url("http://m.oilmall.example/index/urgentNotice.dos")
                .addParam("limit", "3")
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2").build().execute(new HttpCallback() {

            @Override
            public void onResponse(String response) {
                LogUtil.e("--->NOTICE " + response);
                JSONObject json = JSON.parseObject(response);
                if (json.getBooleanValue("success")) {
                    hideLoading();
                    if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.g();
                    }
                    JSONObject content = json.getJSONObject("map");
                    if (content.isEmpty()) {
                        return;
                    }
                    JSONArray urgentNoticeObject = content.getJSONArray("urgentNotice");
                    if (urgentNoticeObject == null) {
                        return;
                    }
                    // Replaces urgentNotices with the parsed list; the marquee takes only the
                    // titles, in the order the server sent them.
                    urgentNotices = JSON.parseArray(urgentNoticeObject.toJSONString(), AddYouhyBean.class);
                    List<String> info = new ArrayList<>();
                    for (int i = 0; i < urgentNotices.size(); i++) {
                        info.add(urgentNotices.get(i).getTitle().toString());
                    }
                    // The marquee is null once the view has been unbound, so a late response stops
                    // here without showing anything.
                    if (marqueeView == null) return;
                    marqueeView.startWithList(info);
                    marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                        }
                    });

                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                // A failed notice request hides the loader but shows no toast, unlike the other
                // loads.
                hideLoading();

                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
            }
        });
    }

    /**
     * 本周热卖数据
     */
    private void loadWeekBanners() {

        // Requests page 1 with 6 rows from the hot list; the middlebanner array fills
        // middleBanners, and the images of entries 2 to 5 go into the four weekly tiles.
        HttpManager.builder().url("https://m.oilmall.example/shop/hotList.dos")
                .addParam("uid", prefs.getString("uid", ""))
                .addParam("page", "1")
                .addParam("rows", "6")
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2").build().execute(new HttpCallback() {

            @Override
            public void onResponse(String response) {

                LogUtil.e("首页一周--->" + response);
                hideLoading();
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }

                JSONObject json = JSON.parseObject(response);
                if (json.getBooleanValue("success")) {
                    JSONObject content = json.getJSONObject("map");
                    // A response without middlebanner leaves middleBanners as it was, so the tiles
                    // keep their earlier images and click targets.
                    if (content.getJSONArray("middlebanner") != null) {
                        LogUtil.e("middlebanner" + content.getJSONArray("middlebanner").toString());
                        JSONArray goodsJsonArray = content.getJSONArray("middlebanner");
                        middleBanners = JSON.parseArray(goodsJsonArray.toJSONString(), GoodsMiddlebanner.class);
                        LogUtil.e("首页一周1111--->" + middleBanners.size());
                        //渲染图片
                        if (ivWeekOne == null) return;
                        // Images load only when all six entries exist; with fewer, middleBanners
                        // is still replaced, so the click handlers keep showing their loading
                        // toast.
                        if (!ListUtil.isEmpty(middleBanners) && middleBanners.size() >= 6) {

                            // Each Glide load uses the same bundled image as placeholder and error
                            // fallback, so a failed image keeps the default picture.
                            Glide.with(context)
                                    .load(middleBanners.get(2).getImgUrl())
                                    .placeholder(R.mipmap.icon_home_bg_youhy)
                                    .error(R.mipmap.icon_home_bg_youhy)
                                    .into(ivWeekOne);

                            Glide.with(context)
                                    .load(middleBanners.get(3).getImgUrl())
                                    .placeholder(R.mipmap.icon_home_bg_youhy)
                                    .error(R.mipmap.icon_home_bg_youhy)
                                    .into(ivWeekTwo);

                            Glide.with(context)
                                    .load(middleBanners.get(4).getImgUrl())
                                    .placeholder(R.mipmap.icon_home_bg_youhy)
                                    .error(R.mipmap.icon_home_bg_youhy)
                                    .into(ivWeekThree);

                            Glide.with(context)
                                    .load(middleBanners.get(5).getImgUrl())
                                    .placeholder(R.mipmap.icon_home_bg_youhy)
                                    .error(R.mipmap.icon_home_bg_youhy)
                                    .into(ivWeekFour);
                        }
                    }
                } else {
                    if ("9999".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else if ("9998".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else {
                        ToastMaker.showShortToast("系统异常");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                hideLoading();
                ToastMaker.showShortToast("请检查网络");
                if (refreshLayout == null) return;
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
            }
        });
    }

    /**
     * 获取省的进行或即将进行的活动
     */
    private void loadActivities() {
        // Builds its parameters in a RequestParams map (uid, pageOn, pageSize 10, version,
        // channel) and sends them through the client's request method, whose callback has separate
        // success, failure and IO error paths.
        RequestParams params = new RequestParams();
        HashMap<String, Object> hashMap = params.getParams();
        hashMap.put("uid", prefs.getString("uid", ""));
        hashMap.put("pageOn", "" + pageOn);
        hashMap.put("pageSize", "10");
        hashMap.put("version", ApiEndpoints.version);
        hashMap.put("channel", "2");
        HttpManager.getInstance().getClient().request("https://m.oilmall.example/activity/getAllActivity.dos", params, new RequestCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.e("进行中的活动" + response);
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
                // The page number returned by the server overwrites pageOn, so the local value
                // follows the server's page.
                Activity activity = JsonUtil.parse(response, Activity.class);
                Activity.PageBean pageBean = activity.getPage();
                List<Activity.PageBean.RowsBean> rows = pageBean.getRows();
                pageOn = pageBean.getPageOn();
                total = pageBean.getTotal();
                totalPage = pageBean.getTotalPage();
                if (pageOn == 1) {
                    LogUtil.e("下拉刷新");
                }
                // activityRows is cleared on every success, so it only ever holds the rows of the
                // latest page.
                activityRows.clear();

                // A page shorter than the 10 requested is the last one, so i() is called on
                // refreshLayout; a full page of 10 adds the rows and increments pageOn, for
                // example from 1 to 2, and the refresh listener sets it back to 1 before its next
                // call.
                if (rows.size() < 10) {
                    if (rows.size() > 0) {
                        activityRows.addAll(rows);
                    }

                    LogUtil.e(rows.size() + "加载完" + activityRows.size());
                    // When the view is already unbound the callback stops here, before the adapter
                    // step below.
                    if (refreshLayout == null) return;
                    refreshLayout.i();//刚好没有更多数据
                } else {
                    activityRows.addAll(rows);//可能是10条，就再请求一次，要是没数据也就算了
                    pageOn++;
                }
                if (!ListUtil.isEmpty(rows)) {
                    investAdapter = new InvestOffYouhyAdapter(rows, getActivity());
                    investAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {
                LogUtil.e("LF--->HomeFragment--->homeinfo：" + response);
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }

            }

            @Override
            public void onError(IOException e) {
                LogUtil.e("LF--->HomeFragment--->homeinfo：" + e.toString());
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
            }
        });
    }

    /**
     * Requests page 1 with 4 rows of shop goods. A successful response clears shopGoods before the
     * good array is checked, then adds the parsed goods, notifies the grid and calls h() on
     * refreshLayout.
     */
    private void loadShopGoods() {
        HttpManager.builder().url("https://m.oilmall.example/shop/index.dos")
                .addParam("uid", prefs.getString("uid", ""))
                .addParam("page", "1")
                .addParam("rows", "4")
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2").build().execute(new HttpCallback() {

            @Override
            public void onResponse(String response) {
                LogUtil.e("小莫商城--->" + response);
                hideLoading();
                if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }

                JSONObject json = JSON.parseObject(response);
                if (json.getBooleanValue("success")) {
                    // Cleared on any successful response; when the good array is missing the list
                    // stays empty and the adapter is not notified.
                    shopGoods.clear();
                    JSONObject content = json.getJSONObject("map");
                    if (content.getJSONArray("good") != null) {
                        JSONArray goodsJsonArray = content.getJSONArray("good");
                        List<GoodsList> goods = JSON.parseArray(goodsJsonArray.toJSONString(), GoodsList.class);
                        LogUtil.e(pageOn + "小莫商城--->" + goods.size() + "/" + goodsItems.size());
                        shopGoods.addAll(goods);
                        goodsAdapter.notifyDataSetChanged();
                        if (refreshLayout == null) return;
                        refreshLayout.h();
                    }
                } else {
                    if ("9999".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else if ("9998".equals(json.getString("errorCode"))) {
                        ToastMaker.showShortToast("系统异常");
                    } else {
                        ToastMaker.showShortToast("系统异常");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                hideLoading();
                ToastMaker.showShortToast("请检查网络");
                if (refreshLayout == null) return;
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    refreshLayout.g();
                }
            }
        });
    }

    /**
     * Page number sent by loadActivities; it starts at 1, is set back to 1 by each refresh, and is
     * overwritten by the page returned in each response.
     */
    private int pageOn = 1;

    private List<GoodsList> goodsItems = new ArrayList<>();

    /**
     * 商城商品
     */
    private List<GoodsList> shopGoods = new ArrayList<>();
    private HomeShopYouhyAdapter shopAdapter;


    /**
     * Unbinding sets the bound view fields to null; network callbacks that arrive after this must
     * not touch views without the null checks they make.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /////////////////////////////////////////////省份定位的接口////////////////////////////////////////////////////////////////////////////
    Handler cityHandler = new Handler() {
        // Message what 0 carries the province name from LocationReceiver. It is handled on the
        // Looper of the thread that built this Handler with the fragment, where it sets city and
        // requests that city's oil prices.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                city = msg.obj.toString();
                loadOilPrices();
            }
        }
    };

    //动态申请需要的权限
    private void checkLocationPermission() {
        //百度定位sdk定位要素权限
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        //检查是否获取该权限
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // hasPermissions is true only when all four are granted; otherwise the request goes
            // out with code 100, and its answer reaches onRequestPermissionsResult, which starts
            // location on a grant.
            startLocation();
        } else {
            //第二个参数是被拒绝后再次申请该权限的解释
            //第三个参数是请求码
            //第四个参数是要申请的权限
            EasyPermissions.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许",
                    100, perms);
        }
    }


    /**
     * 接收权限开启的返回
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the raw result to EasyPermissions, which calls back here: a grant restarts
        // location, and a denial does nothing, so city stays at its default until a location fix
        // sets it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                startLocation();
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

            }

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

            }
        });
    }


    /**
     * 加载油价
     */
    private void loadOilPrices() {
        // Sends the current city. On success the four prices are added in the order 92, 95, 98 and
        // 0, the same order as defaultOilNames; each double becomes text with + "", so 7.35
        // becomes "7.35".
        HttpManager.builder().url("http://m.oilmall.example/member/getOilCity.dos")
                .addParam("city", city)
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2").build().execute(new HttpCallback() {

            @Override
            public void onResponse(String response) {
                hideLoading();
                LogUtil.e("今日油价==" + response);
                FragOilPriceInfoBean json = JsonUtil.parse(response, FragOilPriceInfoBean.class);
                if (json.isSuccess()) {
                    FragOilPriceInfoBean.MapBean.OilCtyBean oilCty = json.getMap().getOilCty();
                    double s92 = oilCty.getH92();
                    double s95 = oilCty.getH95();
                    double s98 = oilCty.getH98();
                    // Prices go into the marquee in this order, so the two lists line up by
                    // position, with 92# paired with the first price.
                    double s0 = oilCty.getH0();
                    List<String> prices = new ArrayList<>();
                    prices.add(s92 + "");
                    prices.add(s95 + "");
                    prices.add(s98 + "");
                    prices.add(s0 + "");
                    if (!ListUtil.isEmpty(prices)) {
                        updateOilPrices(prices);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                // Unlike the other error paths, this calls g() on refreshLayout without checking
                // its state first.
                hideLoading();
                if (refreshLayout == null) return;
                refreshLayout.g();
            }
        });
    }

    /**
     * The city used when no location has been resolved; it is replaced by the province from
     * LocationReceiver or by the result of initCityByLocation.
     */
    private String city = "北京";//定位不到时默认为北京

    /**
     * Rebuilt by each startLocation call, and stopped by LocationReceiver after the first fix that
     * carries a province.
     */
    public LocationClient locationClient = null;

    /**
     * A single listener instance, registered again on every new client that startLocation builds.
     */
    public BDLocationListener locationListener = new LocationReceiver();

    /**
     * 配置定位SDK参数
     */
    private void startLocation() {
        //定位初始化
        if (locationClient != null) locationClient.stop(); // one client at a time
        // Uses the application context, so the client is not tied to the host activity; any
        // earlier client has already been stopped above, so only one runs at a time.
        locationClient = new LocationClient(getActivity().getApplicationContext());
        //注册定位监听
        locationClient.registerLocationListener(locationListener);
        //配置定位SDK参数
        LocationClientOption option = new LocationClientOption();
        // Asks for bd09ll coordinates with address, location description and POI list, in high
        // accuracy mode with GPS on.
        option.setCoorType("bd09ll");               // 设置坐标类型
        option.setIsNeedAddress(true);              // 设置是返回地址
        option.setIsNeedLocationDescribe(true);     // 设置是返回位置语义化信息
        option.setIsNeedLocationPoiList(true);      // 设置是否需要POI结果
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置高精度模式
        option.setOpenGps(true);                    // 使用GPS
        // A 5000 ms span keeps fixes coming every five seconds until the client is stopped, so a
        // fix without a province is simply followed by another.
        option.setScanSpan(5000);                   // 设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        locationClient.setLocOption(option);        // 设置locationClientOption
        locationClient.start();                     // 开始定位SDK
    }


    /**
     * Turns a Baidu fix into a province name. It first builds a debug log text, and once the fix
     * has a province it stops the client, strips 省 and 市, and posts the result to cityHandler.
     */
    public class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Coordinates are stored on every fix, even one that later returns early for lack of a
            // province.
            longitude = bdLocation.getLongitude();
            latitude = bdLocation.getLatitude();
            // The text built below is only logged; the location type branches add detail to it and
            // change nothing else.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(bdLocation.getTime());
            sb.append("\nerror code : ");
            sb.append(bdLocation.getLocType());
            sb.append("\nlatitude : ");
            sb.append(bdLocation.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(bdLocation.getLongitude());
            sb.append("\nradius : ");
            sb.append(bdLocation.getRadius());
            // Each location type only adds its own description lines; types not listed here add
            // nothing beyond the common fields.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(bdLocation.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(bdLocation.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(bdLocation.getAltitude());
                sb.append("\ndirection : ");
                sb.append(bdLocation.getDirection());
                sb.append("\naddr : ");
                sb.append(bdLocation.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(bdLocation.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(bdLocation.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(bdLocation.getLocationDescribe());// 位置语义化信息
            List<Poi> list = bdLocation.getPoiList();// POI数据
            LogUtil.e("定位的====" + bdLocation.getCity());

            // The POI list can be null, so it is added to the log only when present.
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            // Returning before stop() keeps the client running, so the next fix tries again.
            if (bdLocation.getProvince() == null) return; // no fix yet: the client tries again
            //定位后停止
            locationClient.stop();
            //截取省份
            String province = bdLocation.getProvince().replace("省", "").replace("市", "");

            //开启线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The province is handed to cityHandler as msg.obj with what 0, the only value
                    // handleMessage acts on; for example 浙江省 arrives as 浙江 and 北京市 as 北京.
                    Message msg = cityHandler.obtainMessage();
                    msg.what = 0;
                    msg.obj = province;
                    cityHandler.sendMessage(msg);
                }
            }).start();
            LogUtil.e("定位的" + province);
            LogUtil.e("BaiduLocationApiDem" + sb.toString());
        }
    }

    /**
     * 定位到当地省份
     */
    private void initCityByLocation() {
        //创建定位管家--系统提供的类
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Only enabled providers are listed. GPS is preferred, then network; with neither, the
        // location settings screen opens and the method returns before city or prices change.
        List<String> list = locationManager.getProviders(true);
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        //判断是否匹配上GPS
        if (list.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            //无法开启，将跳转到手机设置界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            return;
        }

        //没有定位权限时使用默认省份
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without fine or coarse location permission the city falls back to 浙江.
            city = "浙江";
        } else {
            //通过系统的位置管家去寻找最近的位置
            lastLocation = locationManager.getLastKnownLocation(provider);
            LogUtil.e("1");
            //判断是否拿到位置
            if (lastLocation != null) {
                //得到了纬度
                latitude = lastLocation.getLatitude();
                //得到了经度
                longitude = lastLocation.getLongitude();

                List<Address> addresses = null;
                //进行反地址编码
                Geocoder geocoder = new Geocoder(getActivity());
                // An IOException from the geocoder is printed and leaves addresses null, so no
                // address line is taken.
                try {
                    // Asks for at most one result for the last known coordinates.
                    addresses = geocoder.getFromLocation(latitude, longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (addresses != null && addresses.size() > 0) {
                    // The loop keeps the first line of the last address in the list; with
                    // maxResults 1 that is the only one.
                    for (int i = 0; i < addresses.size(); i++) {
                        Address address = addresses.get(i);
                        this.address = address.getAddressLine(0);
                    }
                }

                String result = "维度：" + lastLocation.getLatitude() + "经度：" + lastLocation.getLongitude();

                LogUtil.e("andly==" + result + "----" + this.address.substring(0, 2));
                // The city is the first two characters of the address line, so "浙江省杭州市..." gives
                // "浙江"; an empty line falls back to 浙江.
                if (!TextUtils.isEmpty(this.address)) {
                    city = this.address.substring(0, 2);
                } else {
                    city = "浙江";
                }
                LogUtil.e("1");
            }
        }
        LogUtil.e("城市" + city);
        // Shows the city in brackets, for example "[浙江]", before requesting its prices;
        // showOilMarquee later sets the same view to the name without brackets.
        tvCityName.setText("[" + city + "]");
        loadOilPrices();

    }

    /**
     * 设置油价数据
     *
     * @param prices
     */

    public void updateOilPrices(List<String> prices) {
        // Replaces the stored prices as a whole, so the marquee never mixes prices from two
        // responses.
        oilPrices.clear();
        oilPrices.addAll(prices);
        showOilMarquee(oilPrices);
    }

    /**
     * Fixed fuel labels in the same order loadOilPrices adds prices: 92, 95, 98, then diesel 0.
     */
    private List<String> defaultOilNames() {
        return Arrays.asList("92#汽油", "95#汽油", "98#汽油", "0#柴油");
    }

    /**
     * Pairs the fixed fuel names with the given prices in an OilPriceMarqueeAdapter, sets it on
     * marqueeView1 and shows city without brackets; any exception is printed and swallowed, so a
     * failure leaves the marquee as it was.
     */
    private void showOilMarquee(ArrayList<String> prices) {
        try {
            oilNames = new ArrayList<>();
            oilNames = defaultOilNames();

            if (prices == null) {
                return;
            }
            if (oilNames == null) {
                return;
            }
            // context is null once the fragment is detached, so a late price response stops here.
            if (context == null) {
                return;
            }
            OilPriceMarqueeAdapter oilPriceMarqueeAdapter = new OilPriceMarqueeAdapter(oilNames, prices, context);

            if (oilPriceMarqueeAdapter == null) {
                return;
            }
            marqueeView1.setAdapter(oilPriceMarqueeAdapter);
            tvCityName.setText(city);

            oilNames = new ArrayList<>();
            oilNames = defaultOilNames();

            // Only a non-empty price list reaches the second setAdapter; an empty one keeps the
            // adapter already set above.
            if (prices == null || prices.size() <= 0) {
                return;
            }

            marqueeView1.setAdapter(new OilPriceMarqueeAdapter(oilNames, prices, context));
            tvCityName.setText(city);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ///////////////////////////////////////////地理位置接口///////////////////////////////////////////////////////////////////////////////

    /**
     * 第一次打开提示
     */
    public void showProtocolDialog() {

        // Shows the user and privacy agreement prompt. Cancel finishes the host activity, tapping
        // the content opens ProtocolActivity, and confirm stores isFristOpen so the prompt does
        // not appear again.
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sure_red, null);
        // Taps outside do not close the dialog, but setCancelable(true) below lets the back key
        // dismiss it without storing the flag, so it shows again on the next start.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        // The window spans the full width, wraps its content in height and sits centred
        // vertically.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        TextView tvTile = (TextView) contentView.findViewById(R.id.tv_title);
        TextView content = (TextView) contentView.findViewById(R.id.tv_content);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cacel);
        final TextView tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvTile.setText("阅读并同意");
        content.setText("《用户协议》及《隐私协议》");
        tvCancel.setText("取消");
        tvSure.setText("确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining the agreement finishes the whole host activity, not just the dialog.
                getActivity().finish();
            }
        });
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement text on top and leaves the dialog up, so the user returns to
                // it to decide.
                startActivity(new Intent(context, ProtocolActivity.class));
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("isFristOpen", true);
                // commit writes synchronously and returns whether it succeeded; that result is not
                // checked, and only this confirm path ever sets the flag to true.
                editor.commit();
            }
        });
    }

}
