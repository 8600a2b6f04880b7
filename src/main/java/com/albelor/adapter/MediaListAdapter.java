/*
 * Shows the media files of a MediaInfo list as a grid, loading each one from its path on disk, and
 * appends an add tile while the list holds fewer than most items. The tile is the row whose
 * position equals the list size; it shows the add icon and hides the delete button. Subclasses
 * only fix most. All taps go to one listener, so the listener can tell the tile from a file by
 * comparing the position with the list size.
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
import com.albelor.bean.MediaInfo;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * A grid of pictures or videos on the device, each with its delete button, and an add tile
 * after them while there are fewer than the most allowed.
 */
public abstract class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.ViewHolder> {
    private final Context mContext;
    private final List<MediaInfo> listData;
    private final int most;
    private OnItemClickListener mOnItemClickListener;

    MediaListAdapter(Context context, List<MediaInfo> list, int most) {
        mContext = context;
        listData = list;
        this.most = most;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add tile can only be the last row, since getItemCount adds one row past the list.
        boolean add = position == listData.size();
        // Delete is GONE on the tile, so onDelete is only reached for a file row.
        holder.tvDelete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.ivImage.setImageResource(R.drawable.ic_add);
        } else {
            Glide.with(mContext).load(new File(listData.get(position).getPath())).into(holder.ivImage);
        }
        holder.ivImage.setOnClickListener(v -> mOnItemClickListener.onClick(position));
        holder.tvDelete.setOnClickListener(v -> mOnItemClickListener.onDelete(position));
    }

    @Override
    public int getItemCount() {
        // For example, with most at 6, four files give five rows and the last one is the add tile;
        // six files give six rows and no tile.
        return listData.size() < most ? listData.size() + 1 : listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvDelete;

        ViewHolder(View v) {
            super(v);
            ivImage = v.findViewById(R.id.iv_image);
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
