/*
 * A WaitingDialog is an AnimatedDialog with identical behaviour under its own type.
 */
package com.torreza.app.ui.dialogs;

import android.content.Context;

public class WaitingDialog extends AnimatedDialog {
    public WaitingDialog(Context context) {
        super(context);
    }
}
