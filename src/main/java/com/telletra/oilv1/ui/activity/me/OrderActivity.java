package com.telletra.oilv1.ui.activity.me;

/** The orders screen: a screen of the app outside these files, opened by the screens. */
public class OrderActivity extends android.app.Activity {}
