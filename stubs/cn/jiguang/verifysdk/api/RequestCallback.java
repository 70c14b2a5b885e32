/*
 * Stand-in for the one-tap sign-in SDK: the result of init.
 */
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T message);
}
