package com.brirotec.features.auth;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brirotec.app";
  public static final String BUILD_TYPE = "release";
}
