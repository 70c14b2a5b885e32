/*
 * Compile-time constants for analytics: the SDK app token, the receiver address, a package name
 * and the build-channel labels.
 */
package app.analytics;

public final class AnalyticsConfig {

    public static final boolean DEBUG = false;
    public static final String APP_TOKEN="YOUR_THINKING_APP_ID";

    public static final String SERVER_URL="https://global-receiver-ta.thinkingdata.cn";

    public static final String PACKAGE_NAME="com.zaldelix.thinkinganalytics";

    //发布
    public static final String BUILD_RELEASE = "release";
    //测试
    public static final String BUILD_TEST = "test";


}
