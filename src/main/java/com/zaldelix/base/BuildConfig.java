package com.zaldelix.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zaldelix.base";

  public static final String BUILD_TYPE = "release";

  /**
   * Same app code that the config queries in SplashActivity send as appCode.
   */
  public static final String APP_CODE = "067";

  public static final String VERSION_NAME = "5452941";

  public static final int VERSION_CODE = 1;
}
