/*
 * Binds each order, of any OrderInfo subtype, to the order row. The one text that differs, the
 * other side of the order, comes from person, which each subclass supplies. The status number
 * picks a label from the order_status array, and the price falls back to the proposed price when
 * there is no amount. Taps and long presses go by position to the listener set through
 * setOnItemClickListener.
 */
package com.albelor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelor.R;
import com.albelor.bean.OrderInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists orders with their course, the other side, time, status and price; a tap opens one and
 * a long press is handed on too.
 */
public abstract class OrderListAdapter<T extends OrderInfo> extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    /**
     * Package-visible so that subclasses can format person with it.
     */
    final Context mContext;
    private final List<T> listData;
    private OnItemClickListener mOnItemClickListener;

    OrderListAdapter(Context context, List<T> list) {
        mContext = context;
        listData = list;
    }

    /** The other side of the order, as the row shows it. */
    abstract String person(T info);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T info = listData.get(position);
        Glide.with(mContext).load(info.getIcon()).placeholder(R.mipmap.img_classes).into(holder.ivImage);
        holder.tvName.setText(info.getCourse_name());
        holder.tvPerson.setText(person(info));
        holder.tvTime.setText(info.getClass_time());
        // The status must be a numeral from 1 up to the array's length: "1" picks the first label,
        // and anything else throws.
        holder.tvStatus.setText(mContext.getResources().getStringArray(R.array.order_status)[Integer.parseInt(info.getStatus()) - 1]);
        // A null amount shows the proposed price instead; for example, no amount and a proposed
        // price of 80 gives R.string.price formatted with 80.
        holder.tvPrice.setText(mContext.getString(R.string.price, info.getAmount() == null ? info.getProposed_price() : info.getAmount()));
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onClick(position));
        holder.itemView.setOnLongClickListener(v -> {
            mOnItemClickListener.onLongClick(position);
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvPerson;
        final TextView tvTime;
        final TextView tvStatus;
        final TextView tvPrice;

        ViewHolder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.iv_image);
            tvName = v.findViewById(R.id.tv_name);
            // The person text goes into the view the layout names tv_teacher, and student names go
            // there too.
            tvPerson = v.findViewById(R.id.tv_teacher);
            tvTime = v.findViewById(R.id.tv_time);
            tvStatus = v.findViewById(R.id.tv_status);
            tvPrice = v.findViewById(R.id.tv_price);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onLongClick(int position);
    }
}
