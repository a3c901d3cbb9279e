/*
 * Launches the app inside Robolectric from a plain command line and prints what its main screens
 * show. main turns paired options into start.* system properties, then runs the single JUnit test
 * Run.run, which reads them back. Run.run starts StubServer with the data file, writes login
 * values into the app's shared preferences and sets or clears the LocationClient fix, all before
 * MainActivity is built. Each screen is reached by a click and a looper settle, then handed to
 * show, which gathers its texts through walk and line and saves a PNG. The mall is built from the
 * intent that the home screen's button fires.
 */
package com.telletra.oilv1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.telletra.oilv1.global.LocalApplication;
import com.telletra.oilv1.ui.activity.MainActivity;
import com.telletra.oilv1.ui.activity.NewMallHomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The program's start: runs the app under Robolectric against the stub server and prints its four screens. */
public class Start {

    /** Usage text printed for a bad command line. */
    static final String USAGE = "options: [--uid UID --phone PHONE] [--data FILE] [--fix PROVINCE,CITY,LAT,LON]";

    /** Reads the options into system properties (start.uid, start.phone, start.data, start.fix), runs Run, exits 1 on failure. */
    public static void main(String[] args) throws Exception {
        // Replaces System.out with a UTF-8, autoflushing stream so the Chinese headings print
        // intact whatever the platform's default encoding is.
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        // Options come as name/value pairs, so the index steps by 2; e.g. "--uid 7 --phone 5" sets
        // start.uid=7 and start.phone=5. A repeated option overwrites the earlier value.
        for (int i = 0; i < args.length; i += 2) {
            // A name outside the four, or a last name with no value after it, ends the program
            // with exit code 2 before anything runs.
            if (!args[i].matches("--(uid|phone|data|fix)") || i + 1 >= args.length) {
                System.err.println("bad option " + args[i] + "; " + USAGE);
                System.exit(2);
            }
            System.setProperty("start." + args[i].substring(2), args[i + 1]);
        }
        // System properties are process-wide, so Run sees the values set above.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit code 0 needs both a pass and exactly one test run; anything else gives 1.
        System.exit(result.wasSuccessful() && result.getRunCount() == 1 ? 0 : 1);
    }

