package com.zaldelix.pay;

/**
 * Outcome of one payment: paid, still being processed, or failed with a message.
 */
public interface PayListener {
    void onSuccess(String orderInfo);

    void onProcessing(String orderInfo);

    void onError(String message);
}
