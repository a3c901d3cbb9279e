/*
 * Checks the find tab inside MainActivity against the StubServer. Each test reaches the tab
 * through open, which relaunches the app with AppTest's launch and switches tabs with tab, and
 * reads views from the fragment's current view. A test changes what the server returns with serve,
 * or makes chosen paths fail with server.setDown, before opening the tab; AppTest's tearDown
 * restores both afterwards. Asynchronous results are waited for with await when there is a
 * condition to reach, and with settle when in-flight answers only need to finish.
 */
package com.telletra.oilv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telletra.oilv1.ui.activity.LoginActivity;
import com.telletra.oilv1.ui.activity.NewMallHomeActivity;
import com.telletra.oilv1.ui.activity.WebViewActivity;
import com.telletra.oilv1.ui.activity.find.CarBreakActivity;
import com.telletra.oilv1.ui.activity.find.LocationOilActivity;
import com.telletra.oilv1.ui.activity.find.YouCenterAcitvity;
import com.telletra.oilv1.ui.fragment.FindFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The find tab (FindFragment) as MainActivity shows it, against the stub server. */
public class FindTabTest extends AppTest {

    /**
     * Set by open and replaced on every call, so after a second open it holds the fragment of the
     * newest launch.
     */
    FindFragment find;

    /** A view of the find tab. */
    <T extends View> T view(int id) {
        // Looks in the fragment's current view, so after recreateView the ids resolve to the new
        // views. The generic return type lets callers assign the result to any View subtype
        // without a cast, and a wrong type fails with ClassCastException at that assignment.
        return find.getView().findViewById(id);
    }

    /** Launches the app and switches to the find tab. */
    void open() {
        launch();
        // tab clicks the rb_find button and returns the first FindFragment in MainActivity's
        // fragment manager.
        find = tab(R.id.rb_find, FindFragment.class);
    }

    @Test
    public void urgentNoticesScrollTheFirstThree() {
        open();
        ViewGroup marquee = view(R.id.marqueeView);
        // The marquee fills asynchronously. Three children means the first three notices are in
        // place, and index 2 is the third of them.
        await(() -> marquee.getChildCount() == 3);
        assertEquals("关于防范电信诈骗的重要提醒", ((TextView) marquee.getChildAt(2)).getText().toString());
        leave(find); // answers to a view that is gone change nothing
    }

    @Test
    public void newsOfColumn22ShowItsTitlesAndNoRowsShowNothing() throws Exception {
        server.setDown("http", true); // the requests that send the uid go over https
        open();
        RecyclerView news = view(R.id.rv_home);
        await(() -> news.getAdapter() != null);
        // The shipped data holds four rows for column 22. item lays the list out first, because a
        // list that has not been laid out has no view holder at position 1.
        assertEquals(4, news.getAdapter().getItemCount());
        assertEquals("夏季用车省油小技巧", ((TextView) item(news, 1).findViewById(R.id.tv_news_title)).getText().toString());
        // An empty column 22 must leave the list without an adapter. The second open uses settle
        // rather than await because nothing is expected to change.
        serve(data -> data.getJSONObject("news").getJSONArray("22").clear());
        open();
        settle();
        // The view is read again because find now refers to the fragment of the second launch.
        assertNull(((RecyclerView) view(R.id.rv_home)).getAdapter());
    }

    /** Starts a refresh while the tab loads again, and waits for the activities' answer to end it. */
    void refreshEndsOnTheActivitiesAnswer() {
        // recreateView runs the tab's setup again, so its requests go out once more, and pull
        // starts a refresh while their answers are still pending.
        recreateView(find);
        SmartRefreshLayout refresh = view(R.id.refreshLayout);
        pull(refresh);
        assertEquals(RefreshState.Refreshing, refresh.getState());
        // Only the activities answer is expected to bring the state back to None; otherwise await
        // fails after 10 s.
        await(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void theActivitiesAnswerEndsTheRefreshOnSuccessFailureAndError() throws Exception {
        // The three passes cover, in this order, an answer without urgentNotices, an answer whose
        // activities value is a string instead of a list, and a request to the activities path
        // that fails.
        serve(data -> data.remove("urgentNotices"));
        open();
        refreshEndsOnTheActivitiesAnswer();
        serve(data -> data.put("activities", "broken"));
        refreshEndsOnTheActivitiesAnswer();
        server.setDown("/activity/getAllActivity.dos", true);
        refreshEndsOnTheActivitiesAnswer();
        // Lets the last pass's remaining answers land before the pulls below, so none of them ends
        // those refreshes.
        settle();
        SmartRefreshLayout refresh = view(R.id.refreshLayout);
        for (int i = 0; i < 2; i++) { // with no listener, a pull on the loaded tab ends by itself
            pull(refresh);
            assertEquals(RefreshState.Refreshing, refresh.getState());
            // idleFor moves the main looper's clock forward by three seconds without waiting in
            // real time. The pull must have ended on its own by then, and the loop checks that a
            // second pull does the same.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(RefreshState.None, refresh.getState());
            assertEquals(View.GONE, refresh.getChildAt(0).getVisibility());
        }
    }

    @Test
    public void buttonsOpenTheirScreens() {
        open();
        click(view(R.id.ib_find_safe));
        // started returns null when nothing was started, and opens would then fail on
        // getComponent. When something was started, opens checks the activity class, starts it and
        // returns the intent so its extras can be read.
        Intent safe = opens(WebViewActivity.class, started(main.get()));
        assertEquals("安全保障", safe.getStringExtra("TITLE"));
        assertEquals("http://m.fuelservice.example/activitycenter?upgrade=1&app=true", safe.getStringExtra("URL"));
        assertEquals("banner", safe.getStringExtra("BANNER"));
        click(view(R.id.ib_find_gasstation));
        opens(LocationOilActivity.class, started(main.get()));
        click(view(R.id.ib_find_peccancy));
        opens(CarBreakActivity.class, started(main.get()));
        click(view(R.id.ib_find_mall));
        opens(NewMallHomeActivity.class, started(main.get()));
        click(view(R.id.iv_oil_pay));
        opens(YouCenterAcitvity.class, started(main.get()));
        click(view(R.id.iv_new));
        // With no phone stored, iv_new opens LoginActivity. Storing only the phone, with no uid,
        // is enough for the same click to open the 新人福利 page.
        opens(LoginActivity.class, started(main.get()));
        prefs("phone", "13800000000");
        click(view(R.id.iv_new));
        assertEquals("新人福利", opens(WebViewActivity.class, started(main.get())).getStringExtra("TITLE"));
    }

    @Test
    public void factoriesGiveAFindFragmentKeepingThePid() {
        // The three factories differ in their arguments: create gives none (null), createWithArgs
        // gives an empty bundle, and createWithPid gives a bundle whose pid reads back as 7.
        assertNull(FindFragment.create().getArguments());
        assertTrue(FindFragment.createWithArgs().getArguments().isEmpty());
        assertEquals(7, FindFragment.createWithPid(7).getArguments().getInt("pid"));
    }

    @Test
    public void newsErrorsToast() throws Exception {
        // An answer without news must toast 系统异常, and a failed request to the news path must toast
        // 请检查网络. Each open is a fresh launch, so the second toast comes from new requests.
        serve(data -> data.remove("news"));
        open();
        await(() -> "系统异常".equals(ShadowToast.getTextOfLatestToast()));
        server.setDown("/aboutus/newsInformationList.dos", true);
        open();
        await(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }
}
