/*
 * Marker interface with no methods; its only job is to bound BaseActivity's presenter type.
 */
package com.android.chunmian.agent.base;

public interface BasePresenter {
}
