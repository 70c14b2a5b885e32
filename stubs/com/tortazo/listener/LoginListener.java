/*
 * Stand-in for the maker's WeChat sign-in module: the outcome of a login.
 */
package com.tortazo.listener;

import com.tortazo.model.User;

public interface LoginListener {
    void onLoginSucceed(User user);

    void onLoginFailure();
}
