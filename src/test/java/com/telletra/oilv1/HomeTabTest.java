/*
 * Checks the home tab inside MainActivity against the StubServer. Covered are the first-open
 * agreement dialog, banner taps, the notice and price marquees, the hot and package lists, the
 * entry buttons with and without a stored login, pull to refresh, location fixes, and error
 * handling. Most tests call load, which launches and then awaits the goods list and the banner
 * pager at the sizes the shipped data gives. Tests that need other data call serve or
 * server.setDown first. Location fixes are set through LocationClient.setFix, and AppTest clears
 * them before each test.
 */
package com.telletra.oilv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.jude.rollviewpager.RollPagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.activity.MainActivity;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The home tab (FragHome) as MainActivity shows it, against the stub server. */
public class HomeTabTest extends AppTest {

    /** A view of the home tab. */
    <T extends View> T view(int id) {
        // The home tab is taken to be fragment 0 of MainActivity's fragment manager. If the order
        // of fragments changed, every lookup here would search a different fragment.
        return main.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(id);
    }

    /** The first-open agreement dialog. */
    static Dialog agreement() {
        // Searches every dialog shown since the last ShadowDialog.reset and picks the one with a
        // tv_sure view, which skips other dialogs such as a loading dialog. Returns null when no
        // such dialog has been shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_sure) != null).findFirst().orElse(null);
    }

    /** The 立即注册 label laid over the img_new_regist image. */
    View registerLabel() {
        // The label is found by its position, as child 1 of the image's parent, so this depends on
        // the layout keeping that order.
        return ((ViewGroup) view(R.id.img_new_regist).getParent()).getChildAt(1);
    }

    /** Waits for the home lists to arrive. */
    MainActivity load() {
        MainActivity activity = launch();
        // Four goods and three banner pages are the sizes in the shipped data. Served data that
        // changes either one would make load time out, which is why such tests call launch or wait
        // for their own condition.
        await(() -> ((RecyclerView) view(R.id.lv_home_good)).getAdapter().getItemCount() == 4
                && ((RollPagerView) view(R.id.rpv_banner)).getViewPager().getAdapter().getCount() == 3);
        return activity;
    }

