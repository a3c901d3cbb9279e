package com.telletra.oilv1.ui.activity;

/** The goods details screen: a screen of the app outside these files, opened by the screens. */
public class MallDetailsActivity extends android.app.Activity {}
