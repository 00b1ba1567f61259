package com.vivo.push.util;

/**
 * Stand-in for vivo Push's VivoPushException: the push client cannot start.
 */
public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
