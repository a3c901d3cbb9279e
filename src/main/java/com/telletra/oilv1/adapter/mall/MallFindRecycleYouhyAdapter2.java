package com.telletra.oilv1.adapter.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.oilv1.R;
import com.telletra.oilv1.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页新闻资讯列表适配器：每行显示一条新闻标题
 */
public class MallFindRecycleYouhyAdapter2 extends RecyclerView.Adapter<MallFindRecycleYouhyAdapter2.ViewHolder> {

    // context used to inflate rows
    private final Context context;

    // news shown, owned by this adapter
    private final List<MediaBean> data = new ArrayList<>();

    // keeps the context; the list starts empty
    public MallFindRecycleYouhyAdapter2(Context context) {
        this.context = context;
    }

    // replaces the news with data (append false) or adds data after them (append true), then notifies
    public void setData(List<MediaBean> data, boolean append) {
        if (!append) {
            this.data.clear();
        }
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    // inflates one news row
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_news, parent, false);
        return new ViewHolder(view);
    }

    // shows the title of the news at position
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
    }

    // number of news
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 新闻行
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // news title
        final TextView tvTitle;

        // finds the title of the row
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_news_title);
        }
    }
}
