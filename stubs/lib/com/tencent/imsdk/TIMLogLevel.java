package com.tencent.imsdk;

/**
 * Part of the in-memory replacement of Tencent IM v3: log levels.
 */
public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
