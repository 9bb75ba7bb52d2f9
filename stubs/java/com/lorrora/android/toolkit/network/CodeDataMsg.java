package com.lorrora.android.toolkit.network;

/**
 * Stand-in for the maker's network library: the reply every API call gets, a code, a message
 * and the data.
 */
public class CodeDataMsg<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
