package com.zaldelix.pay;

import android.app.Activity;

import com.zaldelix.pay.ali.AliPayChannel;

/**
 * A way to pay. Builder().build() gives the Alipay channel, the only one the app offers.
 */
public interface PayChannel {
    void prePay(Activity activity, String orderId, PayListener listener);

    void pay(Activity activity, String payInfo, PayListener listener);

    class Builder {
        public PayChannel build() {
            return new AliPayChannel();
        }
    }
}
