/*
 * Stores a newly entered URL in the environment dialog's saved set and in private preferences. It
 * then closes the input dialog and reports the URL to the select listener as type 1.
 */
package com.lorrora.android.uitoolkit.view.environment;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;

class SaveUrlCallback implements UrlCallback {
    final EnvironmentInputDialog inputDialog;
    final AddClickListener parent;

    SaveUrlCallback(AddClickListener parent, EnvironmentInputDialog inputDialog) {
        this.parent = parent;
        this.inputDialog = inputDialog;
    }

    @Override
    public void onUrlChosen(String url) {
        // The set is normally loaded by loadUrls and is created here only if it is still null.
        if (parent.dialog.savedUrls == null) {
            parent.dialog.savedUrls = new HashSet<String>();
        }
        // A duplicate URL is not written again, but the dialog still closes and the listener is
        // still told.
        if (!parent.dialog.savedUrls.contains(url)) {
            parent.dialog.savedUrls.add(url);
            SharedPreferences preferences = parent.dialog.getContext().getSharedPreferences("SwitchEnvironment", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Removing and committing the key, then putting and committing the set, makes two
            // synchronous writes. The new URL does not appear in the open list until loadUrls runs
            // again.
            editor.remove("EnvironmentHostUrl");
            editor.commit();
            editor.putStringSet("EnvironmentHostUrl", parent.dialog.savedUrls);
            editor.commit();
        }
        inputDialog.dismiss();
        if (parent.dialog.selectListener != null) {
            parent.dialog.selectListener.onEnvironmentSelected("1", url);
        }
    }
}
