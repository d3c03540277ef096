package com.dorbefen.locationmanager.b;

import android.content.Context;

import com.dorbefen.locationmanager.integrity.LicenseValidator;

/** The licence gate before a PersistEvent. */
public class a {
    private static a instance;

    public static synchronized a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** @return whether the app is licensed */
    public boolean a(Context context) {
        return LicenseValidator.isLicensed(context);
    }
}
