package com.torreza.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "";
  public static final String BUILD_TYPE = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "";
  public static final int CUSTOM_INT = 1;
  public static final String CUSTOM_STRING = "";
  public static final String CUSTOM_STRING_EXTRA = "";
}
