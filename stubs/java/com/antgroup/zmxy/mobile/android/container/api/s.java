package com.antgroup.zmxy.mobile.android.container.api;

/**
 * Stand-in for the authorisation container: an error of the page.
 */
public class s {
}