    @Test
    public void firstOpenAsksForTheAgreementUntilAccepted() {
        // startServer stores true. Storing false makes launch show the agreement, and after
        // tv_sure is clicked the second launch shows none, so acceptance is remembered.
        prefs("isFristOpen", false);
        launch();
        Dialog dialog = agreement();
        assertEquals("阅读并同意", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the content opens ProtocolActivity. The same dialog is then accepted through
        // tv_sure.
        click(dialog.findViewById(R.id.tv_content));
        opens(ProtocolActivity.class, started(main.get()));
        click(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        // Clears the record of shown dialogs, so agreement() can only find a dialog from the
        // second launch.
        ShadowDialog.reset();
        launch();
        assertNull(agreement());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        prefs("isFristOpen", false);
        launch();
        // The cancel id is spelled tv_cacel in the layout. Clicking it must finish MainActivity.
        click(agreement().findViewById(R.id.tv_cacel));
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void bannerTapsOpenTheWebPageExceptAnEmptyLocation() {
        load();
        RollPagerView banner = view(R.id.rpv_banner);
        // Passing false switches page without animation, so the tap lands on page 0 straight away.
        // Page 0 carries the HTM extra 立即注册, page 1 has an empty location and must start nothing,
        // and page 2 opens its page without HTM.
        banner.getViewPager().setCurrentItem(0, false);
        tap(banner);
        Intent register = opens(WebViewActivity.class, started(main.get()));
        assertEquals("http://m.oilmall.example/register?from=home&app=true", register.getStringExtra("URL"));
        assertEquals("注册送礼 新人专享", register.getStringExtra("TITLE"));
        assertEquals("立即注册", register.getStringExtra("HTM"));
        assertEquals("banner", register.getStringExtra("BANNER"));
        banner.getViewPager().setCurrentItem(1, false);
        tap(banner);
        assertNull(started(main.get()));
        banner.getViewPager().setCurrentItem(2, false);
        tap(banner);
        Intent other = opens(WebViewActivity.class, started(main.get()));
        assertEquals("http://m.oilmall.example/activity?id=2&app=true", other.getStringExtra("URL"));
        assertNull(other.getStringExtra("HTM"));
    }

    @Test
    public void urgentNoticesScrollOneLinePerTitle() {
        load();
        ViewGroup marquee = view(R.id.marqueeView);
        await(() -> marquee.getChildCount() == 3);
        assertEquals("端午节加油卡充值到账时间说明", ((TextView) marquee.getChildAt(1)).getText().toString());
    }

    @Test
    public void weekHotImagesOpenTheirCategoriesOnceLoaded() {
        // With hotList down, the week images have no items, so a click only toasts 数据加载中... and
        // starts nothing. Once the path is restored and the tab loaded again, each image opens
        // MallClassifyActivity with the name and cid of the hot item at the same index.
        server.setDown("/shop/hotList.dos", true);
        load();
        click(view(R.id.iv_week_one));
        assertEquals("数据加载中...", ShadowToast.getTextOfLatestToast());
        assertNull(started(main.get()));
        server.setDown("/shop/hotList.dos", false);
        load();
        int[] ids = {R.id.iv_week_one, R.id.iv_week_two, R.id.iv_week_three, R.id.iv_week_four};
        String[] names = {"中石化加油卡100元", "蓝牙耳机", "坚果礼盒", "车用香薰"};
        int[] cids = {12, 6, 10, 9};
        // load waits only for goods and banners, so settle lets the hot list answer arrive before
        // the clicks.
        settle();
        for (int i = 0; i < 4; i++) {
            click(view(ids[i]));
            Intent intent = opens(MallClassifyActivity.class, started(main.get()));
            assertEquals(names[i], intent.getStringExtra("name"));
            assertEquals(cids[i], intent.getIntExtra("cid", 0));
        }
    }

    @Test
    public void atMostFivePackagesShowAndATapOpensThePackages() {
        load();
        RecyclerView packages = view(R.id.rv_package);
        // Five is the most the package list shows. Item 4, the last one shown, opens AtyOilSlow
        // with type "1".
        await(() -> packages.getAdapter().getItemCount() == 5);
        click(item(packages, 4));
        assertEquals("1", opens(AtyOilSlow.class, started(main.get())).getStringExtra("type"));
    }

    @Test
    public void aGoodTapOpensItsDetails() {
        server.setDown("http", true); // the requests that send the uid go over https
        load();
        click(item(view(R.id.lv_home_good), 1));
        // Item 1 is the second good, and its pid is 2.
        assertEquals(2, opens(MallDetailsActivity.class, started(main.get())).getIntExtra("pid", 0));
    }

    @Test
    public void theLocatedProvinceGetsItsOilPrices() {
        // setFix sets the fix that LocationClient will report, here a GPS fix in 浙江省. The tab must
        // show the province as 浙江 and list four prices for it: the first is 92# petrol and the
        // last, index 3, is 0# diesel.
        LocationClient.setFix("浙江省", "杭州市", 30.27, 120.15, BDLocation.TypeGpsLocation);
        load();
        ViewGroup prices = view(R.id.marqueeView1);
        await(() -> prices.getChildCount() == 4);
        assertEquals("92#汽油  7.45", ((TextView) prices.getChildAt(0)).getText().toString());
        assertEquals("0#柴油  7.11", ((TextView) prices.getChildAt(3)).getText().toString());
        assertEquals("浙江", ((TextView) view(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void aFailedFixIsTriedAgainByOneClientOnly() {
        shadowOf(LocalApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The first fix is a network failure. The permissions granted above let location run, and
        // each round advances five seconds of looper time so a retry can fire. Only the first good
        // fix, 浙江省, may reach the city label.
        LocationClient.setFix(null, null, 0, 0, BDLocation.TypeNetWorkException);
        load();
        for (String province : new String[] {"浙江省", "北京市"}) { // the located client stops: no later fix counts
            LocationClient.setFix(province, province, 30, 120, BDLocation.TypeGpsLocation);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            settle();
        }
        assertEquals("浙江", ((TextView) view(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void fewerThanTenActivitiesEndLoadingWithNoMoreData() throws Exception {
        load();
        settle();
        // The full shipped list of activities leaves noMoreData unset. Serving only the first
        // three must end loading with noMoreData set, since fewer than ten activities are left.
        assertFalse(((SmartRefreshLayout) view(R.id.refreshLayout)).isNoMoreData());
        serve(data -> data.put("activities", data.getJSONArray("activities").subList(0, 3)));
        load();
        await(() -> ((SmartRefreshLayout) view(R.id.refreshLayout)).isNoMoreData());
    }

    @Test
    public void entriesAskForALoginWithoutAStoredPhone() {
        load();
        // A support fragment's startActivityForResult puts its own index above the low 16 bits of
        // the request code. Masking with 0xffff recovers the fragment's code, which is 1 for each
        // of these entries.
        for (int id : new int[] {R.id.iv_taocan, R.id.iv_zc, R.id.iv_yklq, R.id.iv_phone, R.id.iv_home_safe}) {
            click(view(id));
            ShadowActivity.IntentForResult login = shadowOf(main.get()).getNextStartedActivityForResult();
            opens(LoginActivity.class, login.intent);
            assertEquals(1, login.requestCode & 0xffff);
        }
        // These two entries start LoginActivity with a plain start, not for a result.
        for (int id : new int[] {R.id.iv_new, R.id.img_regist}) {
            click(view(id));
            opens(LoginActivity.class, started(main.get()));
        }
    }

    @Test
    public void entriesOpenTheirScreensWithAStoredPhone() {
        // login stores the uid and phone before launch, so every entry opens its own screen
        // instead of the login.
        login();
        load();
        click(view(R.id.iv_taocan));
        assertEquals("1", opens(AtyOilSlow.class, started(main.get())).getStringExtra("type"));
        click(view(R.id.iv_zc));
        assertEquals(1000, opens(OilCardImmediateActivity.class, started(main.get())).getIntExtra("money", 0));
        click(view(R.id.iv_yklq));
        assertEquals(1000, opens(OilCardBuyActivity.class, started(main.get())).getIntExtra("money", 0));
        click(view(R.id.iv_new));
        assertEquals("邀请好友", opens(WebViewActivity.class, started(main.get())).getStringExtra("TITLE"));
        click(view(R.id.iv_phone));
        opens(PhoneRechargeActivity.class, started(main.get()));
        click(view(R.id.iv_home_safe));
        opens(MeWelfareYouyhActivity.class, started(main.get()));
        click(view(R.id.img_regist));
        assertEquals("注册有礼", opens(WebViewActivity.class, started(main.get())).getStringExtra("TITLE"));
        // Once a login is stored, the register image is gone and its label no longer shows.
        assertEquals(View.GONE, view(R.id.img_new_regist).getVisibility());
        assertFalse(registerLabel().isShown());
    }

    @Test
    public void serviceRegisterAndMallNeedNoLogin() {
        load();
        click(view(R.id.iv_oil_pay));
        opens(CustomerServiceYouyhActivity.class, started(main.get()));
        // While logged out, the register image starts RegisterActivity for a result, with code 3
        // in the low 16 bits.
        click(view(R.id.img_new_regist));
        ShadowActivity.IntentForResult register = shadowOf(main.get()).getNextStartedActivityForResult();
        opens(RegisterActivity.class, register.intent);
        assertEquals(3, register.requestCode & 0xffff);
        click(view(R.id.tv_mall_more));
        opens(NewMallHomeActivity.class, started(main.get()));
    }

    @Test
    public void pullToRefreshReloadsAndEnds() throws Exception {
        load();
        // Serving after load changes only later requests. A pager that drops to one page therefore
        // shows that the pull reloaded the banners.
        serve(data -> data.put("homeBanners", data.getJSONArray("homeBanners").subList(0, 1)));
        SmartRefreshLayout refresh = view(R.id.refreshLayout);
        pull(refresh);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        RollPagerView banner = view(R.id.rpv_banner);
        await(() -> banner.getViewPager().getAdapter().getCount() == 1);
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aLoginResultHidesRegisterAndWelcomes() {
        load();
        // The click starts LoginActivity for a result. login() stores the member before RESULT_OK
        // is delivered, so the tab finds a login when it handles the result: it hides the register
        // image and label and toasts 登录成功.
        click(view(R.id.iv_taocan));
        assertTrue(registerLabel().isShown());
        ShadowActivity.IntentForResult login = shadowOf(main.get()).getNextStartedActivityForResult();
        login();
        shadowOf(main.get()).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, view(R.id.img_new_regist).getVisibility());
        assertFalse(registerLabel().isShown());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantingTheLocationPermissionsStartsLocation() {
        load();
        // launch already requested the location permissions. Granting them on the application's
        // shadow and passing a granted result for each to onRequestPermissionsResult must start
        // location, and the 北京市 fix then shows as 北京.
        ShadowActivity.PermissionsRequest request = shadowOf(main.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        LocationClient.setFix("北京市", "北京市", 39.9, 116.4, BDLocation.TypeNetWorkLocation);
        shadowOf(LocalApplication.getInstance()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        await(() -> "北京".equals(((TextView) view(R.id.tv_city_name)).getText().toString()));
    }

    @Test
    public void errorsToastAndEndLoadingAndRefresh() throws Exception {
        // Without homeBanners, the tab must toast 系统异常 and close the loading dialog that was
        // latest right after launch; a pull must still end. With the whole server down, the second
        // launch repeats this with 请检查网络.
        serve(data -> data.remove("homeBanners"));
        launch();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> "系统异常".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(loading.isShowing());
        SmartRefreshLayout refresh = view(R.id.refreshLayout);
        pull(refresh);
        await(() -> refresh.getState() == RefreshState.None);

        server.setDown(true);
        launch();
        await(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pull(view(R.id.refreshLayout));
        await(() -> ((SmartRefreshLayout) view(R.id.refreshLayout)).getState() == RefreshState.None);
        // home is the fragment of the second launch. It is left twice: first while the server is
        // down, then after the server is back up.
        Fragment home = main.get().getSupportFragmentManager().getFragments().get(0);
        leave(home); // failures to a view that is gone change nothing
        server.setDown(false);
        leave(home); // nor do answers
    }
}
