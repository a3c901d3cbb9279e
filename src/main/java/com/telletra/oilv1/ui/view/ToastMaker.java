package com.telletra.oilv1.ui.view;

import android.widget.Toast;

import com.telletra.oilv1.global.LocalApplication;

/**
 * 吐司工具
 */
public class ToastMaker {

    // shows msg in a short toast on the application context
    public static void showShortToast(String msg) {
        Toast.makeText(LocalApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
