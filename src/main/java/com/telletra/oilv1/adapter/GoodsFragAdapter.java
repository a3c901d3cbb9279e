package com.telletra.oilv1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telletra.oilv1.R;
import com.telletra.oilv1.bean.GoodsList;

import java.util.List;

/**
 * 商品列表适配器：每项显示商品图片、名称和价格
 */
public class GoodsFragAdapter extends RecyclerView.Adapter<GoodsFragAdapter.ViewHolder> {

    // goods shown, shared with the caller who fills it and notifies
    private final List<GoodsList> list;

    // context used to inflate items and load pictures
    private final Context context;

    // listener told about item clicks
    private GoodsListItemClickListener onItemClickListener;

    // keeps the caller's goods list and the context
    public GoodsFragAdapter(List<GoodsList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    // sets the listener told about item clicks
    public void setOnItemClickListener(GoodsListItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // inflates one goods item and reports its clicks with the adapter position
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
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

    // shows the picture, name and price of the goods at position
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsList goods = list.get(position);
        holder.tvName.setText(goods.getName());
        holder.tvPrice.setText(goods.getPrice());
        Glide.with(context)
                .load(goods.getImgUrl())
                .placeholder(R.mipmap.icon_home_bg_youhy)
                .error(R.mipmap.icon_home_bg_youhy)
                .into(holder.ivImg);
    }

    // number of goods in the shared list
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 商品条目点击回调
     */
    public interface GoodsListItemClickListener {

        // called with the clicked item view and its adapter position
        void onItemClick(View v, int position);
    }

    /**
     * 商品条目
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // goods picture
        final ImageView ivImg;

        // goods name
        final TextView tvName;

        // goods price
        final TextView tvPrice;

        // finds the views of the item
        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_goods_img);
            tvName = itemView.findViewById(R.id.tv_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
