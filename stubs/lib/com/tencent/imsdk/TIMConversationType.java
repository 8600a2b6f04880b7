package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: kinds of conversation; only one-to-one
 * (C2C) ones are kept here.
 */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
