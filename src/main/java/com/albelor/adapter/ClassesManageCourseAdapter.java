/*
 * Binds each ClassesManageAllClassesInfo to the manage-course row: the image through Glide, the
 * name, the hourly price, and a shelf button and a delete button. The two buttons call back with
 * the row's position and leave the request and the list update to the listener set through
 * setOnItemClickListener. The list is kept by reference, so changes made to it show once the
 * caller notifies the adapter.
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
import com.albelor.bean.ClassesManageAllClassesInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists the teacher's courses, each with its shelf switch and delete button.
 */
public class ClassesManageCourseAdapter extends RecyclerView.Adapter<ClassesManageCourseAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ClassesManageAllClassesInfo> listData;
    private OnItemClickListener mOnItemClickListener;

    public ClassesManageCourseAdapter(Context context, List<ClassesManageAllClassesInfo> list) {
        mContext = context;
        listData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassesManageAllClassesInfo info = listData.get(position);
        Glide.with(mContext).load(info.getImage()).placeholder(R.mipmap.img_classes).into(holder.ivImage);
        holder.tvName.setText(info.getName());
        holder.tvPrice.setText(mContext.getString(R.string.price_hour, info.getProposed_price()));
        // A shelf of 1 shows the down_shelf label and any other value shows up_shelf. setText
        // takes a string resource id here. The label is set on every bind because rows are
        // recycled.
        holder.tvShelf.setText(info.getShelf() == 1 ? R.string.down_shelf : R.string.up_shelf);
        // A listener must be set before either button is tapped; both pass the position this row
        // was bound at.
        holder.tvShelf.setOnClickListener(v -> mOnItemClickListener.onShelf(position));
        holder.tvDelete.setOnClickListener(v -> mOnItemClickListener.onDelete(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row's views once, so binding does no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvShelf;
        final TextView tvDelete;

        ViewHolder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.iv_image);
            tvName = v.findViewById(R.id.tv_name);
            tvPrice = v.findViewById(R.id.tv_price);
            tvShelf = v.findViewById(R.id.tv_shelf);
            tvDelete = v.findViewById(R.id.tv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onShelf(int position);

        void onDelete(int position);
    }
}
