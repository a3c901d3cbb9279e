package com.telletra.oilv1.ui.activity.me;

/** The oil card claim orders screen: a screen of the app outside these files, opened by the screens. */
public class OilCardOrderActivity extends android.app.Activity {}
