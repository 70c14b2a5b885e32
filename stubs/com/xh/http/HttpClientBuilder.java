/*
 * Stand-in for the maker's HTTP helper library (not served): it hands the base URL, interceptors
 * and converter factories on to Retrofit and OkHttp.
 */
package com.xh.http;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class HttpClientBuilder {
    private final String baseUrl;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Converter.Factory> converterFactories = new ArrayList<>();

    public HttpClientBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public HttpClientBuilder addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public HttpClientBuilder addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return this;
    }

    public <T> T create(Class<T> service) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        // Callbacks run on the main thread, as Retrofit delivers them on Android.
        Handler main = new Handler(Looper.getMainLooper());
        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client.build())
                .callbackExecutor(main::post);
        for (Converter.Factory factory : converterFactories) {
            retrofit.addConverterFactory(factory);
        }
        return retrofit.build().create(service);
    }
}
