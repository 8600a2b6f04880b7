package com.hongyu.zorelib.exception;

/**
 * Replacement of the zorelib base library (not served): a reply whose envelope says it failed,
 * carrying the server's message.
 */
public class ServerException extends RuntimeException {
    public ServerException(String msg) {
        super(msg);
    }
}
