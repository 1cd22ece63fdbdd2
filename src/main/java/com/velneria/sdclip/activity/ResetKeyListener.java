/*
 * On click, asks its PasswordActivity to empty the digits typed in the current stage and reset the
 * dots.
 */
package com.velneria.sdclip.activity;

import android.view.View;

/**
 * 重置键监听器
 */
class ResetKeyListener implements View.OnClickListener {

	final PasswordActivity passwordActivity;

	ResetKeyListener(PasswordActivity passwordActivity) {
		this.passwordActivity = passwordActivity;
	}

	@Override
	public void onClick(View v) {
		passwordActivity.clearDigits();
	}
}
