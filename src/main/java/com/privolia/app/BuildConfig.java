package com.privolia.app;

/** What a Gradle build would generate: the build's fields that the code reads. */
public final class BuildConfig {
    /** The key that identifies this app to its backend in the start-up calls. */
    public static final String APP_KEY = "privolia-android";

    private BuildConfig() {
    }
}
