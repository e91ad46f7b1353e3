/*
 * Unchecked error that carries the server's failure status and message, so handlers can branch on
 * getStatus.
 */
package com.rj.sdhs.common.network.api;

/**
 * 服务器返回失败状态时的异常，status -1 表示未登录
 */
public class ApiException extends RuntimeException {

    private final int status;

    public ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
