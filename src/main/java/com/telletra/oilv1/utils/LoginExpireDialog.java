package com.telletra.oilv1.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.telletra.oilv1.ui.activity.LoginActivity;

/**
 * 登录过期提示框
 */
public class LoginExpireDialog {

    // context the dialog is shown in and the login screen is started from
    private final Context context;

    // keeps the context used by show()
    public LoginExpireDialog(Context context) {
        this.context = context;
    }

    // shows the dialog; its button closes it and opens the login screen
    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("登录已过期，请重新登录")
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, LoginActivity.class);
                        if (!(context instanceof android.app.Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
