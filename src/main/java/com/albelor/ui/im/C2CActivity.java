/*
 * Shows a one-to-one chat with the IM peer named by the "identify" extra and sends text to that
 * peer. The conversation is looked up before the views exist. Once they do, up to 100 stored
 * messages are fetched, and the listener registered alongside appends incoming messages from that
 * peer. Both paths, and each successful send, go through showMessages, which marks the
 * conversation read, refreshes ChatAdapter and scrolls to the last message. ChatAdapter reads the
 * same messages list, so that list alone decides what is shown.
 */
package com.albelor.ui.im;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hongyu.zorelib.mvp.view.BaseActivity;
import com.albelor.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天: the signed-in user's one-to-one chat with the IM user of the extra "identify": its
 * history, text sent, and what arrives while it is open, all marked read.
 */
public class C2CActivity extends BaseActivity implements TIMMessageListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.et_message)
    EditText etMessage;

    private String identify;
    private TIMConversation conversation;
    /**
     * Held in display order from top to bottom; ChatAdapter indexes it directly by position.
     */
    private final List<TIMMessage> messages = new ArrayList<>();
    private final ChatAdapter adapter = new ChatAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_c2c;
    }

    @Override
    protected void logicBeforeInitView() {
        identify = getIntent().getStringExtra("identify");
        // The peer id picks the C2C conversation used for reading and sending; onNewMessages calls
        // identify.equals, so a missing extra fails there.
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, identify);
    }

    @Override
    protected void logicAfterInitView() {
        tvTopTitle.setText(identify);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(adapter);
        conversation.getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                toastShort(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> history) {
                messages.addAll(history);
                // Reversing flips the fetched batch, so its first-returned message ends up at the
                // bottom, where showMessages scrolls.
                Collections.reverse(messages);
                showMessages();
            }
        });
        TIMManager.getInstance().addMessageListener(this);
    }

    private void showMessages() {
        // Marking the conversation read here lowers the unread count that the conversation list
        // reads through Conversation.getUnreadNum.
        conversation.setReadMessage();
        adapter.notifyDataSetChanged();
        rvData.scrollToPosition(messages.size() - 1);
    }

    @OnClick({R.id.iv_top_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_send:
                String text = etMessage.getText().toString();
                // Empty input sends nothing; whitespace-only text still goes through, because
                // isEmpty checks only the length.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                TIMTextElem elem = new TIMTextElem();
                elem.setText(text);
                TIMMessage message = new TIMMessage();
                message.addElement(elem);
                conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        toastShort("发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage sent) {
                        // The input is cleared and the message appended only after the send
                        // succeeds, so a failed send keeps the text for another try and never
                        // appears in the list.
                        etMessage.setText("");
                        messages.add(sent);
                        showMessages();
                    }
                });
                break;
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> arrived) {
        for (TIMMessage message : arrived) {
            // Messages from other senders are not added here, but showMessages still runs and
            // marks this conversation read.
            if (identify.equals(message.getSender())) {
                messages.add(message);
            }
        }
        showMessages();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in logicAfterInitView, so a finished chat stops receiving
        // messages.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    /** The messages, the user's own on the right. */
    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the root of
            // item_chat must be a LinearLayout for the cast in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TIMMessage message = messages.get(position);
            ((LinearLayout) holder.itemView).setGravity(message.isSelf() ? Gravity.END : Gravity.START);
            TextView tvText = holder.itemView.findViewById(R.id.tv_text);
            tvText.setText(Conversation.textOf(message));
            // Own messages also get the selected state, so the layout can style them apart from
            // the peer's.
            tvText.setSelected(message.isSelf());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
