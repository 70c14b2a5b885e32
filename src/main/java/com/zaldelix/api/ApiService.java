/*
 * Declares the Retrofit POST endpoints for the user, config, pay and member-recovery calls, and
 * the single shared client in `api` that they all go through. Every request passes through
 * LoadingInterceptor. That interceptor posts message 0 to a main-thread handler before the call
 * (except for createUser) and message 1 after it. Bodies and replies are converted by
 * JsonConverterFactory, so a call whose reply code is not 0 gives a null body.
 */
package com.zaldelix.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaldelix.api.models.AppConfig;
import com.zaldelix.api.models.AppInit;
import com.zaldelix.api.models.ConfigModel;
import com.zaldelix.api.models.Pay;
import com.zaldelix.api.models.PayInfo;
import com.zaldelix.api.models.PayResult;
import com.zaldelix.api.models.QueryConfigModel;
import com.zaldelix.api.models.RecoverVipReq;
import com.zaldelix.api.models.RecoverVipRes;
import com.xh.http.HttpClientBuilder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * An interface field is implicitly public static final, so this client is built once, when
     * ApiService is first used.
     */
    ApiService api = new HttpClientBuilder(BuildConfig.BASE_URL)
            .addInterceptor(new LoadingInterceptor())
            .addConverterFactory(new JsonConverterFactory())
            .create(ApiService.class);

    @POST("app/user/queryUser")
    Call<PayResult> queryUser(@Query("userId") int userId);
    @POST("app/user/createUser")
    Call<AppConfig> createUser(@Body AppInit appInit);
    @POST("app/config/queryConfig")
    Call<ConfigModel> queryConfig( @Body QueryConfigModel appCode);
    @POST("app/pay/unifiedorder")
    Call<PayInfo> createUnifiedOrder(@Body Pay pay);
    @POST("app/user/recoverMember")
    Call<RecoverVipRes> recoverMember(@Body RecoverVipReq req);

    class LoadingInterceptor implements Interceptor {

        /**
         * Bound to the main looper, so messages from the network thread are handled on the UI
         * thread. The override only calls the default dispatch.
         */
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);

            }
        };

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().url().toString();
            Request.Builder newBuilder = request.newBuilder();
            // createUser does not post message 0, but the finally block still posts message 1 for
            // it.
            if (!url.endsWith("app/user/createUser")) {
                handler.sendEmptyMessage(0);
            }
            // The finally block posts message 1 whether proceed succeeds or throws. The catch
            // rethrows the same exception unchanged.
            try {
                return chain.proceed(newBuilder.build());
            } catch (IOException e) {
                throw e;
            } finally {
                handler.sendEmptyMessage(1);
            }
        }
    }
}
