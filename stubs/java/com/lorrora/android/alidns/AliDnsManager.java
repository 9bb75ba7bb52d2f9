package com.lorrora.android.alidns;

import android.app.Application;

/**
 * Stand-in for the maker's HTTP-DNS library (a DNS service, not rebuilt): keeps the account;
 * requests go through the system resolver.
 */
public class AliDnsManager {

    static String account;

    public static void init(Application application, String accountId) {
        account = accountId;
    }
}
