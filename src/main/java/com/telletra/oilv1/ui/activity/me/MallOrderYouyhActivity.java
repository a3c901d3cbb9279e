package com.telletra.oilv1.ui.activity.me;

/** The mall orders screen: a screen of the app outside these files, opened by the screens. */
public class MallOrderYouyhActivity extends android.app.Activity {}
