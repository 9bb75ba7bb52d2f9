package com.lorrora.android.uitoolkit.notify.center;

/**
 * Stand-in for the maker's UI toolkit: hears the events it is registered for.
 */
public interface ResultListener<T> {

    int onResult(int event, ResultListener<T> listener, T data);
}
