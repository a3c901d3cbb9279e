/*
 * Checks the me tab inside MainActivity, logged out and after AppTest's login. Covered are the
 * texts it shows, the screens and request codes its entries start, pull to refresh, results
 * delivered from started screens, and the handling of failed or unknown members. Entries are
 * checked through clickEntry, which keeps only the low 16 bits of a request code, and entry, which
 * turns the 0xffff left by a plain start back into -1. Served data and failed paths are set before
 * open, which relaunches the app each time.
 */
package com.telletra.oilv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.activity.LoginActivity;
import com.telletra.oilv1.ui.activity.NewsActivity;
import com.telletra.oilv1.ui.activity.WebViewActivity;
import com.telletra.oilv1.ui.activity.me.AddOilCardYouyhActivity;
import com.telletra.oilv1.ui.activity.me.CallCenterYouyhActivity;
import com.telletra.oilv1.ui.activity.me.CustomerServiceYouyhActivity;
import com.telletra.oilv1.ui.activity.me.MallOrderYouyhActivity;
import com.telletra.oilv1.ui.activity.me.MeAboutYouyhActivity;
import com.telletra.oilv1.ui.activity.me.MeWelfareYouyhActivity;
import com.telletra.oilv1.ui.activity.me.OilCardOrderActivity;
import com.telletra.oilv1.ui.activity.me.OilCardYouyhActivity;
import com.telletra.oilv1.ui.activity.me.OrderActivity;
import com.telletra.oilv1.ui.activity.me.SettingActivity;
import com.telletra.oilv1.ui.fragment.PersonYouhyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The me tab (PersonYouhyFragment) as MainActivity shows it, against the stub server. */
public class MeTabTest extends AppTest {

    /**
     * The nine entries that, while logged out, each open LoginActivity with request code 10111.
     */
    static final int[] GATED = {R.id.img_add_oilcard, R.id.img_message, R.id.ll_oilcard, R.id.ll_coupons, R.id.ll_setting,
            R.id.tv_getoilcard_order, R.id.tv_oilcard_order, R.id.tv_mall_order, R.id.tv_phone_recharge};

    PersonYouhyFragment me;

