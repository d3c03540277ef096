package com.dorbefen.locationmanager.service;

/** Keeps the last detected activity. Nothing in this build detects activities. */
public class ActivityRecognitionService {
    private static String lastActivity = "unknown";

    /** @return the last detected activity type */
    public static String getLastActivity() {
        // The field has no writer, so this always returns "unknown".
        return lastActivity;
    }
}
