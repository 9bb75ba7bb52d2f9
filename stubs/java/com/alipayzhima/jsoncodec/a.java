package com.alipayzhima.jsoncodec;

import com.google.gson.Gson;

/**
 * Stand-in for the credit SDK's JSON codec: an object's or a map's JSON text, through Gson.
 */
public class a {

    public static String a(Object value) {
        return new Gson().toJson(value);
    }
}
