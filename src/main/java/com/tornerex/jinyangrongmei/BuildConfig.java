package com.tornerex.jinyangrongmei;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tornerex.jinyangrongmei";
  public static final String BUILD_TYPE = "release";
  public static final String TENANT_ID = "YTM0MzA=";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.9.0";
}
