package com.telletra.oilv1.ui.activity.me;

/** The real-name verification screen: a screen of the app outside these files, opened by the screens. */
public class RealNameYouyhActivity extends android.app.Activity {}
