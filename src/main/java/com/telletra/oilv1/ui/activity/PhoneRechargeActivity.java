package com.telletra.oilv1.ui.activity;

/** The phone top-up screen: a screen of the app outside these files, opened by the screens. */
public class PhoneRechargeActivity extends android.app.Activity {}
