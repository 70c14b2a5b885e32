/*
 * Stand-in for the task centre SDK: how the app answers its login request.
 */
package com.jxzy.task;

import com.jxzy.task.api.models.Login;

public interface LoginResultCallback {
    void onLoginSuccess(Login login);

    void onLoginError(String message);
}
