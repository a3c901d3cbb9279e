package com.telletra.oilv1.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's tabs: inflates getLayoutId(), then runs initViews() and initData() once the
 * subclass has bound its views.
 */
public abstract class BaseFragment extends Fragment {

    // The activity this fragment is attached to.
    protected Context context;

    private ProgressDialog loadingDialog;

    // The layout this fragment shows.
    protected abstract int getLayoutId();

    // Sets up the bound views and starts loading (find, me).
    protected void initViews() {
    }

    // Sets up the bound views and starts loading (home).
    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    // Shows a loading dialog with the message; the tag names the caller.
    protected void showLoading(String message, boolean cancelable, String tag) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    // Ends the loading dialog.
    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // Height of the status bar this tab leaves free; none unless a tab says otherwise.
    public int getStatusBarHeight() {
        return 0;
    }
}
