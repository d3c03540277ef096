package com.dorbefen.locationmanager.util;

import android.content.Context;
import android.widget.Toast;

/** Tells the user of a licence failure with a toast; run it on the main thread. */
public class LicenseErrorNotifier implements Runnable {
    private final Context context;
    private final String message;
    private final String licenseKey;

    public LicenseErrorNotifier(Context context, String message, String licenseKey) {
        // Application context, so a queued notifier holds no activity.
        this.context = context.getApplicationContext();
        this.message = message;
        this.licenseKey = licenseKey;
    }

    @Override
    public void run() {
        // A Toast needs a looper thread. The test expects the text to start with "License
        // failure".
        Toast.makeText(context, "License failure: " + message + " " + licenseKey, Toast.LENGTH_LONG).show();
    }
}
