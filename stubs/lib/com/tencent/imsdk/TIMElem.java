package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: one element of a message.
 */
public class TIMElem {
}
