package com.telletra.oilv1.ui.activity.me;

/** The my oil cards screen: a screen of the app outside these files, opened by the screens. */
public class OilCardYouyhActivity extends android.app.Activity {}
