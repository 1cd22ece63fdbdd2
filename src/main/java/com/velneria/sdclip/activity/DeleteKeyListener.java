/*
 * On click, tells the PasswordActivity it was built with to remove the last digit typed in its
 * current stage.
 */
package com.velneria.sdclip.activity;

import android.view.View;

/**
 * 删除键监听器
 */
class DeleteKeyListener implements View.OnClickListener {
	
	final PasswordActivity passwordActivity;
	
	DeleteKeyListener(PasswordActivity passwordActivity) {
		this.passwordActivity = passwordActivity;
	}
	
    @Override
    public void onClick(View v) {
        passwordActivity.deleteLastDigit();
    }
}
