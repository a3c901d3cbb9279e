package com.telletra.oilv1.ui.activity.me;

/** The help centre screen: a screen of the app outside these files, opened by the screens. */
public class CallCenterYouyhActivity extends android.app.Activity {}
