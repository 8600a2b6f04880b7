/*
 * Shows a list of chat conversations in a RecyclerView, one row per Conversation. For each row,
 * onBindViewHolder first sets text colours by unread count, then resets the name and avatar and
 * tags the row with the conversation identifier. It then asks the IM friendship manager for that
 * user's profile. When the profile arrives, the callback fills in the name and avatar only if the
 * row's tag still matches. Time, summary and the click handler are set at once, and the click
 * reports the bound position to the listener set through setOnItemClickListener.
 */
package com.albelor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hongyu.zorelib.utils.MyCircleImageView;
import com.albelor.R;
import com.albelor.ui.im.Conversation;
import com.albelor.ui.im.TimeUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter {

    private OnItemClickListener mOnItemClickListener;
    /**
     * The caller's list is held as is. Later changes to it appear here once the caller notifies
     * the adapter.
     */
    private List<Conversation> listData;
    private Context mContext;

    public UserInfoAdapter(Context context, List<Conversation> list) {
        listData = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout params but not attached, since RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info, parent, false);
        return new UserInfoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ViewHolder myHolder = (ViewHolder) holder;

        final Conversation info = listData.get(position);

        // A count of zero or below shows all three texts in the same light grey. Any unread
        // message switches them to darker, distinct shades.
        if (info.getUnreadNum() <= 0) {
            myHolder.tvName.setTextColor(Color.parseColor("#A8A8A8"));
            myHolder.tvTime.setTextColor(Color.parseColor("#A8A8A8"));
            myHolder.tvComment.setTextColor(Color.parseColor("#A8A8A8"));
        } else {
            myHolder.tvName.setTextColor(Color.parseColor("#333333"));
            myHolder.tvTime.setTextColor(Color.parseColor("#999999"));
            myHolder.tvComment.setTextColor(Color.parseColor("#777777"));
        }

        // 1.用户信息资料
        // Cleared first, so a recycled row shows none of its last conversation until the answer
        // comes; the tag marks which conversation the row shows now.
        myHolder.tvName.setText(null);
        Glide.with(mContext).load(R.mipmap.img_touxiang).into(myHolder.ivImage);
        myHolder.itemView.setTag(info.getIdentify());

        List<String> list = new ArrayList<>();
        // Only one identifier is requested, so the callback's first profile belongs to this
        // conversation.
        list.add(info.getIdentify());

        TIMFriendshipManager.getInstance().getUsersProfile(list, new TIMValueCallBack<List<TIMUserProfile>>() {
            // On failure the row keeps the blank name and default avatar set before the request.
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // An answer for a conversation that the row no longer shows is dropped.
                if (!info.getIdentify().equals(myHolder.itemView.getTag())) {
                    return;
                }
                // Takes the first profile without a size check, so this relies on the reply
                // holding at least one entry.
                TIMUserProfile timUserProfile = timUserProfiles.get(0);

                // The fallback name is the identifier's last four characters plus 用户; for
                // "abcd5678" it is "5678用户". An identifier shorter than four characters makes
                // substring throw.
                String n = info.getIdentify().substring(info.getIdentify().length() - 4) + "用户";

                myHolder.tvName.setText(TextUtils.isEmpty(timUserProfile.getNickName()) ? n : timUserProfile.getNickName());

                if (TextUtils.isEmpty(timUserProfile.getFaceUrl())) {
                    Glide.with(mContext)
                            .load(R.mipmap.img_touxiang)
                            .into(myHolder.ivImage);
                } else {
                    Glide.with(mContext)
                            .load(timUserProfile.getFaceUrl())
                            .into(myHolder.ivImage);
                }
            }
        });

        // 2.时间
        myHolder.tvTime.setText(TimeUtil.getTimeStr(info.getLastMessageTime()));
        // 3.评论内容
        myHolder.tvComment.setText(info.getLastMessageSummary());
        // 4.点击事件
        myHolder.llData.setOnClickListener(view -> {
            // The listener is called without a null check, so it must be set before any row can be
            // clicked.
            mOnItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        MyCircleImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.ll_data)
        LinearLayout llData;

        ViewHolder(View v) {
            super(v);
            // Binding fills the @BindView fields from v by their ids. The returned Unbinder is not
            // kept, so the fields stay set for the holder's life.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Replaces any earlier listener. Only one listener is held at a time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
