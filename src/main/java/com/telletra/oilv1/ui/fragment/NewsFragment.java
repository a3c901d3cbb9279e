package com.telletra.oilv1.ui.fragment;

import android.os.Bundle;

/**
 * A news column's fragment.
 */
public class NewsFragment extends BaseFragment {

    // Makes the fragment of the news column of the given type.
    public static NewsFragment newInstance(int type) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_1;
    }
}
