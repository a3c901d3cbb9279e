package com.telletra.oilv1.ui.activity.find;

/** The traffic violation lookup screen: a screen of the app outside these files, opened by the screens. */
public class CarBreakActivity extends android.app.Activity {}
