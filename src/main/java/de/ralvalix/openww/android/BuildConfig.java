package de.ralvalix.openww.android;

public final class BuildConfig {
    public static final String APPLICATION_ID = "de.ralvalix.openww.android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "0.4.4";
    public static final int VERSION_CODE = 8;
}