    /** The text of a view of the me tab. */
    String text(int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    /** Launches the app and switches to the me tab. */
    void open() {
        launch();
        me = tab(R.id.rb_me, PersonYouhyFragment.class);
    }

    /** Clicks an entry and returns what it started, with the fragment's own request code. */
    ShadowActivity.IntentForResult clickEntry(int id) {
        click(me.getView().findViewById(id));
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        // A support fragment puts its index above the low 16 bits, so masking keeps the fragment's
        // own code. For a plain start the record holds -1, which masking turns into 0xffff. This
        // changes the returned record in place.
        started.requestCode &= 0xffff;
        return started;
    }

    /** Asserts what an entry opens: the activity, its request code (-1: none) and an int extra. */
    void entry(int id, Class<? extends Activity> activity, int requestCode, String extra, int value) {
        ShadowActivity.IntentForResult started = clickEntry(id);
        opens(activity, started.intent);
        // For example, a plain start records -1, which masks to 65535 and maps back to -1 here. A
        // fragment request for 10611 stays 10611 after masking.
        assertEquals(requestCode, started.requestCode == 0xffff ? -1 : started.requestCode);
        if (extra != null) {
            assertEquals(value, started.intent.getIntExtra(extra, 0));
        }
    }

    @Test
    public void loggedOutEveryGatedEntryAsksForALogin() {
        open();
        // Logged out, the tab shows 登录/注册 and zero for both counts.
        assertEquals("登录/注册", text(R.id.tv_phone));
        assertEquals("0", text(R.id.tv_oil_card_num));
        assertEquals("0", text(R.id.tv_coupons_num));
        for (int id : GATED) {
            entry(id, LoginActivity.class, 10111, null, 0);
        }
    }

    @Test
    public void loggedInShowsTheMembersNameCardsAndCoupons() throws Exception {
        login();
        server.setDown("http", true); // the requests that send the uid go over https
        open();
        // The shipped member is 张三, with two cards and two coupons. The same answer must also
        // store the service number under the telPhone preference.
        await(() -> "张三".equals(text(R.id.tv_phone)) && "2".equals(text(R.id.tv_oil_card_num)) && "2".equals(text(R.id.tv_coupons_num)));
        assertEquals("400-000-0000", LocalApplication.sharedPreferences.getString("telPhone", ""));
        // When realName is empty, the tab must show the stored phone instead.
        serve(data -> data.getJSONObject("members").getJSONObject(UID).put("realName", ""));
        open();
        await(() -> "13800000000".equals(text(R.id.tv_phone)));
        leave(me); // answers to a view that is gone change nothing
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        login();
        open();
        // Adding an oil card passes the uid and uses request code 10611, the same code as
        // ll_oilcard. The order entries differ only by their type extra: OrderActivity takes type
        // 1 for oil card orders and type 2 for phone recharge.
        ShadowActivity.IntentForResult add = clickEntry(R.id.img_add_oilcard);
        opens(AddOilCardYouyhActivity.class, add.intent);
        assertEquals(UID, add.intent.getStringExtra("uid"));
        assertEquals(10611, add.requestCode);
        entry(R.id.img_message, NewsActivity.class, -1, null, 0);
        entry(R.id.ll_oilcard, OilCardYouyhActivity.class, 10611, null, 0);
        entry(R.id.ll_coupons, MeWelfareYouyhActivity.class, 10612, "flag", 3);
        entry(R.id.ll_setting, SettingActivity.class, 10111, null, 0);
        entry(R.id.tv_getoilcard_order, OilCardOrderActivity.class, -1, "type", 3);
        entry(R.id.tv_oilcard_order, OrderActivity.class, -1, "type", 1);
        entry(R.id.tv_mall_order, MallOrderYouyhActivity.class, -1, "type", 2);
        entry(R.id.tv_phone_recharge, OrderActivity.class, -1, "type", 2);
    }

    @Test
    public void serviceEntriesNeedNoLogin() {
        open();
        entry(R.id.tv_call_phone, CustomerServiceYouyhActivity.class, -1, null, 0);
        entry(R.id.tv_question, CallCenterYouyhActivity.class, -1, null, 0);
        // About opens WebViewActivity titled 关于我们, with noWebChrome set to "aboutMe".
        Intent about = clickEntry(R.id.tv_about).intent;
        opens(WebViewActivity.class, about);
        assertEquals("关于我们", about.getStringExtra("TITLE"));
        assertEquals("aboutMe", about.getStringExtra("noWebChrome"));
        entry(R.id.tv_setting, MeAboutYouyhActivity.class, -1, null, 0);
    }

    @Test
    public void pullToRefreshReloadsOrAsksForALogin() throws Exception {
        login();
        open();
        await(() -> "张三".equals(text(R.id.tv_phone)));
        // Both changes take effect only on the next requests. The refresh must show the new name
        // and 0 cards, and only then end.
        serve(data -> {
            data.getJSONObject("members").getJSONObject(UID).put("realName", "李四");
            data.getJSONObject("fuelCards").getJSONArray(UID).clear();
        });
        SmartRefreshLayout refresh = me.getView().findViewById(R.id.refreshLayout);
        pull(refresh);
        await(() -> "李四".equals(text(R.id.tv_phone)) && "0".equals(text(R.id.tv_oil_card_num)) && refresh.getState() == RefreshState.None);
        Intent settings = clickEntry(R.id.ll_setting).intent;
        // After uid is cleared, RESULT_OK from settings must reset the coupon count to 0. A pull
        // made while logged out then starts LoginActivity, which is recorded on the application's
        // shadow rather than the activity's.
        prefs("uid", ""); // a logout in the settings
        shadowOf(main.get()).receiveResult(settings, Activity.RESULT_OK, null);
        assertEquals("0", text(R.id.tv_coupons_num));
        pull(refresh);
        opens(LoginActivity.class, shadowOf(LocalApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void aRegisterResultShowsThePopupThenTheLogin() throws Exception {
        open();
        Intent login = clickEntry(R.id.ll_setting).intent;
        // A result code of 3 for the settings request must show the popup and dim the window to
        // 0.4. Tapping iv_regist must close the popup and restore 1. Logged out, the name stays
        // 登录/注册; once logged in, the same result reloads the tab and shows 李四.
        shadowOf(main.get()).receiveResult(login, 3, null);
        PopupWindow popup = shadowOf(LocalApplication.getInstance()).getLatestPopupWindow();
        assertEquals(0.4f, main.get().getWindow().getAttributes().alpha, 0.001f);
        click(popup.getContentView().findViewById(R.id.iv_regist));
        assertFalse(popup.isShowing());
        assertEquals(1f, main.get().getWindow().getAttributes().alpha, 0.001f);
        assertEquals("登录/注册", text(R.id.tv_phone));
        login();
        serve(data -> data.getJSONObject("members").getJSONObject(UID).put("realName", "李四"));
        shadowOf(main.get()).receiveResult(clickEntry(R.id.ll_setting).intent, 3, null);
        await(() -> "李四".equals(text(R.id.tv_phone)));
    }

    @Test
    public void anUnknownMemberIsToldTheLoginExpired() {
        // Uid 99999 has no member in the data. The tab must toast 系统异常 and show an alert saying
        // the login has expired, and the alert's positive button must open LoginActivity.
        prefs("uid", "99999");
        open();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowToast.showedToast("系统异常"));
        assertEquals("登录已过期，请重新登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        opens(LoginActivity.class, started(main.get()));
    }

    @Test
    public void otherFailuresToast() throws Exception {
        login();
        // showedToast looks at every toast shown so far, so both messages can be awaited together
        // whatever order they come in. Then info.dos failing must toast 请检查网络, and the whole
        // server is down when the tab is left.
        serve(data -> {
            data.remove("members");
            data.remove("fuelCards");
        });
        open();
        await(() -> ShadowToast.showedToast("服务器异常") && ShadowToast.showedToast("系统异常"));
        server.setDown("/accountIndex/info.dos", true);
        open();
        await(() -> ShadowToast.showedToast("请检查网络"));
        server.setDown(true);
        leave(me); // failures to a view that is gone change nothing
    }
}
