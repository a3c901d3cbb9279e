package com.telletra.oilv1.adapter.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telletra.oilv1.R;
import com.telletra.oilv1.ui.view.marqueeview.XMarqueeView;
import com.telletra.oilv1.ui.view.marqueeview.XMarqueeViewAdapter;

import java.util.List;

/**
 * 首页油价轮播适配器：每行显示“油品名  价格”
 */
public class OilPriceMarqueeAdapter extends XMarqueeViewAdapter {

    // oil names, e.g. "92#汽油"
    private final List<String> names;

    // prices in the same order as names
    private final List<String> prices;

    // context the line views are created with
    private final Context context;

    // keeps the names, the prices and the context
    public OilPriceMarqueeAdapter(List<String> names, List<String> prices, Context context) {
        this.names = names;
        this.prices = prices;
        this.context = context;
    }

    // one line per oil that has both a name and a price
    @Override
    public int getItemCount() {
        if (names == null || prices == null) {
            return 0;
        }
        return Math.min(names.size(), prices.size());
    }

    // creates a single-line TextView for one oil
    @Override
    public View onCreateView(XMarqueeView parent) {
        TextView textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return textView;
    }

    // shows the name and price of the oil at position, e.g. "92#汽油  7.45"
    @Override
    public void onBindView(View view, int position) {
        ((TextView) view).setText(names.get(position) + "  " + prices.get(position));
    }
}
