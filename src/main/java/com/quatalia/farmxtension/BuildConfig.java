package com.quatalia.farmxtension;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quatalia.fbs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "fbs";
  public static final int VERSION_CODE = 1099;
  public static final String VERSION_NAME = "1.5.106";
  public static final String COMMODITY = "FBS";
  public static final String APPCENTER_KEY = "YOUR_APPCENTER_KEY";
  public static final String APP_TYPE = "FBS";
  public static final String USE_KOLTIPAY = "NO";
  public static final String PROGRAM_IMAGE_PICKER = "FBS";
}