    /** The run itself, inside Robolectric with native graphics on a 360x640 dp (540x960 px) screen. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public static class Run {

        /** Starts the server, stores the login, sets the fix, then shows and prints home, find, me and the mall. */
        @Test
        public void run() {
            // Without --data the relative path is resolved against the working directory.
            StubServer.start(Paths.get(System.getProperty("start.data", "stubs/stubserver/data.json")).toAbsolutePath());
            String uid = System.getProperty("start.uid");
            String phone = System.getProperty("start.phone");
            // commit() writes synchronously, so these values are in place before MainActivity is
            // built below.
            LocalApplication.sharedPreferences.edit().putBoolean("isFristOpen", true).commit();
            // uid and phone are stored only when given; nothing here removes a value already
            // stored.
            if (uid != null) {
                LocalApplication.sharedPreferences.edit().putString("uid", uid).commit();
            }
            if (phone != null) {
                LocalApplication.sharedPreferences.edit().putString("phone", phone).commit();
            }
            // Clearing first means a run without --fix leaves LocationClient with no fix, so its
            // listeners get no report.
            LocationClient.clearFix();
            String fix = System.getProperty("start.fix");
            if (fix != null) {
                // e.g. "P,C,22.5,114.1" splits into 4 parts; a name containing a comma gives 5 and
                // fails the check below.
                String[] f = fix.split(",");
                if (f.length != 4) {
                    throw new IllegalArgumentException("--fix wants PROVINCE,CITY,LAT,LON, not " + fix);
                }
                // Parts are trimmed, so spaces after commas are allowed; a latitude or longitude
                // that is not a number throws NumberFormatException and fails the run.
                LocationClient.setFix(f[0].trim(), f[1].trim(), Double.parseDouble(f[2].trim()),
                        Double.parseDouble(f[3].trim()), BDLocation.TypeGpsLocation);
            }
            System.out.println("uid " + (uid == null ? "(logged out)" : uid) + ", phone " + (phone == null ? "-" : phone)
                    + ", fix " + (fix == null ? "(none)" : fix));
            // setup() takes the activity through create, start and resume and makes it visible, so
            // show gets a laid-out decor view.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Lets stub-server responses and location reports posted to the main looper arrive
            // before the screen is read.
            idle(2000);
            show("首页 home", main, "home");
            // A tab id missing from MainActivity's layout makes findViewById return null and this
            // click throw.
            main.findViewById(R.id.rb_find).performClick();
            idle(2000);
            show("发现 find", main, "find");
            main.findViewById(R.id.rb_me).performClick();
            idle(2000);
            show("我的 me", main, "me");
            main.findViewById(R.id.rb_home).performClick();
            // A short settle after returning to home, before the mall button is clicked.
            idle(200);
            main.findViewById(R.id.tv_mall_more).performClick();
            // Robolectric records started activities instead of launching them; the recorded
            // intent is passed to buildActivity so the mall gets the same extras.
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError("商城更多 started no activity");
            }
            System.out.println("商城更多 starts " + intent.getComponent().getClassName());
            Activity mall = Robolectric.buildActivity(NewMallHomeActivity.class, intent).setup().get();
            idle(2000);
            show("商城 mall", mall, "mall");
        }

        /** Idles the main looper for about ms milliseconds of wall time (AppTest.settle lasts about 0.5 s). */
        static void idle(int ms) {
            // Rounds up to whole 500 ms steps: 2000 gives 4 settle calls, 200 gives 1, 0 gives
            // none.
            for (int i = 0; i < ms; i += 500) {
                AppTest.settle();
            }
        }

        /** Prints a heading and the lines the activity's window shows, then saves it as target/screen-NAME.png. */
        static void show(String title, Activity activity, String name) {
            View root = activity.getWindow().getDecorView();
            List<String> lines = new ArrayList<>();
            walk(root, lines, false);
            System.out.println("\n== " + title + " (" + activity.getClass().getSimpleName() + ") ==");
            lines.forEach(line -> System.out.println("  " + line));
            Path png = Paths.get("target", "screen-" + name + ".png");
            try (OutputStream out = Files.newOutputStream(png)) {
                // The bitmap takes the decor view's laid-out size; a zero size or a missing target
                // directory throws, and the catch below turns that into a "no picture" line.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                System.out.println("  (saved " + png + ", " + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
            } catch (Throwable e) {
                System.out.println("  (no picture: " + e + ")");
            }
        }

        /** Appends what v shows to out: visible texts in layout order; list items, marquees and pages one per line. */
        static void walk(View v, List<String> out, boolean evenHidden) {
            // evenHidden covers only v itself; children are walked with false, so hidden children
            // of a shown entry are still skipped.
            if (!evenHidden && v.getVisibility() != View.VISIBLE) {
                return;
            }
            if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
                // Line breaks and the whitespace around them become " / ", so "Oil\n 95 " prints
                // as "Oil / 95".
                out.add(((TextView) v).getText().toString().trim().replaceAll("\\s*\n\\s*", " / "));
            }
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                RecyclerView list = (RecyclerView) v;
                @SuppressWarnings("unchecked")
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
                out.add("[list, " + adapter.getItemCount() + " items]");
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // Every position is bound into a fresh holder, visible or not, so the printed
                    // items match the adapter's count; line flattens each item to one row.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                    adapter.bindViewHolder(holder, i);
                    out.add("  " + (i + 1) + ". " + line(holder.itemView, false));
                }
            } else if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
                PagerAdapter adapter = ((ViewPager) v).getAdapter();
                out.add("[pages, " + adapter.getCount() + "]");
                // A detached FrameLayout serves as the container, so pages are created outside the
                // real pager and destroyed right after.
                ViewGroup scratch = new FrameLayout(v.getContext());
                for (int i = 0; i < adapter.getCount(); i++) {
                    Object page = adapter.instantiateItem(scratch, i);
                    // Pages are described only by their content description; a page that is not a
                    // View, or has none, prints "null".
                    Object description = page instanceof View ? ((View) page).getContentDescription() : null;
                    out.add("  " + (i + 1) + ". " + description);
                    adapter.destroyItem(scratch, i, page);
                }
            } else if (v instanceof ViewFlipper) {
                // Every child of the flipper is listed, including those not showing, which is why
                // line is called with evenHidden true.
                out.add("[marquee, " + ((ViewGroup) v).getChildCount() + " entries]");
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    out.add("  " + (i + 1) + ". " + line(((ViewGroup) v).getChildAt(i), true));
                }
            } else if (v instanceof ViewGroup) {
                // Other groups are walked depth-first in child order, giving texts in layout
                // order.
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    walk(((ViewGroup) v).getChildAt(i), out, false);
                }
            }
        }

        /** The texts v shows on one line, separated by " | " (evenHidden: v itself may be GONE, as a marquee's other entries are). */
        static String line(View v, boolean evenHidden) {
            // Collects texts with walk and joins them, e.g. ["92#", "6.50"] becomes "92# | 6.50";
            // no texts give an empty string.
            List<String> texts = new ArrayList<>();
            walk(v, texts, evenHidden);
            return String.join(" | ", texts);
        }
    }
}
