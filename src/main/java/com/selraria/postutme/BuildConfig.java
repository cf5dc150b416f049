package com.selraria.postutme;

/**
 * Build constants, the class a Gradle build generates.
 */
public final class BuildConfig {
    public static final int SCHOOL_ID = 1;
    public static final int NUMBER_OF_QUESTIONS_PER_REQUESTS = 50;
}
