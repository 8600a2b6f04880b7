package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: a text element.
 */
public class TIMTextElem extends TIMElem {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
