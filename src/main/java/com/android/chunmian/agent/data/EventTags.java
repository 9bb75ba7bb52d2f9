/*
 * Integer event codes; UserSession.logout posts LOGOUT through the notify center.
 */
package com.android.chunmian.agent.data;

public interface EventTags {
    //用户验证通过
    int VERIFY_SUCCESS = 1;
    //用户登出
    int LOGOUT=2;
}
