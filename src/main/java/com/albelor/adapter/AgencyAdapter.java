/*
 * Shows each AgencyInfo of the given list as a row built from the shared course layout: the logo
 * through Glide, the name, the address and the distance formatted as km. The list is held, not
 * copied, so the caller changes it and notifies the adapter. Taps are handed on by position to the
 * listener set through setOnItemClickListener.
 */
package com.albelor.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albelor.R;
import com.albelor.bean.AgencyInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists the agencies near the user with their distance.
 */
public class AgencyAdapter extends RecyclerView.Adapter<AgencyAdapter.ViewHolder> {
    /**
     * Glide requests are tied to this fragment's lifecycle, and its getString formats the
     * distance.
     */
    private final Fragment mFragment;
    private final List<AgencyInfo> listData;
    private OnItemClickListener mOnItemClickListener;

    public AgencyAdapter(Fragment fragment, List<AgencyInfo> list) {
        mFragment = fragment;
        listData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AgencyInfo info = listData.get(position);
        // The placeholder shows while the logo loads.
        Glide.with(mFragment).load(info.getLogo()).placeholder(R.mipmap.img_classes).into(holder.ivImage);
        holder.tvName.setText(info.getName());
        holder.tvAddress.setText(info.getAddress());
        holder.tvJuli.setText(mFragment.getString(R.string.km, info.getDistance()));
        // A listener must be set before the first tap; the index passed is the one this row was
        // bound at.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvAddress;
        final TextView tvJuli;

        ViewHolder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.iv_image);
            tvName = v.findViewById(R.id.tv_name);
            // The address goes into the view the course layout calls tv_teacher.
            tvAddress = v.findViewById(R.id.tv_teacher);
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
