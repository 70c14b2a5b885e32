/*
 * Talks to the Baidu Qianfan Wenxin chat API. init obtains an access token with client
 * credentials. After that, chat sends a question and returns the whole reply, and chatStream reads
 * the reply as server-sent events and hands over each piece. All network work runs on one
 * HandlerThread, so requests execute in posting order, and every callback is posted to the main
 * thread through static helpers that skip a null callback. init must come before chat, chatStream
 * or shutdown because it creates the thread and handlers; a chat posted right after init queues
 * behind the token request. Each successful reply increments the use counter in UserConfig.
 */
package com.zaldelix.qianfan;

import callbacks.ActionCallback;
import callbacks.SimpleCallback;
import callbacks.StringCallback;

import ernie.ChatRequest;
import ernie.ChatResponse;
import ernie.Message;
import ernie.TokenResponse;

import app.settings.UserConfig;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WenxinClient {
    private OkHttpClient httpClient;
    private Gson gson;
    /**
     * Written and read on the worker thread; while it is empty, chat fails with "result is null"
     * without a network call.
     */
    private String accessToken;
    private Context appContext;
    private HandlerThread workThread;
    private Handler workHandler, mainHandler;
    private boolean running = false;

    /**
     * Public, so it can be read or set directly; getInstance fills it lazily.
     */
    public static AtomicReference<WenxinClient> instance = new AtomicReference<>();

    public WenxinClient() {
        gson = new Gson();

        // Sixty-second connect, read and write timeouts; NO_PROXY makes requests bypass any system
        // proxy.
        httpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).proxy(Proxy.NO_PROXY).build();
    }

    /**
     * Three outcomes: a null response gives "request token error", a response without a token
     * reports its error and description fields, and otherwise onSuccess runs.
     */
    private void handleTokenResult(SimpleCallback callback) {
        TokenResponse response = requestAccessToken();
        if (response == null) {
            mainHandler.post(() -> notifyTokenError(callback));

            return;
        }

        // The field is overwritten before the check, so a failed refresh also clears a token
        // obtained earlier.
        accessToken = response.accessToken;
        if (TextUtils.isEmpty(accessToken)) {
            mainHandler.post(() -> notifyTokenFailure(callback, response));
            return;
        }

        mainHandler.post(() -> notifyTokenSuccess(callback));
    }

    private static void notifyTokenSuccess(SimpleCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private static void notifyTokenFailure(SimpleCallback callback, TokenResponse response) {
        if (callback != null) {
            callback.onError(String.format("code:%s,msg:%s", response.error, response.errorDescription));
        }
    }

    private static void notifyTokenError(SimpleCallback callback) {
        if (callback != null) {
            callback.onError("request token error");
        }
    }

    private static void notifyChatSuccess(StringCallback callback, String result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private void handleChatResult(String question, StringCallback callback) {
        ChatResponse response = requestChat(question);
        if (response == null) {
            mainHandler.post(() -> notifyEmptyResult(callback));
            return;
        }

        String result = response.result;
        if (TextUtils.isEmpty(result)) {
            mainHandler.post(() -> notifyChatError(callback, response));
            return;
        }

        // The counter is bumped on the worker thread before the reply is posted, so it counts
        // replies even when the callback is null.
        UserConfig.getInstance().setUseTimes(UserConfig.getInstance().getUseTimes() + 1);

        mainHandler.post(() -> notifyChatSuccess(callback, result));
    }

    private static void notifyChatError(StringCallback callback, ChatResponse response) {
        if (callback != null) {
            callback.onError(String.format("code:%s,msg:%s", response.errorCode, response.errorMsg));
        }
    }

    private TokenResponse requestAccessToken() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("grant_type", "client_credentials");
        builder.add("client_id", BuildConfig.API_KEY);
        builder.add("client_secret", BuildConfig.SECRET_KEY);

        // Key and secret from BuildConfig go as form fields; an IOException yields null, which
        // handleTokenResult reports as a request error.
        Request request = new Request.Builder().url(BuildConfig.BASE_URL + "oauth/2.0/token").post(builder.build())
                .build();

        try {
            Response response = httpClient.newCall(request).execute();
            String body = response.body().string();

            return gson.fromJson(body, TokenResponse.class);
        } catch (IOException e) {
        }
        return null;
    }

    private static void notifyEmptyResult(StringCallback callback) {
        if (callback != null) {
            callback.onError("result is null");
        }
    }

    private ChatResponse requestChat(String question) {
        // No request is sent without a token; the null return surfaces as "result is null".
        if (TextUtils.isEmpty(accessToken))
            return null;

        MediaType type = MediaType.parse("application/json; charset=utf-8");
        ChatRequest request = new ChatRequest();
        Message message = new Message();
        message.content = question;
        // Only the current question is added here; nothing from earlier calls is appended.
        request.messages.add(message);

        String json = gson.toJson(request);

        RequestBody body = RequestBody.create(type, json);
        // The token travels as the access_token query parameter.
        Request httpRequest = new Request.Builder().url(
                        BuildConfig.BASE_URL + "rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions_pro?access_token="
                                + accessToken)
                .post(body).build();

        ChatResponse chatResponse = null;
        try {
            Response response = httpClient.newCall(httpRequest).execute();
            chatResponse = gson.fromJson(response.body().string(), ChatResponse.class);
        } catch (IOException e) {
        }

        return chatResponse;
    }

    public static WenxinClient getInstance() {
        WenxinClient client = instance.get();
        // If two threads race, both build a client but only one compareAndSet wins; the loser
        // drops its own and takes the winner's, so callers share one instance.
        while (client == null) {
            WenxinClient genClient = new WenxinClient();
            if (instance.compareAndSet(null, genClient)) {
                client = genClient;
            } else {
                client = instance.get();
            }
        }
        return client;
    }

    public void shutdown() {
        // Drops every pending post on both handlers, including queued chats and undelivered
        // callbacks; quitSafely then lets the running task finish before the looper stops.
        mainHandler.removeCallbacksAndMessages(null);
        workHandler.removeCallbacksAndMessages(null);

        workThread.quitSafely();

        running = false;
    }

    public void chat(String question, StringCallback callback) {
        workHandler.post(() -> handleChatResult(question, callback));
    }

    public void init(Context context, SimpleCallback callback) {
        // The application context is kept instead of the given one, so an Activity is not held by
        // the client.
        appContext = context.getApplicationContext();

        workThread = new HandlerThread("qian-fan");
        workThread.start();

        workHandler = new Handler(workThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());

        running = true;

        // The token request runs on the worker so the blocking HTTP call stays off the caller's
        // thread.
        workHandler.post(() -> handleTokenResult(callback));
    }

    private void streamChat(String question, ActionCallback callback) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        ChatRequest request = new ChatRequest();
        Message message = new Message();
        message.content = question;
        request.messages.add(message);
        request.stream = true;
        String json = gson.toJson(request);

        RequestBody body = RequestBody.create(type, json);
        Request httpRequest = new Request.Builder().url(
                        BuildConfig.BASE_URL + "rpc/2.0/ai_custom/v1/wenxinworkshop/chat/completions_pro?access_token="
                                + accessToken).post(body).build();

        // The response is closed on every path, including an HTTP error or a failed read.
        try (Response response = httpClient.newCall(httpRequest).execute()) {
            int code = response.code();
            // A status of 400 or above is reported as onError followed by onDone, and no body is
            // read.
            if (code >= 400) {
                mainHandler.post(() -> notifyHttpError(callback, code));
                return;
            }

            InputStream is = response.body().byteStream();
            BufferedReader stream = new BufferedReader(new InputStreamReader(is));
            StringBuilder jsonBuilder = new StringBuilder();
            String line;
            boolean success = true;
            // 事件之间以空行分隔
            while ((line = stream.readLine()) != null) {
                // Non-blank lines are joined with no separator until a blank line closes the
                // event. Example: "data: {\"result\":\"Hi\"}" followed by "" gives JSON, taken
                // from the first '{', whose result "Hi" goes to notifyChunk.
                if (!line.isEmpty()) {
                    jsonBuilder.append(line);
                    continue;
                }

                String jsonData = jsonBuilder.toString();
                jsonBuilder.setLength(0);

                // An event that does not start with "data" is parsed as an error body with
                // error_code and error_msg; reading stops and the use counter is not bumped.
                if (!jsonData.startsWith("data")) {
                    success = false;
                    mainHandler.post(() -> parseErrorResponse(jsonData, callback));
                    break;
                }

                try {
                    String dataJson = jsonData.substring(jsonData.indexOf('{'));
                    JSONObject jsonObject = new JSONObject(dataJson);
                    String result = jsonObject.optString("result");
                    if (!TextUtils.isEmpty(result)) {
                        mainHandler.post(() -> notifyChunk(callback, result));
                    }
                } catch (JSONException je) {
                    // A malformed chunk is printed and skipped without marking the stream failed.
                    je.printStackTrace();
                }
            }

            // Counted once per stream, not once per chunk.
            if (success) {
                UserConfig.getInstance().setUseTimes(UserConfig.getInstance().getUseTimes() + 1);
            }

            // 处理末尾未以空行结束的数据
            final String rest = jsonBuilder.toString();
            // A data tail is delivered through notifySuccess, and an error tail goes to the quiet
            // parser; the counter has already been bumped by this point.
            if (!TextUtils.isEmpty(rest)) {
                if (rest.startsWith("data")) {
                    try {
                        String dataJson = rest.substring(rest.indexOf('{'));
                        JSONObject jsonObject = new JSONObject(dataJson);
                        String result = jsonObject.optString("result");
                        if (!TextUtils.isEmpty(result)) {
                            mainHandler.post(() -> notifySuccess(callback, result));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    mainHandler.post(() -> parseErrorResponseQuiet(rest, callback));
                }
            }

            // Posted after every chunk and error from the reading above, so on the main thread
            // onDone comes last on this path.
            mainHandler.post(() -> notifyComplete(callback));

            try {
                stream.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A connection or read failure gives onError with the exception message, then onDone.
            mainHandler.post(() -> notifyFailure(callback, e));
        }
    }

    private static void notifyHttpError(ActionCallback callback, int code) {
        if (callback != null) {
            callback.onError("request code :" + code);
            callback.onDone();
        }
    }

    private static void notifyFailure(ActionCallback callback, IOException e) {
        if (callback != null) {
            callback.onError(e.getMessage());
            callback.onDone();
        }
    }

    private static void notifyComplete(ActionCallback callback) {
        if (callback != null) {
            callback.onDone();
        }
    }

    /**
     * Behaves like notifyChunk; used only for the trailing event.
     */
    private static void notifySuccess(ActionCallback callback, String result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    private static void notifyChunk(ActionCallback callback, String result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public void chatStream(String question, ActionCallback callback) {
        workHandler.post(() -> streamChat(question, callback));
    }

    /**
     * Turns an error body into "code:<error_code>,msg:<error_msg>", with empty strings for missing
     * keys; text that does not parse gives the JSONException message instead.
     */
    private static void parseErrorResponse(String jsonData, ActionCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String code = jsonObject.optString("error_code", "");
            String msg = jsonObject.optString("error_msg", "");

            if (callback != null) {
                callback.onError(String.format("code:%s,msg:%s", code, msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();

            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    /**
     * Same as parseErrorResponse, except that it does not print the stack trace.
     */
    private static void parseErrorResponseQuiet(String jsonData, ActionCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String code = jsonObject.optString("error_code", "");
            String msg = jsonObject.optString("error_msg", "");

            if (callback != null) {
                callback.onError(String.format("code:%s,msg:%s", code, msg));
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }
}
