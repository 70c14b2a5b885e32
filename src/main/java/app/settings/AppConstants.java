/*
 * Fixed app-wide settings: a debug switch, a preferences store name and a build type label.
 */
package app.settings;

public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final String PREFS_NAME = "com.zaldelix.sp";

    public static final String BUILD_TYPE="release";
}
