/*
 * Binds each ClassesDetailsInfo to the course row: the icon through Glide, the course name, the
 * teacher, the hourly price and the distance. The list type takes any subtype of
 * ClassesDetailsInfo, which lets ClassesThreeAdapter pass its own list unchanged. Row taps go by
 * position to the listener set through setOnItemClickListener.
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
import com.albelor.bean.ClassesDetailsInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists courses: those near the user on the home page, and ClassesThreeAdapter's.
 */
public class HomeFragmentAdapter extends RecyclerView.Adapter<HomeFragmentAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Read only: the wildcard type allows get() but not add(), and the caller keeps and changes
     * the list itself.
     */
    private final List<? extends ClassesDetailsInfo> listData;
    private OnItemClickListener mOnItemClickListener;

    public HomeFragmentAdapter(Context context, List<? extends ClassesDetailsInfo> list) {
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
        ClassesDetailsInfo info = listData.get(position);
        // The placeholder shows while the icon loads; Glide ties the request to the context given.
        Glide.with(mContext).load(info.getIcon()).placeholder(R.mipmap.img_classes).into(holder.ivImage);
        holder.tvName.setText(info.getName());
        // Each text comes from a format string with the field as its argument, as the distance
        // does with R.string.km.
        holder.tvTeacher.setText(mContext.getString(R.string.teacher_name_, info.getReal_name()));
        holder.tvPrice.setText(mContext.getString(R.string.price_hour, info.getProposed_price()));
        holder.tvJuli.setText(mContext.getString(R.string.km, info.getDistance()));
        // A listener must be set before the first tap; it gets the position this row was bound at.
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
        final TextView tvJuli;

        ViewHolder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.iv_image);
            tvName = v.findViewById(R.id.tv_name);
            tvTeacher = v.findViewById(R.id.tv_teacher);
            tvPrice = v.findViewById(R.id.tv_price);
            tvJuli = v.findViewById(R.id.tv_juli);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
