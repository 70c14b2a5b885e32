/*
 * Wraps a phone-number verification SDK behind a singleton. init stores the context and starts SDK
 * initialization, logging the result. login tries one-tap verification first, falls back to SMS
 * login when that is unavailable, and otherwise reports an error. Results reach the caller's
 * LoginCallback through onLoginResult and onSmsResult, and each tolerates a null callback. While
 * enabled is false, init returns early and login reports onError at once; login also relies on
 * init having stored the context.
 */
package com.zaldelix.jiguanglogin;

import android.content.Context;
import android.util.Log;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;

import org.json.JSONObject;

public class JiguangLoginManager {
    private static JiguangLoginManager INSTANCE = new JiguangLoginManager();
    private Context context;
    private boolean enabled = false;

    private void checkInitStatus() {
        JVerificationInterface.isInitSuccess();
    }

    private boolean loginSupported = false;

    public static JiguangLoginManager getInstance() {
        return INSTANCE;
    }

    private void onInitResult(int code, String msg) {
        Log.e("JiGuangManager", String.format("init:code:%s,msg:%s", code, msg));
        checkInitStatus();
    }

    private static void onLoginResult(LoginCallback callback, int code, String content, String operator, JSONObject data) {
        // Only code 6000 leads to onSuccess, passing the returned content; any other code calls
        // onError.
        if (code == 6000) {
            if (callback != null) callback.onSuccess(content);
        } else {
            if (callback != null) callback.onError();
        }
    }


    private static void onSmsResult(LoginCallback callback, int code, String msg, String phone) {
        // Only code 4000 leads to onSuccess, passing msg rather than the phone argument.
        if (code == 4000) {
            if (callback != null) callback.onSuccess(msg);
        } else {
            if (callback != null) callback.onError();
        }
    }

    public void init(Context context) {
        if (!enabled) return;
        this.context = context;
        JVerificationInterface.setDebugMode(true);
        JVerificationInterface.init(context, (code, msg) -> onInitResult(code, msg));
    }

    public void login(LoginCallback loginListener) {
        if (!enabled) {
            if (loginListener != null) loginListener.onError();
            return;
        }
        // The checks are ordered so that one-tap login wins whenever it is available, and SMS
        // login is tried only when it is not.
        if (JVerificationInterface.checkVerifyEnable(context)) {
            LoginSettings settings = new LoginSettings();
            settings.setAutoFinish(true);
            settings.setTimeout(15 * 1000);
            settings.setAuthPageEventListener(new AuthPageEventListener() {
                @Override
                public void onEvent(int cmd, String msg) {

                }
            });
            JVerificationInterface.loginAuth(context, settings, (code, content, operator, data) -> onLoginResult(loginListener, code, content, operator, data));
        } else if (JVerificationInterface.checkSmsEnable(context)) {
            JVerificationInterface.smsLoginAuth(context, true, 10000, (code, msg, phone) -> onSmsResult(loginListener, code, msg, phone));
        } else {
            if (loginListener != null) loginListener.onError();
        }
    }
}
