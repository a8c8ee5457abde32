package com.lannemex.mm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lannemex.mm";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.7";
  public static final int VERSION_CODE = 53;
}
