/*
 * Maps the user home reply to a JSON entity: the user's real name and the menu rows, each with a
 * label and a link.
 */
package com.android.chunmian.agent.data;

import java.util.List;

/**
 * Json 实体（用户首页）
 */
public class UserHomeEntity {
    private UserInfoBean userInfo;
    /**
     * Stays null if the reply has no menus field, since nothing here gives it a default.
     */
    private List<MenusBean> menus;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public static class UserInfoBean {
        private String truename;

        public String getTruename() {
            return truename;
        }
    }

    public static class MenusBean {
        private String label;
        private String link;

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }
    }
}
