/*
 * Package-private class with no members or behavior.
 */
package com.android.chunmian.agent.ui.dialog;

class EmptyDialogHolder {}
