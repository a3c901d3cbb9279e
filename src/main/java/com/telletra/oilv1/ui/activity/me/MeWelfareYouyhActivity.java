package com.telletra.oilv1.ui.activity.me;

/** The coupons and welfare screen: a screen of the app outside these files, opened by the screens. */
public class MeWelfareYouyhActivity extends android.app.Activity {}
