// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location), written for this app.
package com.baidu.location;

/** Receives location reports from a LocationClient. */
public interface BDLocationListener {
    /** Called on the main thread with a location report. */
    void onReceiveLocation(BDLocation location);
}
