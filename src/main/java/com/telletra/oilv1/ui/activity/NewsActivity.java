package com.telletra.oilv1.ui.activity;

/** The messages screen: a screen of the app outside these files, opened by the screens. */
public class NewsActivity extends android.app.Activity {}
