/*
 * A fragment screen that shows six shortcut buttons, a scrolling marquee of notice titles and a
 * list of news items. initViews switches off nested scrolling on the list and starts three
 * independent network requests, which can finish in any order. Their callbacks fill the marquee
 * and the list, hide the loading indicator and end a pull-to-refresh that is still running.
 * ButterKnife fills the view fields in onCreateView and clears them in onDestroyView, so the
 * callbacks null-check the views they touch. The application's shared preferences supply the
 * stored uid and phone values.
 */
package com.telletra.oilv1.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telletra.oilv1.R;
import com.telletra.oilv1.endpoints.http.HttpClient;
import com.telletra.oilv1.endpoints.http.callback.HttpCallback;
import com.telletra.oilv1.endpoints.ApiEndpoints;
import com.telletra.oilv1.endpoints.HttpManager;
import com.telletra.oilv1.endpoints.RequestCallback;
import com.telletra.oilv1.endpoints.RequestParams;
import com.telletra.oilv1.adapter.mall.MallFindRecycleYouhyAdapter2;
import com.telletra.oilv1.utils.LogUtil;
import com.telletra.oilv1.utils.PhoneUtil;
import com.telletra.oilv1.bean.AddYouhyBean;
import com.telletra.oilv1.bean.MediaBean;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.activity.LoginActivity;
import com.telletra.oilv1.ui.activity.NewMallHomeActivity;
import com.telletra.oilv1.ui.activity.WebViewActivity;
import com.telletra.oilv1.ui.activity.find.CarBreakActivity;
import com.telletra.oilv1.ui.activity.find.LocationOilActivity;
import com.telletra.oilv1.ui.activity.find.YouCenterAcitvity;
import com.telletra.oilv1.ui.view.MarqueeView;
import com.telletra.oilv1.ui.view.ToastMaker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FindFragment extends BaseFragment {

	/**
	 * Filled by the binding class; it becomes null again after onDestroyView, which is why
	 * callbacks check it before use.
	 */
	@BindView(R.id.rv_home)
	RecyclerView rvHome;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	/**
	 * Set in onCreateView and released in onDestroyView; it must be non-null by the time the view
	 * is destroyed.
	 */
	Unbinder unbinder;

	@BindView(R.id.fillStatusBarView)
	View fillStatusBarView;
	@BindView(R.id.ib_find_safe)
	ImageButton ibFindSafe;
	@BindView(R.id.iv_oil_pay)
	ImageButton iv_oil_pay;
	@BindView(R.id.iv_new)
	ImageButton iv_new;
	@BindView(R.id.ib_find_gasstation)
	ImageButton ibFindGasstation;
	@BindView(R.id.ib_find_peccancy)
	ImageButton ibFindPeccancy;
	@BindView(R.id.ib_find_mall)
	ImageButton ibFindMall;
	@BindView(R.id.marqueeView)
	MarqueeView marqueeView;

	/**
	 * Preferences held by the application, read here for the "uid" and "phone" keys; a missing key
	 * falls back to "".
	 */
	private SharedPreferences preferences = LocalApplication.sharedPreferences;

	/**
	 * Replaced by a new instance each time loadMessages gets a non-empty row list.
	 */
	private MallFindRecycleYouhyAdapter2 adapter;
	private static final String[] messageTypes = {"活动消息", "系统消息"};
	/**
	 * Overwritten by each successful urgent-notice response; its titles become the marquee lines.
	 */
	private List<AddYouhyBean> noticeList = new ArrayList<>();

	public static FindFragment create() {
		return new FindFragment();
	}
	/**
	 * Attaches an empty bundle, so getArguments returns a non-null Bundle with no keys.
	 */
	public static FindFragment createWithArgs() {
		Bundle bundle=new Bundle();
		FindFragment fragment = new FindFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	/**
	 * 根据一级ID实例化界面类
	 */
	public static FindFragment createWithPid(int pid) {
		// The pid value is stored in the arguments under the key "pid".
		Bundle bundle=new Bundle();
		FindFragment fragment = new FindFragment();
		bundle.putInt("pid",pid);
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	protected int getLayoutId() {
		return R.layout.fragment_find_1;
	}

	@Override
	protected void initViews() {
		// 保证 RecycleView 在 ScrollView 中的流畅性
		rvHome.setNestedScrollingEnabled(false);//这个是为了防止滑动不流畅
		rvHome.setHasFixedSize(false);
		rvHome.setFocusable(false);

		// Each loader reports back on its own; none waits for another.
		loadActivities();
		loadMessages(3);
		loadUrgentNotice();

		refreshLayout.a(0xfff4f4f4, 0xfff7741c);
		refreshLayout.r(true);
	}

	/**
	 * 获取油卡油品
	 */
	private List<String> getOilTypes() {
		// Arrays.asList returns a fixed-size list, so callers cannot add or remove grades.
		return Arrays.asList("92号汽油", "95号汽油", "98号汽油", "0号柴油");
	}

	@OnClick({R.id.ib_find_safe, R.id.iv_oil_pay, R.id.iv_new, R.id.ib_find_gasstation, R.id.ib_find_peccancy, R.id.ib_find_mall})
	public void onViewClicked(View view) {
		// Only the six ids listed in @OnClick are routed here by the binding class; any other id
		// falls to the empty default.
		switch (view.getId()) {
			case R.id.ib_find_safe:
				//跳转到安全保障
				context.startActivity(new Intent(context, WebViewActivity.class)
						.putExtra("URL", "http://m.fuelservice.example/activitycenter?upgrade=1&app=true")
						.putExtra("TITLE", "安全保障")
						.putExtra("BANNER", "banner"));
				break;
			case R.id.ib_find_gasstation:
				//附近加油
				context.startActivity(new Intent(context, LocationOilActivity.class));
				break;
			case R.id.ib_find_peccancy:
				//违章查询
				context.startActivity(new Intent(context, CarBreakActivity.class));
				break;
			case R.id.ib_find_mall:
				//商城
				context.startActivity(new Intent(context, NewMallHomeActivity.class));
				break;
			case R.id.iv_oil_pay:
				//油中心
				context.startActivity(new Intent(context, YouCenterAcitvity.class));
				break;
			case R.id.iv_new:
				// 跳转登录界面下
				if (PhoneUtil.isEmpty(preferences.getString("phone", ""))) {
					context.startActivity(new Intent(context, LoginActivity.class));
					// Returning here has the same effect as the break below, since nothing follows
					// the switch.
					return;
				} else {
					//跳转到新人福利
					context.startActivity(new Intent(context, WebViewActivity.class)
							.putExtra("URL", "http://m.fuelservice.example/oilCardWelfare?upgrade=1&app=true")
							.putExtra("TITLE", "新人福利")
							.putExtra("BANNER", "banner"));
				}
				break;
			default:
		}
	}

	/**
	 * 获取紧急公告
	 */
	private void loadUrgentNotice() {
		// Asks for at most three notices; limit, version and channel are sent as request
		// parameters.
		HttpManager.builder()
				.url("http://m.fuelservice.example/index/urgentNotice.dos")
				.addParam("limit", "3")
				.addParam("version", ApiEndpoints.version)
				.addParam("channel", "2")
				.build()
				.execute(new HttpCallback() {
					@Override
					public void onResponse(String response) {
						LogUtil.e("--->NOTICE " + response);

						JSONObject jsonObject = JSON.parseObject(response);
						// When success is false the callback does nothing further.
						if (jsonObject.getBooleanValue("success")) {//成功
							hideLoading();
							if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
								refreshLayout.g();
							}
							JSONObject mapObjet = jsonObject.getJSONObject("map");
							// An empty map ends handling here, after loading and refresh have
							// already been stopped.
							if (mapObjet.isEmpty()) {//空数据操作,页面pass掉
								return;
							}
							JSONArray noticeObject = mapObjet.getJSONArray("urgentNotice");
							if (noticeObject == null) {
								return;
							} else {
								// The notice array is serialised back to a string and re-parsed
								// into beans, replacing the previous list.
								noticeList = (List<AddYouhyBean>) JSON.parseArray(noticeObject.toJSONString(), AddYouhyBean.class);
								final List<String> info = new ArrayList<>();
								// Titles keep the server's order, so three notices give three
								// marquee lines in that order.
								for (int i = 0; i < noticeList.size(); i++) {
									info.add(noticeList.get(i).getTitle().toString());
								}

								// The response can arrive after the view is destroyed, when
								// unbinding has set marqueeView to null.
								if (marqueeView == null) return;
								marqueeView.startWithList(info);
								marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
									@Override
									public void onItemClick(int position, TextView textView) {
									}
								});
							}


						}
					}

					@Override
					public void onError(Call call, Exception e) {
						hideLoading();
						if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
							refreshLayout.g();
						}
					}
				});
	}

	/**
	 * 获取活动
	 */
	private void loadActivities() {
		// Parameters go into the map returned by getParams before the request is sent.
		RequestParams requestParams = new RequestParams();
		HashMap<String, Object> params = requestParams.getParams();
		params.put("uid", preferences.getString("uid", ""));
		params.put("type", "1");
		params.put("pageOn", "1");
		params.put("pageSize", "10");
		params.put("version", ApiEndpoints.version);
		params.put("channel", "2");

		// Success, failure and error all end a running refresh; the response body is not read
		// here.
		HttpManager.getInstance().getClient().request("https://m.fuelservice.example/activity/getAllActivity.dos", requestParams, new RequestCallback() {
			@Override
			public void onSuccess(String call) {
				if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
					refreshLayout.g();
				}
			}

			@Override
			public void onFailure(int errorCode, String strMsg) {
				LogUtil.e("LF--->HomeFragment--->homeinfo：" + strMsg);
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

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * @param messageType 1 为消息中心，2、3、4 为不同栏目的新闻资讯
	 */
	private void loadMessages(int messageType) {
		// These defaults are used for type 1 and for any type outside 1 to 4; type 1 keeps proId 1
		// and only changes the URL.
		int proId = 1;
		String url = "https://m.fuelservice.example/index/urgentNotice.dos";

		// Example: initViews passes 3, which picks the news list URL with proId 22; 2 gives 14 and
		// 4 gives 18.
		switch (messageType) {
			case 1:
				url = "https://m.fuelservice.example/messageCenter/getMessage.dos";

				break;
			case 3:
				url = "https://m.fuelservice.example/aboutus/newsInformationList.dos";
				proId = 22;

				break;
			case 2:
				url = "https://m.fuelservice.example/aboutus/newsInformationList.dos";
				proId = 14;
				break;

			case 4:
				url = "https://m.fuelservice.example/aboutus/newsInformationList.dos";
				proId = 18;

				break;

			default:

				break;


		}

		// Unlike loadActivities, every value here goes in a request header; proId is turned into
		// text by concatenation, so 22 becomes "22".
		HttpManager.builder()
				.url(url)
				.addHeader("uid", preferences.getString("uid", ""))
				.addHeader("proId", proId + "")
				.addHeader("pageOn", "1")
				.addHeader("pageSize", "10")
				.addHeader("version", ApiEndpoints.version)
				.addHeader("channel", "2")
				.build()
				.execute(new HttpCallback() {
					@Override
					public void onResponse(String response) {
						LogUtil.e("--->消息：" + response);
						hideLoading();
						JSONObject jsonObject = JSON.parseObject(response);
						if (jsonObject.getBooleanValue("success")) {//成功
							JSONObject mapObjet = jsonObject.getJSONObject("map");
							// Reads map.page.rows; the page object is expected to be present in a
							// successful body.
							JSONArray rowArray = mapObjet.getJSONObject("page").getJSONArray("rows");
							JSONObject contentObject = mapObjet.getJSONObject("page");

							// An empty row list leaves the current adapter and list unchanged.
							if (rowArray.size() > 0) {
								JSON.parseObject(rowArray.get(0).toString()).getString("title");
								List<MediaBean> mediaBeanList = JSON.parseArray(rowArray.toJSONString(), MediaBean.class);

								// The view may already be unbound when the response arrives.
								if (rvHome == null) return;
								// A fresh adapter and layout manager are attached on each
								// response; the layout manager uses the application context.
								adapter = new MallFindRecycleYouhyAdapter2(getActivity());
								adapter.setData(mediaBeanList, false);
								rvHome.setAdapter(adapter);
								LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LocalApplication.getContext());
								rvHome.setLayoutManager(linearLayoutManager);
							}
						}
						else {
							// Every error code, 9999, 9998 or any other, shows the same toast.
							if ("9999".equals(jsonObject.getString("errorCode"))) {
								ToastMaker.showShortToast("系统异常");
							}
							else if ("9998".equals(jsonObject.getString("errorCode"))) {
								ToastMaker.showShortToast("系统异常");
							}
							else {
								ToastMaker.showShortToast("系统异常");
							}

						}
					}

					@Override
					public void onError(Call call, Exception e) {
						// A transport failure hides loading and asks the user to check the
						// network.
						hideLoading();
						ToastMaker.showShortToast("请检查网络");
					}
				});
	}



	/**
	 * Builds two NewsFragment instances, for arguments 2 and 1, in that order.
	 */
	private ArrayList<BaseFragment> createNewsFragments() {
		ArrayList<BaseFragment> news = new ArrayList<>();
		news.add(NewsFragment.newInstance(2));
		news.add(NewsFragment.newInstance(1));
		return news;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binding runs on the view the base class returns, so the @BindView fields are set before
		// initViews can use them.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
}
