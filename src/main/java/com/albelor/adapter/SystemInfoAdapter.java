/*
 * Binds each system message to a row with a dot, a title, a time and the content. Only an is_read
 * equal to 1 hides the dot; any other value shows it. Row taps go by position to the listener set
 * through setOnItemClickListener. The list is kept by reference for the caller to change and
 * notify.
 */
package com.albelor.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelor.R;
import com.albelor.bean.SystemInfo;

import java.util.List;

/**
 * Lists system messages, an unread one with its dot.
 */
public class SystemInfoAdapter extends RecyclerView.Adapter<SystemInfoAdapter.ViewHolder> {
    private final List<SystemInfo.MessageBean> listData;
    private OnItemClickListener mOnItemClickListener;

    public SystemInfoAdapter(List<SystemInfo.MessageBean> list) {
        listData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SystemInfo.MessageBean info = listData.get(position);
        // INVISIBLE, unlike GONE, keeps the dot's space in the layout. The visibility is set on
        // every bind because a recycled row keeps its old visibility.
        holder.ivDot.setVisibility(info.getIs_read() == 1 ? View.INVISIBLE : View.VISIBLE);
        holder.tvTitle.setText(info.getTitle());
        holder.tvTime.setText(info.getCreated_at());
        holder.tvContent.setText(info.getContent());
        // A listener must be set before the first tap; it gets the position this row was bound at.
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed as a plain View, since only its visibility is changed.
         */
        final View ivDot;
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvContent;

        ViewHolder(View v) {
            super(v);
            ivDot = v.findViewById(R.id.iv_dot);
            tvTitle = v.findViewById(R.id.tv_title);
            tvTime = v.findViewById(R.id.tv_time);
            tvContent = v.findViewById(R.id.tv_content);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
