package com.albelor.ui.im;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * 会话: one one-to-one IM conversation of the signed-in user, as the conversation list shows it.
 */
public class Conversation {
    private final TIMConversation conversation;

    public Conversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** The peer's IM identifier. */
    public String getIdentify() {
        return conversation.getPeer();
    }

    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    /** In seconds; 0 with no message. */
    public long getLastMessageTime() {
        List<TIMMessage> last = conversation.getLastMsgs(1);
        return last.isEmpty() ? 0 : last.get(0).timestamp();
    }

    public String getLastMessageSummary() {
        List<TIMMessage> last = conversation.getLastMsgs(1);
        return last.isEmpty() ? "" : textOf(last.get(0));
    }

    /** The text of a message's text elements. */
    static String textOf(TIMMessage message) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                text.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return text.toString();
    }
}
