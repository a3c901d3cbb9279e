package com.telletra.oilv1.ui.activity;

/** The goods category screen: a screen of the app outside these files, opened by the screens. */
public class MallClassifyActivity extends android.app.Activity {}
