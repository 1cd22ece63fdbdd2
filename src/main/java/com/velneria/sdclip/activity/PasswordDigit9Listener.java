/*
 * Keypad button that passes the digit 9 to inputDigit, which gathers the password from all digit
 * buttons.
 */
package com.velneria.sdclip.activity;

import android.view.View;

class PasswordDigit9Listener implements View.OnClickListener {

    final PasswordActivity activity;

    PasswordDigit9Listener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputDigit(9);
    }
}
