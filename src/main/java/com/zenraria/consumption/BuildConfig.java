package com.zenraria.consumption;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zenraria.consumption";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.20";
    public static final int VERSION_CODE = 20;
}
