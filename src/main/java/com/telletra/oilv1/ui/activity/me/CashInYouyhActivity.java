package com.telletra.oilv1.ui.activity.me;

/** The top-up screen: a screen of the app outside these files, opened by the screens. */
public class CashInYouyhActivity extends android.app.Activity {}
