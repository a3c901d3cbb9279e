package com.telletra.oilv1.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.telletra.oilv1.R;
import com.telletra.oilv1.ui.fragment.FindFragment;
import com.telletra.oilv1.ui.fragment.FragHome;
import com.telletra.oilv1.ui.fragment.PersonYouhyFragment;

/**
 * The launcher: the home, find and me tabs in one container, switched by the tab bar.
 */
public class MainActivity extends FragmentActivity {

    // Whether the app is on its way out.
    public static Boolean isExit = false;

    private final Fragment[] tabs = {FragHome.newInstance(), FindFragment.create(), PersonYouhyFragment.newInstance()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabBar = findViewById(R.id.rg_tabs);
        tabBar.setOnCheckedChangeListener((group, checkedId) ->
                showTab(checkedId == R.id.rb_find ? 1 : checkedId == R.id.rb_me ? 2 : 0));
        showTab(0);
    }

    // Shows the tab at index and hides the others; a tab is added the first time it shows.
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i != index) {
                if (tabs[i].isAdded()) {
                    transaction.hide(tabs[i]);
                }
            } else if (tabs[i].isAdded()) {
                transaction.show(tabs[i]);
            } else {
                transaction.add(R.id.fl_content, tabs[i]);
            }
        }
        transaction.commit();
    }
}
