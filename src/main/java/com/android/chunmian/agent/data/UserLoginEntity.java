/*
 * Login response holder with user name, ID number, token, uuid, a verification flag and a nested
 * bundle of verification request parameters. The flag arrives as a string and userVerify turns it
 * into a boolean. The nested bean exposes each parameter through its own getter.
 */
package com.android.chunmian.agent.data;

import android.text.TextUtils;

public class UserLoginEntity {
    private String name;
    private String id_number;

    private String token;
    private String uuid;
    private String is_verified;
    private VerifyParamsBean verifyParams;

    /**
     * The getter name is camel-case, while the field keeps the JSON spelling id_number.
     */
    public String getIdNumber() {
        return id_number;
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * True only when is_verified is exactly "1". A missing field is null and gives false.
     */
    public boolean userVerify() {
        return TextUtils.equals("1", is_verified);
    }

    public VerifyParamsBean getVerifyParams() {
        return verifyParams;
    }

    /**
     * Verification request parameters returned with the login. They are read-only here, with one
     * getter per field.
     */
    public static class VerifyParamsBean {

        private String params;
        private String app_id;
        private String sign;
        private String channel;
        private String version;
        private String platform;
        private String charset;
        private String method;

        public String getApp_id() {
            return app_id;
        }

        public String getChannel() {
            return channel;
        }

        public String getCharset() {
            return charset;
        }

        public String getMethod() {
            return method;
        }

        public String getParams() {
            return params;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSign() {
            return sign;
        }

        public String getVersion() {
            return version;
        }
    }
}
