/*
 * Stand-in for the task centre SDK: a login handed back to it.
 */
package com.jxzy.task.api.models;

public class Login {
    public String code;
}
