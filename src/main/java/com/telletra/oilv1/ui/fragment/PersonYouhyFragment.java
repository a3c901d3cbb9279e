/*
 * Builds the "me" page: a login prompt or the user's name, counts of fuel cards and coupons, and
 * entry points to other screens. Whether the user is logged in is decided each time by the "uid"
 * string in shared preferences, where empty means logged out. When it is set, initViews,
 * pull-to-refresh and onActivityResult call loadUserInfo and loadOilCards, which also starts
 * loadCoupons; each posts to the server and writes its result into bound views from its callback.
 * ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, so several
 * callbacks check the view fields for null before touching them.
 */
package com.telletra.oilv1.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telletra.oilv1.R;
import com.telletra.oilv1.adapter.RollViewPersonAdapter;
import com.telletra.oilv1.utils.LogUtil;
import com.telletra.oilv1.utils.LoginExpireDialog;
import com.telletra.oilv1.bean.CouponsYouhyBean;
import com.telletra.oilv1.bean.FriendBean;
import com.telletra.oilv1.bean.OilCardBean;
import com.telletra.oilv1.endpoints.ApiEndpoints;
import com.telletra.oilv1.endpoints.http.HttpClient;
import com.telletra.oilv1.endpoints.http.callback.HttpCallback;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.activity.LoginActivity;
import com.telletra.oilv1.ui.activity.MainActivity;
import com.telletra.oilv1.ui.activity.NewsActivity;
import com.telletra.oilv1.ui.activity.WebViewActivity;
import com.telletra.oilv1.ui.activity.me.AddOilCardYouyhActivity;
import com.telletra.oilv1.ui.activity.me.CallCenterYouyhActivity;
import com.telletra.oilv1.ui.activity.me.CashInYouyhActivity;
import com.telletra.oilv1.ui.activity.me.CashOutYouyhActivity;
import com.telletra.oilv1.ui.activity.me.CustomerServiceYouyhActivity;
import com.telletra.oilv1.ui.activity.me.MallOrderYouyhActivity;
import com.telletra.oilv1.ui.activity.me.MeAboutYouyhActivity;
import com.telletra.oilv1.ui.activity.me.MeWelfareYouyhActivity;
import com.telletra.oilv1.ui.activity.me.OilCardOrderActivity;
import com.telletra.oilv1.ui.activity.me.OilCardYouyhActivity;
import com.telletra.oilv1.ui.activity.me.OrderActivity;
import com.telletra.oilv1.ui.activity.me.RealNameYouyhActivity;
import com.telletra.oilv1.ui.activity.me.SettingActivity;
import com.telletra.oilv1.ui.view.ToastMaker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.g.d_2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import com.telletra.oilv1.endpoints.HttpManager;
import okhttp3.Call;

/**
 * 我的首页
 */
