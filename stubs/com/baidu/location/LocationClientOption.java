// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location), written for this app.
package com.baidu.location;

/** Location request settings; this stand-in stores them, and the client reads the scan span. */
public class LocationClientOption {
    /** Accuracy/power trade-off of the location request. */
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private String coorType;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean needLocationPoiList;
    private LocationMode locationMode;
    private boolean openGps;
    int scanSpan;

    /** Stores the coordinate system name (e.g. "bd09ll"). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Stores whether an address is wanted. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Stores whether a place description is wanted. */
    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    /** Stores whether nearby POIs are wanted. */
    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
        this.needLocationPoiList = needLocationPoiList;
    }

    /** Stores the location mode. */
    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    /** Stores whether GPS may be used. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Stores the repeat interval in ms (1000 or more: the client reports again after it). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
