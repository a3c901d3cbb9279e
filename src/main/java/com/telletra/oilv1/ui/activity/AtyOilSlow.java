package com.telletra.oilv1.ui.activity;

/** The oil card package screen: a screen of the app outside these files, opened by the screens. */
public class AtyOilSlow extends android.app.Activity {}
