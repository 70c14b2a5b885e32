/*
 * Stand-in for the one-tap sign-in SDK: the result of an SMS login.
 */
package cn.jiguang.verifysdk.api;

public interface SmsListener {
    void onResult(int code, String message, String phone);
}
