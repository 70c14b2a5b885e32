/*
 * Callback contract for an activity result: the request code, the result code and the returned
 * intent.
 */
package com.tortazo.result.activity;

import android.content.Intent;

public interface ResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
