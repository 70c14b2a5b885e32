/*
 * Stand-in for the maker's WeChat sign-in module (a sign-in service no machine here reaches):
 * WeChat is not installed here, so every login reports failure.
 */
package com.tortazo.login;

import android.app.Activity;

import com.tortazo.listener.LoginListener;
import com.tortazo.utils.WeiXinUtil;

public class ILogin {
    private final Activity activity;
    private final LoginListener listener;

    private ILogin(Builder builder) {
        this.activity = builder.activity;
        this.listener = builder.listener;
    }

    public void login() {
        if (!WeiXinUtil.isWeChatInstalled() && listener != null) {
            activity.runOnUiThread(listener::onLoginFailure);
        }
    }

    public static class Builder {
        private Activity activity;
        private LoginListener listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setType(int type) {
            return this;
        }

        public Builder setListener(LoginListener listener) {
            this.listener = listener;
            return this;
        }

        public ILogin build() {
            return new ILogin(this);
        }
    }
}
