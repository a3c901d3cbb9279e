package com.telletra.oilv1.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * Base of the app's screens: shows getLayoutId(), then runs initParams() with a loading dialog
 * once the subclass's onCreate has bound its views.
 */
public abstract class BaseActivity extends Activity {

    private ProgressDialog loadingDialog;

    // The layout this screen shows.
    protected abstract int getLayoutId();

    // Sets up the bound views and starts loading.
    protected abstract void initParams();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadingDialog = ProgressDialog.show(this, null, "加载中...", true, true);
        initParams();
    }

    // Ends the loading dialog.
    protected void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
