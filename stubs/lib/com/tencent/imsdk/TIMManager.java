package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the in-memory replacement of Tencent IM v3 (only an incompatible API is served): the
 * signed-in user of this process, the one-to-one messages of every user kept for the process,
 * the new-message listeners and the offline-push listener. A message reaches its receiver when
 * the receiver is signed in: at once, or at the receiver's next sign-in.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessage> messages = new ArrayList<>();
    private final Set<TIMMessageListener> listeners = new LinkedHashSet<>();
    private String loginUser = "";
    private TIMOfflinePushListener offlinePushListener;
    private TIMOfflinePushSettings offlinePushSettings = new TIMOfflinePushSettings();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        this.offlinePushListener = listener;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(peer);
    }

    /** The signed-in user's conversations, one a peer. */
    public List<TIMConversation> getConversationList() {
        Set<String> peers = new LinkedHashSet<>();
        for (TIMMessage message : messages) {
            if (message.sender.equals(loginUser)) {
                peers.add(message.receiver);
            } else if (message.receiver.equals(loginUser)) {
                peers.add(message.sender);
            }
        }
        List<TIMConversation> conversations = new ArrayList<>();
        for (String peer : peers) {
            conversations.add(new TIMConversation(peer));
        }
        return conversations;
    }

    /** Signs the identifier in and hands it what reached it meanwhile. */
    public void login(String identifier) {
        loginUser = identifier;
        deliver();
    }

    List<TIMMessage> messagesWith(String peer) {
        List<TIMMessage> with = new ArrayList<>();
        for (TIMMessage message : messages) {
            if ((message.sender.equals(loginUser) && message.receiver.equals(peer))
                    || (message.sender.equals(peer) && message.receiver.equals(loginUser))) {
                with.add(message);
            }
        }
        return with;
    }

    void store(TIMMessage message) {
        messages.add(message);
        deliver();
    }

    /** New messages for the signed-in user go to the listeners on the main thread. */
    private void deliver() {
        List<TIMMessage> arrived = new ArrayList<>();
        for (TIMMessage message : messages) {
            if (message.receiver.equals(loginUser) && !message.delivered) {
                message.delivered = true;
                arrived.add(message);
            }
        }
        if (!arrived.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (TIMMessageListener listener : new ArrayList<>(listeners)) {
                    listener.onNewMessages(arrived);
                }
            });
        }
    }
}
