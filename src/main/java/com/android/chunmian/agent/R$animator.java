package com.android.chunmian.agent;

/**
 * Animator resources use their own type byte 0x06, so indexing restarts at zero.
 */
public final class R$animator {
    public static final int design_appbar_state_list_animator = 0x7f060000;
  }
