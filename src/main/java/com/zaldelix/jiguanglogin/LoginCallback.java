/*
 * Receives login outcomes: onSuccess gets the string the SDK returned, and onError carries no
 * detail.
 */
package com.zaldelix.jiguanglogin;

public interface LoginCallback {
    void onSuccess(String phone);
    void onError();
}
