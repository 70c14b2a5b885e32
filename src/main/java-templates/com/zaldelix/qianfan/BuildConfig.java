package com.zaldelix.qianfan;

/**
 * 构建配置常量
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zaldelix.qianfan";
    public static final String BUILD_TYPE = "release";
    /**
     * Root of the Qianfan API, which WenxinClient's token and chat URLs start with.
     */
    public static final String BASE_URL = "${qianfan.base.url}";
    /**
     * Both keys are sent as client credentials by WenxinClient.requestAccessToken.
     */
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
}
