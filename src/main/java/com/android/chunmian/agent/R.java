package com.android.chunmian.agent;

public final class R {
}
