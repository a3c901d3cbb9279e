package com.telletra.oilv1.ui.activity;

/** The web page screen: a screen of the app outside these files, opened by the screens. */
public class WebViewActivity extends android.app.Activity {}
