package com.telletra.oilv1.ui.activity.me;

/** The about and more settings screen: a screen of the app outside these files, opened by the screens. */
public class MeAboutYouyhActivity extends android.app.Activity {}
