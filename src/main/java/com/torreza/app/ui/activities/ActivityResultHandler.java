/*
 * Result callback used by Pay when restoring a purchase fails. It closes the Pay screen only when
 * the launched activity returns RESULT_OK, and it ignores the request code and the returned data.
 */
package com.torreza.app.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.tortazo.result.activity.ResultCallback;

class ActivityResultHandler implements ResultCallback {
    final Pay pay;

    ActivityResultHandler(Pay pay) {
        this.pay = pay;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            pay.finish();
        }
    }
}
