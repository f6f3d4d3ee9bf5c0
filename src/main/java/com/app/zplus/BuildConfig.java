package com.app.zplus;

/**
 * The build's constants (Gradle would generate this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.app.zplus";
}
