/*
 * Declares an empty package-private class with no fields or behaviour.
 */
package com.android.chunmian.agent.ui.view;

class EmptyHolder {

}
