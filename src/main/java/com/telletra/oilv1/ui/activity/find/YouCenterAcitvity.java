package com.telletra.oilv1.ui.activity.find;

/** The oil centre screen: a screen of the app outside these files, opened by the screens. */
public class YouCenterAcitvity extends android.app.Activity {}
