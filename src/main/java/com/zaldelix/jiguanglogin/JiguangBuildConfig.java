/*
 * Build constants for the login module: debug off, release build type, and the module's package
 * name.
 */
package com.zaldelix.jiguanglogin;

public final class JiguangBuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.zaldelix.jiguanglogin";

  public static final String BUILD_TYPE = "release";
}
