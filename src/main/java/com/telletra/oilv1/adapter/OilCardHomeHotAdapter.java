package com.telletra.oilv1.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telletra.oilv1.R;
import com.telletra.oilv1.bean.OilCardPackageBean;

import java.util.List;

/**
 * 油卡套餐列表适配器：每项显示套餐名称和价格
 */
public class OilCardHomeHotAdapter extends RecyclerView.Adapter<OilCardHomeHotAdapter.ViewHolder> {

    // packages shown, shared with the caller who fills it and notifies
    private final List<OilCardPackageBean> list;

    // list type given by the caller
    private final int type;

    // listener told about item clicks
    private OnItemClickListener onItemClickListener;

    // keeps the caller's package list and the list type
    public OilCardHomeHotAdapter(List<OilCardPackageBean> list, int type) {
        this.list = list;
        this.type = type;
    }

    // sets the listener told about item clicks
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // inflates one package item and reports its clicks with the adapter position
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_card_package, parent, false);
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

    // shows the name and price of the package at position
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OilCardPackageBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPrice.setText(bean.getPrice());
    }

    // number of packages in the shared list
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 套餐条目点击回调
     */
    public interface OnItemClickListener {

        // called with the clicked item view and its adapter position
        void onItemClick(View view, int position);
    }

    /**
     * 套餐条目
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // package name
        final TextView tvName;

        // package price
        final TextView tvPrice;

        // finds the texts of the item view
        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_package_name);
            tvPrice = itemView.findViewById(R.id.tv_package_price);
        }
    }
}
