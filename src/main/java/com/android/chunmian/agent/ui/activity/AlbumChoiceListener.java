/*
 * Dialog action that starts the image picker's ImageGridActivity from SelectPicWayActivity and
 * waits for its result.
 */
package com.android.chunmian.agent.ui.activity;

import android.app.Dialog;
import android.content.Intent;

import com.android.chunmian.agent.ui.dialog.DialogActionListener;
import com.lzy.imagepicker.ui.ImageGridActivity;

class AlbumChoiceListener implements DialogActionListener {
	final SelectPicWayActivity activity;

	AlbumChoiceListener(SelectPicWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction(Dialog dialog) {
		// 进入相册选择界面
		Intent albumIntent = new Intent(activity, ImageGridActivity.class);
		// Request code 2 comes back in the activity's onActivityResult, where it marks the result
		// of this album pick.
		activity.startActivityForResult(albumIntent, 2);
	}
}
