package com.huawei.hms.common;

/**
 * Stand-in for Huawei HMS's ApiException: a call to the HMS service failed.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
