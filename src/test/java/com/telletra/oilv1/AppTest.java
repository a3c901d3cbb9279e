package com.telletra.oilv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Shared steps of the screen tests: the stub server, the stored login, launching and waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final Path DATA = Paths.get("stubs/stubserver/data.json");
    static final String UID = "10001";

    StubServer server;
    ActivityController<MainActivity> main;

    @Before
    public void startServer() {
        server = StubServer.start(DATA);
        LocationClient.clearFix();
        prefs("isFristOpen", true);
    }

    @After
    public void tearDown() {
        server.setDown(false);
        server.setData(DATA);
    }

    /** Stores a preference value (String or Boolean). */
    void prefs(String key, Object value) {
        if (value instanceof Boolean) {
            LocalApplication.sharedPreferences.edit().putBoolean(key, (Boolean) value).commit();
        } else {
            LocalApplication.sharedPreferences.edit().putString(key, (String) value).commit();
        }
    }

    /** Stores the shipped member as the logged-in user. */
    void login() {
        prefs("uid", UID);
        prefs("phone", "13800000000");
    }

    /** Serves a copy of the shipped data file changed by edit. */
    void serve(Consumer<JSONObject> edit) throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(DATA), StandardCharsets.UTF_8));
        edit.accept(data);
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        server.setData(file);
    }

    /** Launches the app's launcher activity, as the system does. */
    MainActivity launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(main.get()).clearNextStartedActivities(); // the location permission request
        return main.get();
    }

    /** Sets the fragment up again, leaves it before its answers arrive (its views are unbound), then lets them arrive. */
    void leave(Fragment fragment) {
        recreateView(fragment);
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        settle();
    }

    /** Switches MainActivity to the tab with that button id and returns the tab's fragment of that type. */
    <T extends Fragment> T tab(int buttonId, Class<T> type) {
        click(main.get().findViewById(buttonId));
        return type.cast(main.get().getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Recreates the fragment's view at once (its setup runs again), without running the main looper. */
    void recreateView(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /** Runs the main looper until cond holds (10 s at most). */
    static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the answers in flight arrive and be handled. */
    static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started from activity, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a view and lets the click's follow-ups run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view at position of a list, laid out first. */
    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asserts that the intent opens the activity class, and starts it. */
    static Intent opens(Class<? extends Activity> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(activity, intent).setup();
        return intent;
    }

    /** Taps a view (down and up at its corner). */
    static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Pulls a refresh layout down far enough to start a refresh. */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }
}
