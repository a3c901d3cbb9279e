/*
 * Checks NewMallHomeActivity as reached from the home tab's tv_mall_more button. open launches
 * MainActivity, clicks the button, checks the intent it started and builds the mall screen from
 * that intent, so the screen gets the extras the home tab sets. load also waits for the goods list
 * and the banner adapter, at the sizes the shipped data gives. The tests cover the layout, taps on
 * categories, goods and banners, the back image, and the toasts shown on errors.
 */
package com.telletra.oilv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jude.rollviewpager.RollPagerView;
import com.telletra.oilv1.ui.activity.MallClassifyActivity;
import com.telletra.oilv1.ui.activity.MallDetailsActivity;
import com.telletra.oilv1.ui.activity.NewMallHomeActivity;
import com.telletra.oilv1.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The mall screen (NewMallHomeActivity), opened from the home tab's 商城更多. */
public class MallScreenTest extends AppTest {

    /**
     * Set by open and replaced on every call. It is the instance built from the home tab's intent,
     * and all lookups use it.
     */
    NewMallHomeActivity mall;

    /** Opens the mall screen through the home tab's button. */
    NewMallHomeActivity open() {
        launch();
        click(main.get().findViewById(R.id.tv_mall_more));
        Intent intent = opens(NewMallHomeActivity.class, started(main.get()));
        // The activity kept and queried is the one built on this line, so its requests are the
        // ones load waits for.
        mall = Robolectric.buildActivity(NewMallHomeActivity.class, intent).setup().get();
        return mall;
    }

    /** Opens the mall screen and waits for its lists. */
    NewMallHomeActivity load() {
        open();
        // Ten goods and a banner adapter mean the screen has loaded. Served data with fewer goods
        // would make load time out.
        await(() -> ((RecyclerView) mall.findViewById(R.id.lv_home_good)).getAdapter().getItemCount() == 10
                && ((RollPagerView) mall.findViewById(R.id.rpv_banner)).getViewPager().getAdapter() != null);
        return mall;
    }

    @Test
    public void showsCategoriesGoodsAndRollingBanners() {
        load();
        assertEquals("商城", ((TextView) mall.findViewById(R.id.title_centertextview)).getText().toString());
        assertEquals(View.GONE, mall.findViewById(R.id.title_rightimageview).getVisibility());
        RecyclerView categories = mall.findViewById(R.id.rv_homepageradapter_artist);
        assertEquals(6, categories.getAdapter().getItemCount());
        // The categories are laid out four per row and the goods two per row.
        assertEquals(4, ((GridLayoutManager) categories.getLayoutManager()).getSpanCount());
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) mall.findViewById(R.id.lv_home_good)).getLayoutManager()).getSpanCount());
        RollPagerView banner = mall.findViewById(R.id.rpv_banner);
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        // Just over five seconds of looper time must move the banner on its own, from page 0 to
        // page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(1, banner.getViewPager().getCurrentItem());
    }

    @Test
    public void aCategoryTapOpensItsClassify() {
        load();
        // Item 2, the third category, is 数码家电, and its cid is 3.
        click(item(mall.findViewById(R.id.rv_homepageradapter_artist), 2));
        Intent intent = opens(MallClassifyActivity.class, started(mall));
        assertEquals("数码家电", intent.getStringExtra("name"));
        assertEquals(3, intent.getIntExtra("cid", 0));
    }

    @Test
    public void aGoodTapOpensItsDetails() {
        load();
        click(item(mall.findViewById(R.id.lv_home_good), 1));
        assertEquals(2, opens(MallDetailsActivity.class, started(mall)).getIntExtra("pid", 0));
    }

    @Test
    public void bannerTapsOpenRegistrationGoodsOrWebPages() throws Exception {
        // The banner added here has an empty location and becomes page 3; tapping it must start
        // nothing. Page 1 must open MallDetailsActivity with pid 7 taken from its id= even though
        // query text follows it. Page 2, which has "id" but no "id=", must open a web page titled
        // with its title and without HTM.
        serve(data -> data.getJSONArray("mallBanners").add(new JSONObject().fluentPut("title", "空").fluentPut("location", "")));
        load(); // the data's banner 1 has query text after its id=, banner 2 an "id" but no "id="
        RollPagerView banner = mall.findViewById(R.id.rpv_banner);
        banner.getViewPager().setCurrentItem(0, false);
        tap(banner);
        Intent register = opens(WebViewActivity.class, started(mall));
        assertEquals("http://m.oilmall.example/register?from=banner&app=true", register.getStringExtra("URL"));
        assertEquals("立即注册", register.getStringExtra("HTM"));
        banner.getViewPager().setCurrentItem(1, false);
        tap(banner);
        assertEquals(7, opens(MallDetailsActivity.class, started(mall)).getIntExtra("pid", 0));
        banner.getViewPager().setCurrentItem(2, false);
        tap(banner);
        Intent web = opens(WebViewActivity.class, started(mall));
        assertEquals("夏季车品专题", web.getStringExtra("TITLE"));
        assertNull(web.getStringExtra("HTM"));
        banner.getViewPager().setCurrentItem(3, false);
        tap(banner);
        assertNull(started(mall));
    }

    @Test
    public void theBackImageClosesTheScreen() {
        load();
        // The left title image must finish the mall activity.
        click(mall.findViewById(R.id.title_leftimageview));
        assertTrue(mall.isFinishing());
    }

    @Test
    public void errorsToastAndEndLoading() throws Exception {
        // Each half waits for the toast and the closed dialog in a single await, because the
        // dialog may close before or after the toast appears. The dialog that is latest right
        // after open is the one that must close.
        serve(data -> data.remove("goods"));
        open();
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> "系统异常".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());

        server.setDown(true);
        open();
        Dialog again = ShadowDialog.getLatestDialog();
        await(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()) && !again.isShowing());
    }
}
