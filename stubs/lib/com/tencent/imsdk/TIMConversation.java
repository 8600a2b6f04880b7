package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the in-memory replacement of Tencent IM v3: the signed-in user's one-to-one
 * conversation with a peer.
 */
public class TIMConversation {
    private final String peer;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Always C2C in this stub, unlike Tencent IM, where a conversation keeps the type it was got
     * with.
     */
    public TIMConversationType getType() {
        return TIMConversationType.C2C;
    }

    private List<TIMMessage> messages() {
        return TIMManager.getInstance().messagesWith(peer);
    }

    public long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage message : messages()) {
            if (!message.isSelf() && !message.read) {
                unread++;
            }
        }
        return unread;
    }

    public void setReadMessage() {
        for (TIMMessage message : messages()) {
            if (!message.isSelf()) {
                message.read = true;
            }
        }
    }

    /** Up to count messages before last (all when null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> all = messages();
        int end = last == null ? all.size() : all.indexOf(last);
        List<TIMMessage> page = new ArrayList<>(all.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        callBack.onSuccess(page);
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            callBack.onError(6014, "not logged in");
            return;
        }
        message.sender = user;
        message.receiver = peer;
        message.timestamp = System.currentTimeMillis() / 1000;
        TIMManager.getInstance().store(message);
        callBack.onSuccess(message);
    }

    /** Up to count of the newest messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> all = messages();
        List<TIMMessage> last = new ArrayList<>(all.subList((int) Math.max(0, all.size() - count), all.size()));
        Collections.reverse(last);
        return last;
    }
}
