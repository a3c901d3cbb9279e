package com.telletra.oilv1.ui.activity.me;

/** The customer service screen: a screen of the app outside these files, opened by the screens. */
public class CustomerServiceYouyhActivity extends android.app.Activity {}
