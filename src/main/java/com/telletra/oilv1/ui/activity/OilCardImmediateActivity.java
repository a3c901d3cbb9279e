package com.telletra.oilv1.ui.activity;

/** The oil card top-up screen: a screen of the app outside these files, opened by the screens. */
public class OilCardImmediateActivity extends android.app.Activity {}
