package com.zaldelix.api;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaldelix.api";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "${api.base.url}";
}
