/*
 * Stand-in for the maker's WeChat callback activity: WeChat opens it with a sign-in result. No
 * WeChat app can answer here, so it has nothing to hand on and closes.
 */
package com.tortazo.wx;

import android.app.Activity;
import android.os.Bundle;

public class Handel extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
