// Stand-in for the Baidu location SDK's Poi (com.baidu.location), written for this app.
package com.baidu.location;

/** A point of interest near a location. */
public class Poi {
    private final String id;
    private final String name;
    private final double rank;

    /** Creates a POI with its id, name and rank. */
    public Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }

    /** The POI's id. */
    public String getId() {
        return id;
    }

    /** The POI's name. */
    public String getName() {
        return name;
    }

    /** The POI's rank (relevance). */
    public double getRank() {
        return rank;
    }
}
