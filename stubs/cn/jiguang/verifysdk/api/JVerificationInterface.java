/*
 * Stand-in for the one-tap sign-in SDK (a sign-in service no machine here reaches). Init reports
 * failure, and neither one-tap nor SMS login is available on this device, so a login request is
 * refused at once.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {
    private static final int INIT_FAILED = 8004;
    private static final int LOGIN_FAILED = 6001;
    private static final int SMS_FAILED = 4001;
    private static boolean initSuccess;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        initSuccess = false;
        callback.onResult(INIT_FAILED, "verification service unavailable");
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static boolean checkSmsEnable(Context context) {
        return false;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(LOGIN_FAILED, "one-tap login unavailable", "", null);
    }

    public static void smsLoginAuth(Context context, boolean autoFinish, int timeout, SmsListener listener) {
        listener.onResult(SMS_FAILED, "sms login unavailable", "");
    }
}
