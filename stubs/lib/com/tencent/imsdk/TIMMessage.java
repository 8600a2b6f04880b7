package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the in-memory replacement of Tencent IM v3: one message between two users.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    String sender;
    String receiver;
    long timestamp;
    boolean read;
    boolean delivered;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Sent time in seconds. */
    public long timestamp() {
        return timestamp;
    }
}
