package com.tencent.imsdk;

import java.util.List;

/**
 * Part of the in-memory replacement of Tencent IM v3: told of messages that reached the
 * signed-in user.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
