/*
 * Stand-in for the one-tap sign-in SDK: the result of a one-tap login.
 */
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
