/*
 * Holds the build constants that TaskManager and TaskApi read: the debug flag and build type, the
 * app code passed to the task SDK, the route base URL, two pairs of ad slot ids (one id from each
 * pair is picked by UserConfig.isInitToday), and the app id passed to WeiXinUtil.init.
 */
package com.zaldelix.camera.task;

public final class TaskBuildConfig {
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.zaldelix.camera.task";

  public static final String BUILD_TYPE = "release";

  public static final String APP_CODE = "067";

  public static final String ROUTE_URL = "${task.route.url}";

  public static final String AD_SLOT_ONE_A = "YOUR_AD_SLOT_ID_1";

  public static final String AD_SLOT_ONE_B = "YOUR_AD_SLOT_ID_2";

  public static final String AD_SLOT_TWO_A = "YOUR_AD_SLOT_ID_3";

  public static final String AD_SLOT_TWO_B = "YOUR_AD_SLOT_ID_4";

  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
