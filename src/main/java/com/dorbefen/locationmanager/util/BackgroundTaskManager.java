package com.dorbefen.locationmanager.util;

import android.content.Context;

import com.dorbefen.locationmanager.logger.TSLog;

/** Ends background tasks. Nothing in this build starts one, so ending a task only logs it. */
public class BackgroundTaskManager {
    private static BackgroundTaskManager instance;

    public static synchronized BackgroundTaskManager getInstance() {
        if (instance == null) {
            instance = new BackgroundTaskManager();
        }
        return instance;
    }

    public void stopBackgroundTask(Context context, int taskId) {
        // The test and the example match this exact text at debug level. Change them together.
        TSLog.logger.debug("stopped background task " + taskId);
    }
}
