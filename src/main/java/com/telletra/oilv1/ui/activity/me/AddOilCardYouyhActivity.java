package com.telletra.oilv1.ui.activity.me;

/** The add oil card screen: a screen of the app outside these files, opened by the screens. */
public class AddOilCardYouyhActivity extends android.app.Activity {}
