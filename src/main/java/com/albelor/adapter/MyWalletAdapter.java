/*
 * Binds each wallet detail to a three-text row: its type text, its created_at time as given, and
 * its amount. No images load, so no Context is kept. Row taps go by position to the listener set
 * through setOnItemClickListener.
 */
package com.albelor.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelor.R;
import com.albelor.bean.MyWalletInfo;

import java.util.List;

/**
 * Lists the wallet's details: the kind of move, its time and its amount.
 */
public class MyWalletAdapter extends RecyclerView.Adapter<MyWalletAdapter.ViewHolder> {
    private final List<MyWalletInfo.WalletDetailBean> listData;
    private OnItemClickListener mOnItemClickListener;

    public MyWalletAdapter(List<MyWalletInfo.WalletDetailBean> list) {
        listData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyWalletInfo.WalletDetailBean info = listData.get(position);
        holder.tvType.setText(info.getDetail_type_text());
        holder.tvTime.setText(info.getCreated_at());
        // String.valueOf turns the amount into text; setText with a bare int would take it as a
        // string resource id.
        holder.tvAmount.setText(String.valueOf(info.getDetail_amount()));
        // A listener must be set before the first tap; it gets the position this row was bound at.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Holds the three looked-up text views so binding doesn't search the row again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvType;
        final TextView tvTime;
        final TextView tvAmount;

        ViewHolder(View v) {
            super(v);
            tvType = v.findViewById(R.id.tv_type);
            tvTime = v.findViewById(R.id.tv_time);
            tvAmount = v.findViewById(R.id.tv_amount);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
