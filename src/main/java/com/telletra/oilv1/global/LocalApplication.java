package com.telletra.oilv1.global;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telletra.oilv1.ui.activity.LoginActivity;

/**
 * The app's Application: its stored settings, its context and the not-logged-in path.
 */
public class LocalApplication extends Application {

    // The app's stored settings ("uid", "phone", ...), read by every screen when it is created.
    public static SharedPreferences sharedPreferences;

    private static LocalApplication instance;

    // Where the app was opened from, sent with the home request.
    public String toFrom = "android";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sharedPreferences = getSharedPreferences("oilv1", Context.MODE_PRIVATE);
    }

    // The running Application.
    public static LocalApplication getInstance() {
        return instance;
    }

    // The application context.
    public static Context getContext() {
        return instance;
    }

    // Opens the login screen when no user is logged in.
    public void handleNotLoggedIn() {
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
