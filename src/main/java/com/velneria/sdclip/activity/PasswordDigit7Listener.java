/*
 * Keypad button that passes the digit 7 to inputDigit, which gathers the password from all digit
 * buttons.
 */
package com.velneria.sdclip.activity;

import android.view.View;

class PasswordDigit7Listener implements View.OnClickListener {

    final PasswordActivity activity;

    PasswordDigit7Listener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputDigit(7);
    }
}
