/*
 * Creates a payment order on the backend and exposes the returned order info as LiveData.
 * createPayment builds a Pay request from its arguments and the stored user id and sends it
 * asynchronously, and the callback writes the outcome into payInfo.
 */
package com.torreza.app.viewmodel;

import app.settings.UserConfig;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zaldelix.api.ApiService;
import com.zaldelix.api.models.Pay;
import com.zaldelix.api.models.PayInfo;
import com.zaldelix.api.models.PayResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentViewModel extends AndroidViewModel {
    private MutableLiveData<PayInfo> payInfo = new MutableLiveData<>();
    private MutableLiveData<PayResult> payResult = new MutableLiveData<>();

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<PayInfo> getPayInfo() {
        return payInfo;
    }

    public LiveData<PayResult> getPayResult() {
        return payResult;
    }

    public void createPayment(String sku, String payChannel, String orderEntrance) {
        Pay pay = new Pay();
        pay.orderEntrance = orderEntrance;
        pay.payChannel = payChannel;
        pay.sku = sku;
        pay.userId = (int) UserConfig.getInstance().getUuid();
        Call<PayInfo> payCall = ApiService.api.createUnifiedOrder(pay);
        payCall.enqueue(new Callback<PayInfo>() {
            @Override
            public void onResponse(Call<PayInfo> call, Response<PayInfo> response) {
                // Retrofit delivers these callbacks on the Android main thread, so setValue is
                // allowed; a non-success HTTP status gives a null body, which observers see the
                // same way as a failure.
                payInfo.setValue(response.body());
            }

            @Override
            public void onFailure(Call<PayInfo> call, Throwable t) {
                // A network failure also publishes null.
                payInfo.setValue(null);
            }
        });
    }

}
