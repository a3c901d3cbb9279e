package com.telletra.oilv1.ui.activity;

/** The user agreement screen: a screen of the app outside these files, opened by the screens. */
public class ProtocolActivity extends android.app.Activity {}
