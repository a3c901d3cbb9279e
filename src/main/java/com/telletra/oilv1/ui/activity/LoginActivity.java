package com.telletra.oilv1.ui.activity;

/** The login screen: a screen of the app outside these files, opened by the screens. */
public class LoginActivity extends android.app.Activity {}
