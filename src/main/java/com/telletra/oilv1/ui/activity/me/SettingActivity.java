package com.telletra.oilv1.ui.activity.me;

/** The account settings screen: a screen of the app outside these files, opened by the screens. */
public class SettingActivity extends android.app.Activity {}
