/*
 * The game server's answer envelope: {"code":200,"message":"…","data":…}; code 200 is success.
 */
package com.sdk.game.bean;

public class JsonResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
