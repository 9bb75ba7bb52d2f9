/*
 * Holds one environment's URL and a type string. Saved URLs use type 1, and rows of type 3 show
 * their URL as the title.
 */
package com.lorrora.android.uitoolkit.view.environment;

/**
 * @说明: 环境的model
 */
public class EnvironmentItem {
    public String url;
    public String type;

    public EnvironmentItem(String url, String type) {
        this.url = url;
        this.type = type;
    }
}
