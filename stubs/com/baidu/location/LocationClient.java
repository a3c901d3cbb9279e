// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), written for this app:
// it reports the fix set by the run through setFix() on the main looper, at start() and after each scan span.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Location client; see setFix() for where its location comes from. */
public class LocationClient {
    // The fix every later start() reports, or null when none is set.
    private static BDLocation fix;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    /** Creates a client for the given context. */
    public LocationClient(Context context) {
        this.context = context;
    }

    /** Sets the fix every later start() reports (called by the launcher program or a test). */
    public static synchronized void setFix(String province, String city, double latitude, double longitude,
                                           int locType) {
        fix = new BDLocation();
        fix.setProvince(province);
        fix.setCity(city);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setLocType(locType);
    }

    /** Clears the fix, so start() reports nothing. */
    public static synchronized void clearFix() {
        fix = null;
    }

    /** Adds a listener for location reports. */
    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Stores the request settings. */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts: posts a report of the current fix (if any) to every listener on the main looper. */
    public void start() {
        started = true;
        handler.post(report);
    }

    // One report of the current fix; the next follows after the scan span (1000 ms or more) until stop().
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            final BDLocation location;
            synchronized (LocationClient.class) {
                location = fix;
            }
            if (location != null) {
                location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (!started) {
                        return;
                    }
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option != null && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    /** Stops: drops pending reports; nothing is reported until start() is called again. */
    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
