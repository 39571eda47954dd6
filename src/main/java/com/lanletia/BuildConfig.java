package com.lanletia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lanletia.alumnihealthcare";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 446;
  public static final String VERSION_NAME = "4.10.2";
  public static final String COMPANY_ID = "alumni_staffing";
  public static final String DOMAIN = "https://app-server.example/";
  public static final String FLAVOR = "alumnihealthcare";
}
