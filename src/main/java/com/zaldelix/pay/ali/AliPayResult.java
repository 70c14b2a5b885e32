package com.zaldelix.pay.ali;

import java.util.Map;

/**
 * The answer of PayTask.payV2: resultStatus 9000 is paid, 8000 and 6004 are processing, anything
 * else failed.
 */
public class AliPayResult {
    private final String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
