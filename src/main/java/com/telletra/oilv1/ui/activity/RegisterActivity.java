package com.telletra.oilv1.ui.activity;

/** The registration screen: a screen of the app outside these files, opened by the screens. */
public class RegisterActivity extends android.app.Activity {}
