/*
 * Converts Retrofit bodies with one shared Gson. RequestConverter writes any body type as UTF-8
 * JSON. ResponseConverter expects a JSON envelope with an int "code" and a "data" value, and
 * returns the parsed data only when the code is 0. When the parsed data is an AppConfig,
 * ResponseConverter also stores its userId in UserConfig. In every other case it returns null
 * instead of throwing.
 */
package com.zaldelix.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.zaldelix.api.models.AppConfig;
import com.zaldelix.api.models.PayResult;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.settings.UserConfig;
import com.google.gson.annotations.SerializedName;

class JsonConverterFactory extends Converter.Factory {

    /**
     * Shared by every converter this factory creates, so all request and response types use Gson's
     * default settings.
     */
    private Gson gson = new Gson();
    /**
     * Main-looper handler that receives message 0 when a reply has a non-zero code.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    public JsonConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                        Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the declared body type, so the JSON keys follow that type's
        // SerializedName annotations.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestConverter<>(gson, adapter);

    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                          Annotation[] annotations, Retrofit r) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseConverter<>(adapter);
    }

    final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final TypeAdapter<T> adapter;

        ResponseConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body into memory; a body can be read only once.
            String resultStr = value.string();

            try {
                JSONObject resultObj = new JSONObject(resultStr);
                // A missing or non-numeric code becomes -1, so the reply is treated as a failure.
                int code = resultObj.optInt("code", -1);
                if (code == 0) {
                    // The data value is turned back into text and then parsed by the typed
                    // adapter. If "data" is absent, get() throws JSONException and the method
                    // returns null. If "data" is JSON null, the text is "null" and the adapter
                    // returns null.
                    T data = adapter.fromJson(String.valueOf(resultObj.get("data")));
                    // A createUser reply also stores its userId as the UserConfig uuid, as a side
                    // effect of parsing.
                    if (data instanceof AppConfig) {
                        AppConfig appConfig = (AppConfig) data;
                        UserConfig.getInstance().setUuid(appConfig.userId);
                    } else if (data instanceof PayResult) {
                    }
                    return data;
                } else {
                    // A non-zero code posts message 0 and then falls through to return null.
                    handler.sendEmptyMessage(0);
                }
            } catch (JSONException e) {
                // Text that is not a JSON object is only logged. The method then returns null
                // instead of throwing.
                e.printStackTrace();
            }
            return null;
        }
    }

    final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        private final Charset UTF_8 = Charset.forName("UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            // The writer encodes characters as UTF-8 into the okio buffer.
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer into the buffer. Without this, readByteString could
            // return an empty or partial body.
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }
}
