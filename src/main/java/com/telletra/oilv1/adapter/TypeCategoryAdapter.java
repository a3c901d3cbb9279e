package com.telletra.oilv1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.oilv1.R;
import com.telletra.oilv1.bean.GoodsCategoryBean;

import java.util.List;

/**
 * 商城分类适配器：每个分类一格，显示分类名称
 */
public class TypeCategoryAdapter extends RecyclerView.Adapter<TypeCategoryAdapter.ViewHolder> {

    // context used to inflate items
    private final Context context;

    // categories shown, shared with the caller who fills it and notifies
    private final List<GoodsCategoryBean> list;

    // list type given by the caller
    private final int type;

    // listener told about item clicks
    private TypeCategoryItemClickListener onItemClickListener;

    // keeps the context, the caller's category list and the list type
    public TypeCategoryAdapter(Context context, List<GoodsCategoryBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    // sets the listener told about item clicks
    public void setOnItemClickListener(TypeCategoryItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // inflates one category cell and reports its clicks with the adapter position
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_category, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    // shows the name of the category at position
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
    }

    // number of categories in the shared list
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 分类点击回调
     */
    public interface TypeCategoryItemClickListener {

        // called with the clicked cell and its adapter position
        void onItemClick(View v, int position);
    }

    /**
     * 分类格子
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // category name
        final TextView tvName;

        // finds the name of the cell
        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_category_name);
        }
    }
}
