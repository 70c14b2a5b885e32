/*
 * Stand-in for the task centre SDK: what it asks of the app.
 */
package com.jxzy.task;

import android.app.Activity;
import android.app.Dialog;

public interface TaskListener {
    void loginIn(int type, LoginResultCallback callback);

    /**
     * The dialog shown while a task loads; none by default.
     */
    default Dialog loadDialog(Activity activity) {
        return null;
    }
}
