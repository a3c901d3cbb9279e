package com.telletra.oilv1.ui.activity.find;

/** The nearby filling stations screen: a screen of the app outside these files, opened by the screens. */
public class LocationOilActivity extends android.app.Activity {}
