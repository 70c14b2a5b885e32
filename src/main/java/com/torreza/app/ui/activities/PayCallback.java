/*
 * Listener for the in-app payment channel started by Pay.startAlipay. It dismisses Pay's loading
 * dialog on every outcome and shows an error toast on failure. On success or processing it asks
 * AppInitViewModel to reload, so the VIP result reaches Pay.onPayResult.
 */
package com.torreza.app.ui.activities;

import android.widget.Toast;

import com.zaldelix.pay.PayListener;

class PayCallback implements PayListener {
    final Pay pay;

    PayCallback(Pay pay) {
        this.pay = pay;
    }

    @Override
    public void onError(String orderNo) {
        pay.loadingDialog.dismiss();
        Toast.makeText(pay.getApplicationContext(), "支付失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String orderNo) {
        pay.loadingDialog.dismiss();
        pay.appViewModel.initApp();
    }

    @Override
    public void onProcessing(String orderNo) {
        pay.loadingDialog.dismiss();
        pay.appViewModel.initApp();
    }
}
