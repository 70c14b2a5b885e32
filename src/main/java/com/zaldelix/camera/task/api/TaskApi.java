/*
 * Declares the Retrofit service for the task backend and the pieces it is built with. Requests
 * made through INSTANCE go through HeaderInterceptor, which adds fixed headers.
 * JsonConverterFactory writes request bodies with Gson and unwraps the server envelope from each
 * response. ResponseBodyConverter returns the typed data when code is 0. Otherwise it shows msg as
 * a toast and yields null, so callers of execute().body() must treat null as failure.
 */
package com.zaldelix.camera.task.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.zaldelix.camera.task.TaskBuildConfig;
import com.zaldelix.camera.task.api.model.QueryConfigReq;
import com.zaldelix.camera.task.api.model.QueryConfigRes;
import com.zaldelix.camera.task.api.model.QueryUserSignReq;
import com.jxzy.task.Manager;
import com.xh.http.ApiBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskApi {

    /**
     * The single shared client, created on first access to this field, with
     * TaskBuildConfig.ROUTE_URL as its base URL.
     */
    TaskApi INSTANCE = new ApiBuilder(TaskBuildConfig.ROUTE_URL)
            .addInterceptor(new HeaderInterceptor())
            .addConverterFactory(new JsonConverterFactory())
            .create(TaskApi.class);

    @POST("app/config/queryConfig")
    Call<QueryConfigRes> queryConfig(@Body QueryConfigReq body);

    @POST("app/user/queryUserSign")
    Call<String> queryUserSign(@Body QueryUserSignReq body);

    // Unwraps the server's {code, msg, data} envelope
    final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseBodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String response = value.string();
            try {
                JSONObject json = new JSONObject(response);
                // A missing code defaults to -1, so an envelope without a code counts as a
                // failure.
                int code = json.optInt("code", -1);
                if (code == 0) {
                    // Data that is absent or reads as "null" falls through to the empty defaults
                    // below.
                    if (json.has("data") && !json.getString("data").equals("null")) {
                        // String.valueOf re-serializes nested objects and arrays so the adapter
                        // can parse them, and JSONObject.quote turns a string back into JSON.
                        Object data = json.get("data");
                        // Example: data "0" is quoted to "\"0\"", so a String adapter returns 0 as
                        // text, while an object such as {"profileValue":"…"} is passed through as
                        // its JSON text.
                        return adapter.fromJson(data instanceof String ? JSONObject.quote((String) data) : String.valueOf(data));
                    }
                    // With no data, object types parse from {}. A type that rejects {}, such as a
                    // list, is retried with [].
                    try {
                        return adapter.fromJson("{}");
                    } catch (Exception e) {
                        return adapter.fromJson("[]");
                    }
                } else {
                    String msg = json.optString("msg", "");
                    // The toast needs both a non-empty message and a context; without either, the
                    // error produces no message.
                    if (!TextUtils.isEmpty(msg) && Manager.getInstance().getContext() != null) {
                        // Shown on the main thread, since the converter runs on the caller's thread.
                        Manager.getInstance().runMain(() -> Toast.makeText(Manager.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show());
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged and ends in a null result.
                e.printStackTrace();
            }
            return null;
        }
    }

    final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        /**
         * Every request body is sent as UTF-8 JSON.
         */
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset charset = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Gson writes through an OutputStreamWriter into an in-memory okio Buffer. Closing the
            // JsonWriter flushes the writer before the bytes are read out, so skipping the close
            // could send a truncated body.
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

    class JsonConverterFactory extends Converter.Factory {
        /**
         * One Gson instance is shared by every converter this factory creates.
         */
        Gson gson;

        public JsonConverterFactory() {
            gson = new Gson();
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            // Both factory methods accept any type and never return null, so this factory handles
            // every request and response body of the service.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new RequestBodyConverter<>(gson, adapter);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new ResponseBodyConverter<>(adapter);
        }
    }

    class HeaderInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            Context context = Manager.getInstance().getContext();
            Request.Builder builder = request.newBuilder();
            // The package header is added only once Manager has a context; earlier requests go out
            // without it.
            if (context != null) {
                builder.addHeader("package", context.getPackageName());
            }
            // These four headers carry fixed values, identical on every device.
            builder.addHeader("platform", "android");
            builder.addHeader("country", "TW");
            builder.addHeader("selLang", "zh-TW");
            builder.addHeader("did", "fTvX90F9RKeCQ0gt3RXwXh");
            request = builder.build();
            return chain.proceed(request);
        }
    }
}
