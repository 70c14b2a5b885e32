/*
 * Stand-in for the maker's WeChat sign-in module: the signed-in user.
 */
package com.tortazo.model;

public class User {
    /**
     * The authorisation code the task server exchanges for the user's WeChat account.
     */
    public String code;
}
