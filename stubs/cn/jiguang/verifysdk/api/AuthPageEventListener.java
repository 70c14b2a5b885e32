/*
 * Stand-in for the one-tap sign-in SDK: events of its authorisation page.
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
