/*
 * Stand-in for the Alipay payment SDK (billing): no payment can be made here, so payV2 answers as
 * if the user cancelled (resultStatus 6001). Only a test's own call to setNextResult gives another
 * answer; a success (9000) is also reported to the order's notify_url, as Alipay's server would do.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static final String SUCCESS = "9000";
    private static String nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests: the resultStatus the next payV2 answers with.
     */
    public static synchronized void setNextResult(String resultStatus) {
        nextResult = resultStatus;
    }

    private static synchronized String takeResult() {
        String result = nextResult == null ? CANCELLED : nextResult;
        nextResult = null;
        return result;
    }

    /**
     * Blocks like the real SDK, so call it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeResult();
        if (SUCCESS.equals(status)) {
            notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", SUCCESS.equals(status) ? "" : "用户中途取消");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        Uri order = Uri.parse("pay://order?" + orderInfo);
        String notifyUrl = order.getQueryParameter("notify_url");
        String tradeNo = order.getQueryParameter("out_trade_no");
        if (notifyUrl == null || tradeNo == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl
                    + "?out_trade_no=" + Uri.encode(tradeNo) + "&trade_status=TRADE_SUCCESS").openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
