/*
 * Holds build-time constants for the ad module: a debug flag, the build type, one-letter slot
 * names for each ad format, and numeric placement ids that AdLoader's auto methods choose between
 * based on the user state.
 */
package com.zaldelix.ad;

public final class AdConfig {
    // Fields from build config.
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.zaldelix.ad";
    public static final String BUILD_TYPE = "release";
    public static final String BANNER_SLOT = "a";
    public static final String INTERACTION_SLOT = "a";
    public static final String NATIVE_SLOT = "a";
    public static final String SPLASH_SLOT = "a";
    public static final String INCENTIVE_SLOT = "a";
    public static final String FALLBACK_SLOT = "a";
    /**
     * Native, incentive and splash each get three ids. The secondary and tertiary native ids are
     * equal, and so are the secondary and tertiary incentive ids, so two of the three user
     * branches request the same placement.
     */
    public static final String NATIVE_PRIMARY_ID = "102623392";
    public static final String NATIVE_SECONDARY_ID = "102623490";
    public static final String NATIVE_TERTIARY_ID = "102623490";
    public static final String INCENTIVE_PRIMARY_ID = "102621691";
    public static final String INCENTIVE_SECONDARY_ID = "102622031";
    public static final String INCENTIVE_TERTIARY_ID = "102622031";
    public static final String SPLASH_PRIMARY_ID = "102556182";
    public static final String SPLASH_SECONDARY_ID = "102555699";
    public static final String SPLASH_DEFAULT_ID = "102608820";
}
