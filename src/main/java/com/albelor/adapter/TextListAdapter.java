/*
 * Binds any item type to a one-text row; subclasses say what text an item shows and whether its
 * row is marked. The mark is the view's selected state, set on every bind, so it moves only when
 * the data behind selected changes and the adapter is notified. Row taps go by position to the
 * listener set through setOnItemClickListener.
 */
package com.albelor.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albelor.R;

import java.util.List;

/**
 * A list of names, the chosen ones marked; the lists of classifications, subclasses, labels,
 * cities and areas are made of it.
 */
public abstract class TextListAdapter<T> extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {
    private final List<T> listData;
    private OnItemClickListener mOnItemClickListener;

    TextListAdapter(List<T> list) {
        listData = list;
    }

    abstract String text(T item);

    abstract boolean selected(T item);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = listData.get(position);
        holder.tvName.setText(text(item));
        // Set on each bind, true or false, because a recycled row would otherwise keep the state
        // of the item it showed before.
        holder.tvName.setSelected(selected(item));
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onClick(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
