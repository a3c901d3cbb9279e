package com.telletra.oilv1.ui.activity.me;

/** The withdrawal screen: a screen of the app outside these files, opened by the screens. */
public class CashOutYouyhActivity extends android.app.Activity {}