public class PersonYouhyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * SettingActivity is also started with REQUEST_LOGIN, so returning from settings gets the same
     * uid recheck as returning from login.
     */
    private static final int REQUEST_LOGIN = 10111;
    private static final int REQUEST_OIL_CARD = 10611;
    /**
     * Used only by checkRealVerify when it opens the cash-in or cash-out screen.
     */
    private static final int REQUEST_CASH_VERIFY = 10911;
    /**
     * Lets onActivityResult skip its second refresh block when the coupon list screen returns.
     */
    private static final int REQUEST_WELFARE = 10612;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.ll_is_login)
    LinearLayout llIsLogin;
    @BindView(R.id.ll_oilcard)
    LinearLayout llOilcard;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_oilcard_order)
    LinearLayout tvOilcardOrder;
    @BindView(R.id.tv_call_phone)
    LinearLayout tvCallPhone;
    @BindView(R.id.tv_question)
    LinearLayout tvQuestion;
    @BindView(R.id.tv_about)
    LinearLayout tvAbout;
    @BindView(R.id.tv_setting)
    LinearLayout tvSetting;
    @BindView(R.id.tv_oil_card_num)
    TextView tvOilCardNum;
    @BindView(R.id.tv_coupons_num)
    TextView tvCouponsNum;
    @BindView(R.id.img_add_oilcard)
    ImageView imgAddOilcard;
    @BindView(R.id.tv_mall_order)
    LinearLayout tvMallOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Captured when the fragment object is constructed; every method reads "uid" from it on each
     * call, so a login or logout done elsewhere is seen on the next read.
     */
    private SharedPreferences prefs = LocalApplication.sharedPreferences;
    private List<FriendBean> friendList = new ArrayList<>();
    private RollViewPersonAdapter rollAdapter;
    private List<OilCardBean> oilCardList = new ArrayList<>();
    /**
     * Set in onCreateView and released in onDestroyView; it must not be used before the view is
     * created.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        // The layout whose views the @BindView fields above refer to.
        return R.layout.fragment_person;
    }

    @Override
    protected void initViews() {
        // Logged out: placeholder text and zero counts are shown and no request is sent.
        if (TextUtils.isEmpty(prefs.getString("uid", ""))) {
            //提示登录
            tvPhone.setText("登录/注册");
            tvCouponsNum.setText("0");
            tvOilCardNum.setText("0");
        } else {
            // loadOilCards also starts the coupon request, so this branch fills all three labels.
            loadOilCards();
            loadUserInfo();
            saveTelPhone();
        }

        imgMessage.setOnClickListener(this);
        llOilcard.setOnClickListener(this);
        saveTelPhone();
        refreshLayout.a(0xFFF4F4F4, 0xFFF7741C);
        // Pull-to-refresh reruns the logged-in loads without checking uid first; each load method
        // checks uid itself and skips the network when it is empty.
        refreshLayout.a(new d_2() {
            @Override
            public void a_(@NonNull i layout) {
                loadUserInfo();
                loadOilCards();
                saveTelPhone();
                layout.u(false);
            }
        });
    }

    @Override
    public int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent, and the method then returns -1, so callers must treat a negative
        // value as unknown.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;
    }

    @Override
    @OnClick({R.id.ll_setting, R.id.img_add_oilcard, R.id.img_message, R.id.tv_setting,
            R.id.tv_oilcard_order, R.id.tv_getoilcard_order, R.id.tv_about, R.id.ll_coupons,
            R.id.tv_question, R.id.tv_phone_recharge, R.id.ll_oilcard, R.id.tv_mall_order, R.id.tv_call_phone})
    public void onClick(View view) {
        // Read on every click rather than cached, so a login that finished since the last tap is
        // honoured.
        String uid = prefs.getString("uid", "");
        // Most branches send a logged-out user to LoginActivity with REQUEST_LOGIN; customer
        // service, help, the about page and tv_setting open without any uid check.
        switch (view.getId()) {
            case R.id.img_add_oilcard://没有登录就登录
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    // The uid is passed explicitly as an extra to the add-card screen.
                    startActivityForResult(new Intent(context, AddOilCardYouyhActivity.class).putExtra("uid", uid), REQUEST_OIL_CARD);
                }
                break;
            case R.id.img_message:
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    startActivity(new Intent(context, NewsActivity.class));
                }
                break;
            case R.id.ll_oilcard:
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    //我的油卡
                    startActivityForResult(new Intent(context, OilCardYouyhActivity.class), REQUEST_OIL_CARD);
                }
                break;
            case R.id.ll_coupons:
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    //我的优惠券
                    startActivityForResult(new Intent(context, MeWelfareYouyhActivity.class).putExtra("flag", 3), REQUEST_WELFARE);
                }
                break;
            case R.id.ll_setting:
                if (TextUtils.isEmpty(uid)) {
                    // Records an analytics event only for logged-out taps on the settings entry.
                    MobclickAgent.onEvent(context, "1000036");
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    // Started with REQUEST_LOGIN, so a logout done in settings leaves uid empty
                    // and onActivityResult then resets the labels to the login prompt.
                    startActivityForResult(new Intent(context, SettingActivity.class), REQUEST_LOGIN);
                }
                break;
            case R.id.tv_getoilcard_order:
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    // The order screens are told apart by the integer "type" extra: 3 here, 1 for
                    // fuel card orders, and OrderActivity with 2 for phone recharge.
                    startActivity(new Intent(context, OilCardOrderActivity.class).putExtra("type", 3));
                }
                break;
            case R.id.tv_oilcard_order:
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    startActivity(new Intent(context, OrderActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.tv_mall_order:
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    startActivity(new Intent(context, MallOrderYouyhActivity.class).putExtra("type", 2));
                }
                break;
            case R.id.tv_phone_recharge:
                if (TextUtils.isEmpty(uid)) {
                    startActivityForResult(new Intent(context, LoginActivity.class), REQUEST_LOGIN);
                } else {
                    startActivity(new Intent(context, OrderActivity.class).putExtra("type", 2));
                }
                break;
            case R.id.tv_call_phone:
                startActivity(new Intent(context, CustomerServiceYouyhActivity.class));
                break;
            case R.id.tv_question:
                startActivity(new Intent(context, CallCenterYouyhActivity.class));
                break;
            case R.id.tv_about: //关于我们
                // The web screen receives its page address, title and a "noWebChrome" marker as
                // string extras.
                startActivity(new Intent(context, WebViewActivity.class).putExtra("URL", "http://m.fuelshop.example/companyIntroduction?app=true")
                        .putExtra("TITLE", "关于我们").putExtra("noWebChrome", "aboutMe"));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(context, MeAboutYouyhActivity.class));
                break;
            default:
                break;
        }
    }

    private void loadUserInfo() {
        // With no uid nothing is requested: the refresh state is checked, the application's
        // not-logged-in handler runs, and the method returns.
        String uid = prefs.getString("uid", "");
        if (TextUtils.isEmpty(uid)) {
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.g();
            }
            LogUtil.i("--->登录弹框 isExit：" + MainActivity.isExit);
            if (TextUtils.isEmpty(uid)) {
                LocalApplication.getInstance().handleNotLoggedIn();
                MainActivity.isExit.booleanValue();
            }
            return;
        }
        // Every request in this class sends uid, ApiEndpoints.version and channel "2"; the coupon
        // request adds status and type filters.
        HttpManager.builder()
                .url("https://m.fuelshop.example/accountIndex/info.dos")
                .addParam("uid", uid)
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2")
                .build()
                .execute(new HttpCallback() {
                    @Override
                    public void onResponse(String body) {
                        LogUtil.e("我的里面的信息--->new_person_frag_Info " + body);
                        // The response can arrive after onDestroyView has unbound the views, so
                        // refreshLayout is checked for null first.
                        if (refreshLayout != null) {
                            if (refreshLayout.getState() == RefreshState.Refreshing) {
                                refreshLayout.g();
                            }
                        }
                        JSONObject json = JSON.parseObject(body);
                        // Only a true "success" field leads to reading "map"; otherwise
                        // "errorCode" picks between the login-expired dialog and a generic toast.
                        if (json.getBooleanValue("success")) {
                            JSONObject map = json.getJSONObject("map");
                            map.getIntValue("realVerify");
                            map.getString("sex");
                            map.getString("unTiedCardTitle");
                            String realName = map.getString("realName");
                            String mobilePhone = map.getString("mobilePhone");
                            // Returns early if the view has been unbound, so the label is never
                            // written after the view is gone.
                            if (tvPhone == null) return;
                            // The label prefers the real name and falls back to the phone number,
                            // e.g. realName "" with a mobilePhone value shows that phone number.
                            if (TextUtils.isEmpty(realName)) {
                                tvPhone.setText(mobilePhone);
                            } else {
                                tvPhone.setText(realName);
                            }
                            prefs.getString("avatar_url", "");
                            map.getDoubleValue("free");
                            map.getDoubleValue("wprincipal");
                            map.getDoubleValue("winterest");
                            map.getDoubleValue("myPoints");
                            map.getDoubleValue("availableExperience");
                            map.getIntValue("unUseFavourable");
                            map.getIntValue("tender");
                            map.getIntValue("tenderFinished");
                        } else {
                            String errorCode = json.getString("errorCode");
                            // Only error code "9998" opens LoginExpireDialog; every other failure
                            // code shows the server-error toast.
                            if ("9998".equals(errorCode)) {
                                LoginExpireDialog loginExpireDialog = new LoginExpireDialog(context);
                                loginExpireDialog.show();
                            } else {
                                ToastMaker.showShortToast("服务器异常");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception ex) {
                        // On a network failure the refresh layout is finished unconditionally,
                        // without the Refreshing-state check the success path uses.
                        if (refreshLayout == null) return;
                        refreshLayout.g();
                        ToastMaker.showShortToast("请检查网络");
                    }
                });
    }

    //查询我的油卡
    private void loadOilCards() {
        // Logged out: the refresh state is checked and the card list cleared; neither cards nor
        // coupons are requested.
        if (TextUtils.isEmpty(prefs.getString("uid", ""))) {
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.g();
            }
            oilCardList.clear();
        } else {
            // The coupon request is sent before the card request and the two run independently;
            // each updates its own label, so their order of arrival does not matter.
            loadCoupons();   //加载优惠券
            HttpManager.builder().url("https://m.fuelshop.example/member/myFuelCard.dos")
                    .addParam("uid", prefs.getString("uid", ""))
                    .addParam("version", ApiEndpoints.version)
                    .addParam("channel", "2")
                    .build().execute(new HttpCallback() {
                @Override
                public void onResponse(String body) {
                    LogUtil.e("--->我的油卡：" + body);
                    // Ends any loading indicator started through the base fragment's showLoading
                    // before the response is handled.
                    hideLoading();
                    if (refreshLayout != null) {
                        if (refreshLayout.getState() == RefreshState.Refreshing) {
                            refreshLayout.g();
                        }
                    }
                    JSONObject json = JSON.parseObject(body);
                    if (json.getBooleanValue("success")) {
                        JSONObject map = json.getJSONObject("map");
                        // "myFuelCardList" is re-serialized and parsed into OilCardBean objects;
                        // only the list size is shown, e.g. three entries set the label to "3".
                        List<OilCardBean> arrayCard = JSON.parseArray(map.getJSONArray("myFuelCardList").toJSONString(), OilCardBean.class);
                        LogUtil.e("我的油卡" + arrayCard.size());
                        if (tvOilCardNum == null) return;
                        if (arrayCard.size() > 0) {
                            tvOilCardNum.setText("" + arrayCard.size());
                        } else {
                            oilCardList.clear();
                            tvOilCardNum.setText("0");
                        }
                    } else {
                        // Every error code, including "9998", produces the same toast here, unlike
                        // loadUserInfo and loadCoupons, which open the login-expired dialog for
                        // "9998".
                        String errorCode = json.getString("errorCode");
                        if ("9999".equals(errorCode)) {
                            ToastMaker.showShortToast("系统异常");
                        } else if ("9998".equals(errorCode)) {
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
                    // The toast is shown before the null check, so it appears even when the view
                    // is already destroyed.
                    if (refreshLayout == null) return;
                    if (refreshLayout.getState() == RefreshState.Refreshing) {
                        refreshLayout.g();
                    }
                }
            });
        }
    }

    private void loadCoupons() {
        HttpManager.builder().url("https://m.fuelshop.example/activity/index.dos")
                .addParam("uid", prefs.getString("uid", ""))
                .addParam("status", "0")
                .addParam("type", "0")
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2")
                .build().execute(new HttpCallback() {
            @Override
            public void onResponse(String body) {
                JSONObject json = JSON.parseObject(body);
                if (json.getBooleanValue("success")) {
                    JSONObject map = json.getJSONObject("map");
                    // The count shown is the size of "list" in the response filtered by status "0"
                    // and type "0"; an empty list shows "0".
                    List<CouponsYouhyBean> couponsList = JSON.parseArray(map.getJSONArray("list").toJSONString(), CouponsYouhyBean.class);
                    LogUtil.e("优惠券=====" + couponsList.size());
                    // Returns without touching the label if the view was unbound while the request
                    // was in flight.
                    if (tvCouponsNum == null) return;
                    if (couponsList.size() > 0) {
                        tvCouponsNum.setText("" + couponsList.size());
                    } else {
                        tvCouponsNum.setText("0");
                    }

                } else {
                    String errorCode = json.getString("errorCode");
                    if ("9998".equals(errorCode)) {
                        // The dialog is built with getActivity(), which is null once the fragment
                        // is detached.
                        LoginExpireDialog loginExpireDialog = new LoginExpireDialog(getActivity());
                        loginExpireDialog.show();
                    } else {
                        ToastMaker.showShortToast("服务器异常");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                ToastMaker.showShortToast("请检查网络");
            }
        });
    }

    /**
     * type 1 is cash-in and 2 is cash-out; any other value still runs the request and stores
     * tpwdFlag but opens no cash screen.
     */
    private void checkRealVerify(final int type) {
        // The loading indicator shown here is hidden in both onResponse and onError, so each
        // outcome ends it.
        showLoading("加载中...", true, "");
        HttpManager.builder().url("https://m.fuelshop.example/memberSetting/index.dos")
                .addParam("uid", prefs.getString("uid", ""))
                .addParam("version", ApiEndpoints.version)
                .addParam("channel", "2")
                .build().execute(new HttpCallback() {
            @Override
            public void onResponse(String body) {
                hideLoading();
                JSONObject json = JSON.parseObject(body);
                if (json.getBooleanValue("success")) {
                    JSONObject map = json.getJSONObject("map");
                    String realVerify = map.getString("realVerify");
                    String tpwdFlag = map.getString("tpwdFlag");
                    // tpwdFlag is stored with commit, which writes synchronously, before any
                    // screen is opened, so that screen can read the server's value from prefs.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("tpwdFlag", tpwdFlag);
                    editor.commit();
                    // Only the exact string "1" counts as verified; null or any other value sends
                    // the user to real-name verification after logging an analytics event chosen
                    // by type.
                    if ("1".equals(realVerify)) {
                        if (type == 1) {
                            MobclickAgent.onEvent(context, "1000042");
                            PersonYouhyFragment.this.startActivityForResult(new Intent(context, CashInYouyhActivity.class), REQUEST_CASH_VERIFY);
                        } else if (type == 2) {
                            PersonYouhyFragment.this.startActivityForResult(new Intent(context, CashOutYouyhActivity.class), REQUEST_CASH_VERIFY);
                        }
                    } else {
                        //没有通过，去实名认证页面
                        if (type == 1) {//充值
                            MobclickAgent.onEvent(context, "1000039");
                        } else if (type == 2) {  //提现
                            MobclickAgent.onEvent(context, "1000040");
                        }
                        PersonYouhyFragment.this.startActivity(new Intent(context, RealNameYouyhActivity.class));
                    }
                } else {
                    String errorCode = json.getString("errorCode");
                    if ("9999".equals(errorCode)) {
                        ToastMaker.showShortToast("系统错误");
                    } else if ("9998".equals(errorCode)) {
                        LoginExpireDialog loginExpireDialog = new LoginExpireDialog(context);
                        loginExpireDialog.show();
                    } else {
                        ToastMaker.showShortToast("系统错误");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception ex) {
                hideLoading();
                ToastMaker.showShortToast("请检查网络");
            }
        });
    }

    private void saveTelPhone() {
        // Writes a fixed hotline string under "telPhone" with a synchronous commit; calling it
        // repeatedly rewrites the same value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("telPhone", "400-000-0000");
        editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e(requestCode + "登录成功onActivityResult" + resultCode);
        // resultCode 3 from the login screen is the only case that opens the registration-success
        // popup; RESULT_OK only logs.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            LogUtil.e("登录成功");
        } else if (requestCode == REQUEST_LOGIN && resultCode == 3) {
            showRegisterSuccessPopup();
        }
        // The uid is read again after any returning screen, so a login shows real data and a
        // logout restores the placeholders.
        if (TextUtils.isEmpty(prefs.getString("uid", ""))) {
            //提示登录
            tvPhone.setText("登录/注册");
            tvCouponsNum.setText("0");
            tvOilCardNum.setText("0");
        } else {
            loadUserInfo();
        }
        // For every request code except REQUEST_WELFARE the user info is requested again and the
        // hotline rewritten, whether or not uid is set.
        if (requestCode != REQUEST_WELFARE) {
            loadUserInfo();
            saveTelPhone();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TextUtils.isEmpty(prefs.getString("uid", ""));
        // Reports the page resume to the analytics library.
        MobclickAgent.onResume(context);
    }

    public static PersonYouhyFragment newInstance() {
        return new PersonYouhyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and binding must come after it so the @BindView
        // targets exist.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound fields, which is why the network callbacks compare
        // them with null.
        unbinder.unbind();
    }

    public void showRegisterSuccessPopup() {
        // The popup fills the screen, is focusable, and has its content inflated without a parent.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_person_register_success, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable is set so that outside touches can dismiss the popup
        // and nothing draws behind its content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false does not consume the touch, so it is still delivered to the
                // popup's child views.
                return false;
            }
        });
        // The activity window is dimmed to 40% opacity while the popup is up; the dismiss listener
        // restores full opacity however the popup is closed.
        setWindowAlpha(0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        ImageView iv_regist_close = (ImageView) contentView.findViewById(R.id.iv_regist);
        iv_regist_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shown centred with no offset; the close icon and outside touches both dismiss it and so
        // both run the alpha reset.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole host activity window, so the fragment must be attached
        // for getActivity() to return a window.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = alpha;
        window.setAttributes(attributes);
    }
}
