/*
 * On click, feeds the digit 0 to the PasswordActivity it was built with, as the keypad's zero key.
 */
package com.velneria.sdclip.activity;

import android.view.View;

/**
 * 数字0键监听器
 */
class ZeroKeyListener implements View.OnClickListener {

	final PasswordActivity passwordActivity;

	ZeroKeyListener(PasswordActivity passwordActivity) {
		this.passwordActivity = passwordActivity;
	}

	@Override
	public void onClick(View v) {
		passwordActivity.inputDigit(0);
	}
}
