/*
 * Binds each favourite course to the shared course row: the icon through Glide, the name, the
 * teacher, the hourly price and a delete button. The row tap and the delete button call back
 * separately with the row's position, so the listener set through setOnItemClickListener chooses
 * between opening the course and removing it. The list is kept by reference; the caller changes it
 * and notifies the adapter.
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
import com.albelor.bean.MyCollectInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists the user's favourite courses, each with its delete button.
 */
public class MyCollectAdapter extends RecyclerView.Adapter<MyCollectAdapter.ViewHolder> {
    private final Context mContext;
    private final List<MyCollectInfo> listData;
    private OnItemClickListener mOnItemClickListener;

    public MyCollectAdapter(Context context, List<MyCollectInfo> list) {
        mContext = context;
        listData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyCollectInfo info = listData.get(position);
        Glide.with(mContext).load(info.getIcon()).placeholder(R.mipmap.img_classes).into(holder.ivImage);
        holder.tvName.setText(info.getName());
        holder.tvTeacher.setText(mContext.getString(R.string.teacher_name_, info.getReal_name()));
        holder.tvPrice.setText(mContext.getString(R.string.price_hour, info.getProposed_price()));
        // The course layout is also used by HomeFragmentAdapter and AgencyAdapter, which never
        // touch tv_delete; this adapter shows it on each bind.
        holder.tvDelete.setVisibility(View.VISIBLE);
        // A listener must be set before the first tap; the delete button and the row each pass the
        // position this row was bound at.
        holder.tvDelete.setOnClickListener(v -> mOnItemClickListener.onDelete(position));
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvTeacher;
        final TextView tvPrice;
        /**
         * Only this adapter's holder keeps the shared layout's delete view.
         */
        final TextView tvDelete;

        ViewHolder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.iv_image);
            tvName = v.findViewById(R.id.tv_name);
            tvTeacher = v.findViewById(R.id.tv_teacher);
            tvPrice = v.findViewById(R.id.tv_price);
            tvDelete = v.findViewById(R.id.tv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);

        void onDelete(int position);
    }
}
