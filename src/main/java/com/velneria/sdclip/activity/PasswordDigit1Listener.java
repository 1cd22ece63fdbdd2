/*
 * Keypad button that passes the digit 1 to the activity's inputDigit; the other digit buttons
 * differ only in this value.
 */
package com.velneria.sdclip.activity;

import android.view.View;

class PasswordDigit1Listener implements View.OnClickListener {

    final PasswordActivity activity;

    PasswordDigit1Listener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputDigit(1);
    }
}
