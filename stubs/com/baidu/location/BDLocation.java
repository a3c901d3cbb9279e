// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), written for this app.
package com.baidu.location;

import java.util.List;

/** A location report: plain values, unset ones are 0 or null. */
public class BDLocation {
    /** Result type: GPS fix. */
    public static final int TypeGpsLocation = 61;
    /** Result type: no usable location inputs. */
    public static final int TypeCriteriaException = 62;
    /** Result type: network failure. */
    public static final int TypeNetWorkException = 63;
    /** Result type: offline fix. */
    public static final int TypeOffLineLocation = 66;
    /** Result type: network fix. */
    public static final int TypeNetWorkLocation = 161;
    /** Result type: server failure. */
    public static final int TypeServerError = 167;

    private double latitude;
    private double longitude;
    private String time;
    private int locType;
    private float radius;
    private float speed;
    private int satelliteNumber;
    private double altitude;
    private float direction;
    private String addrStr;
    private int operators;
    private String locationDescribe;
    private List<Poi> poiList;
    private String city;
    private String province;

    /** Latitude in degrees. */
    public double getLatitude() {
        return latitude;
    }

    /** Sets the latitude in degrees. */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /** Longitude in degrees. */
    public double getLongitude() {
        return longitude;
    }

    /** Sets the longitude in degrees. */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Time of the fix as text ("yyyy-MM-dd HH:mm:ss" when made by LocationClient). */
    public String getTime() {
        return time;
    }

    /** Sets the time of the fix. */
    public void setTime(String time) {
        this.time = time;
    }

    /** Result type, one of the Type* constants. */
    public int getLocType() {
        return locType;
    }

    /** Sets the result type. */
    public void setLocType(int locType) {
        this.locType = locType;
    }

    /** Accuracy radius in metres (0 in this stand-in). */
    public float getRadius() {
        return radius;
    }

    /** Speed in km/h (0 in this stand-in). */
    public float getSpeed() {
        return speed;
    }

    /** Number of satellites used (0 in this stand-in). */
    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    /** Altitude in metres (0 in this stand-in). */
    public double getAltitude() {
        return altitude;
    }

    /** Heading in degrees (0 in this stand-in). */
    public float getDirection() {
        return direction;
    }

    /** Street address (null in this stand-in). */
    public String getAddrStr() {
        return addrStr;
    }

    /** Mobile operator code (0 in this stand-in). */
    public int getOperators() {
        return operators;
    }

    /** Description of the place (null in this stand-in). */
    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** Nearby points of interest (null in this stand-in). */
    public List<Poi> getPoiList() {
        return poiList;
    }

    /** City name. */
    public String getCity() {
        return city;
    }

    /** Sets the city name. */
    public void setCity(String city) {
        this.city = city;
    }

    /** Province name. */
    public String getProvince() {
        return province;
    }

    /** Sets the province name. */
    public void setProvince(String province) {
        this.province = province;
    }
}
