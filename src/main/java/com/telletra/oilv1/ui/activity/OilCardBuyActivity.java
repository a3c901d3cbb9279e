package com.telletra.oilv1.ui.activity;

/** The oil card claim screen: a screen of the app outside these files, opened by the screens. */
public class OilCardBuyActivity extends android.app.Activity {}
