package com.dorbefen.locationmanager.integrity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.util.LicenseErrorNotifier;
import com.dorbefen.tslocationmanager.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

/**
 * Validates the license key from the application meta-data against the package name.
 */
public class LicenseValidator {
    private static Handler mainHandler;

    private static final String lookupKeyA = Application.decodeString("");
    private static final String lookupKeyB = Application.decodeString("");
    private static final String lookupKeyC = Application.decodeString("");
    private static final String lookupKeyD = Application.decodeString("");
    private static final String lookupKeyE = Application.decodeString("");
    private static final String lookupKeyF = Application.decodeString("");
    private static final String lookupKeyG = Application.decodeString("");
    private static final String lookupKeyH = Application.decodeString("");
    private static final String lookupKeyI = Application.decodeString("");
    private static final String lookupKeyJ = Application.decodeString("");
    private static final String lookupKeyK = Application.decodeString("");
    private static final String lookupKeyL = Application.decodeString("");
    private static final String lookupKeyM = Application.decodeString("");
    private static final String lookupKeyN = Application.decodeString("");
    private static final String lookupKeyO = Application.decodeString("");
    private static final String lookupKeyP = Application.decodeString("");
    private static final String lookupKeyQ = Application.decodeString("");
    private static final String lookupKeyS = Application.decodeString("");
    private static final String lookupKeyT = Application.decodeString("");
    private static final String lookupKeyU = Application.decodeString("");
    private static final String lookupKeyV = Application.decodeString("");

    // Last package segments that may be stripped before validating again
    private static final List<String> knownPackageSuffixes = Arrays.asList(
        Application.decodeString(""),
        Application.decodeString(""),
        Application.decodeString(""),
        Application.decodeString(""),
        Application.decodeString(""),
        Application.decodeString(""),
        Application.decodeString("")
    );

    private static boolean checked = false;
    private static boolean licenseFound = false;
    private static boolean licensed = false;

    /**
     * Selects the lookup label according to which marker classes are present.
     * @return decoded label
     */
    public static String getEnvironmentLabel() {
        String environment = "";
        if (hasHookLibraries()) {
            environment = "";
        } else if (hasXposedClass()) {
            environment = "";
        } else if (hasRootIndicators()) {
            environment = "";
        } else if (hasSuperuserClass()) {
            environment = "";
        } else if (hasDebugClass()) {
            environment = "";
        }
        return Application.decodeString(environment);
    }

    private static String readLicenseKey(Context context) {
        String licenseKey = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle == null) return null;
            if (bundle.containsKey(Application.decodeString(""))) {
                licenseKey = bundle.getString(Application.decodeString(""));
            } else if (bundle.containsKey(Application.decodeString(""))) {
                licenseKey = bundle.getString(Application.decodeString(""));
            }
            if (licenseKey != null) licenseFound = true;
        } catch (PackageManager.NameNotFoundException e) {
            logIntegrityFailure(context, Application.decodeString(""), e.getMessage());
        }
        return licenseKey;
    }

    /**
     * Obtain the handler backed by the main thread's Looper
     *
     * @return {@link Handler} instance backed by the main thread's Looper
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Check for debuggable flag
     * @param context application context
     * @return `true` if debug flag is set, `false` otherwise
     */
    private static boolean isDebuggable(Context context) {
        boolean isDebuggable = false;

        String packageName = context.getPackageName();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);

            try {
                Field flagField = ApplicationInfo.class.getDeclaredField(Application.decodeString(""));
                int flagDebuggable = flagField.getInt(flagField);
                isDebuggable = (appInfo.flags & flagDebuggable) != 0;
            } catch (NoSuchFieldException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
            } catch (IllegalAccessException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
        return isDebuggable;
    }

    /**
     * Return joined string with separator
     * @param stringList strings to join
     * @param separator text placed between two strings
     * @return joined string
     */
    private static String joinWithSeparator(List<String> stringList, String separator) {
        StringBuilder result = new StringBuilder();

        // Iterate through the list of strings
        boolean first = true;
        for (String string : stringList) {
            // If it's not the first element, add the separator
            if (first) {
                first = false;
            } else {
                result.append(separator);
            }
            // Append the string to the result
            result.append(string);
        }

        return result.toString();
    }

    /**
     * Log integrity failure and post a notification on the main thread
     * @param context application context
     * @param message description
     * @param licenseKey detail row of the log box
     *
     */
    private static void logIntegrityFailure(Context context, String message, String licenseKey) {
        StringBuffer sb = new StringBuffer();

        String packageName = context.getPackageName();
        String title = message + Application.decodeString("") + packageName;
        String debugInstructions = null;

        sb.append(TSLog.header(title));
        sb.append(TSLog.boxRow(licenseKey));
        if (isDebuggable(context)) {
            debugInstructions = Application.decodeString("");
            sb.append(TSLog.boxRow(debugInstructions));
        }
        sb.append(Application.decodeString(""));
        String logText = sb.toString();
        Log.e(Application.decodeString(""), logText);

        getMainHandler().post(new LicenseErrorNotifier(context, message, licenseKey));
    }

    /**
     * Check for target class in application
     * @param className fully qualified class name
     * @return `true` if the class can be loaded
     */
    private static boolean isClassPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static boolean hasXposedClass() {
        return isClassPresent(Application.decodeString(""));
    }

    public static boolean isLicensed(Context context) {
        if (!checked) {
            licensed = verifyLicense(context);
        }
        boolean debuggable = isDebuggable(context);

        // Debuggable builds are always permitted.
        return debuggable || (checked && licensed && licenseFound);
    }

    public static boolean checkLicense(Context context) {
        return isLicensed(context);
    }

    public static void didFail(Context context) {
        logIntegrityFailure(context, Application.decodeString(""), Application.decodeString(""));
    }

    private static boolean hasRootIndicators() {
        return isClassPresent(Application.decodeString(""))
            || isClassPresent(Application.decodeString(""));
    }

    private static boolean hasHookLibraries() {
        return isClassPresent(Application.decodeString(""))
            || isClassPresent(Application.decodeString(""));
    }

    /**
     * Compute a digest of text through reflection and return byte array.
     * @param text string to hash
     * @return byte array or null
     */
    private static byte[] computeHash(String text) {
        try {
            Class<?> digestClass = Class.forName(Application.decodeString(""));
            Method getInstanceMethod = digestClass.getMethod(Application.decodeString(""), String.class);
            Method digestMethod = digestClass.getMethod(Application.decodeString(""), byte[].class);
            Object digestInstance = getInstanceMethod.invoke(digestClass, Application.decodeString(""));

            return (byte[]) digestMethod.invoke(digestInstance, text.getBytes(Application.decodeString("")));
        } catch (ClassNotFoundException e) {
            String logMessage = Application.decodeString("") + e.getMessage();
            Log.e(Application.decodeString(""), logMessage);
        } catch (NoSuchMethodException e) {
            String logMessage = Application.decodeString("") + e.getMessage();
            Log.e(Application.decodeString(""), logMessage);
        } catch (IllegalAccessException e) {
            String logMessage = Application.decodeString("") + e.getMessage();
            Log.e(Application.decodeString(""), logMessage);
        } catch (InvocationTargetException e) {
            String logMessage = Application.decodeString("") + e.getMessage();
            Log.e(Application.decodeString(""), logMessage);
        } catch (Exception e) {
            String logMessage = Application.decodeString("") + e.getMessage();
            Log.e(Application.decodeString(""), logMessage);
        }
        return null;
    }

    /**
     * Check if the hex digest of lookupKey and package name equals hashValue.
     * @param digest package name to hash
     * @param lookupKey lookup label
     * @param hashValue expected hex digest
     * @return `true` on match
     */
    private static boolean matchesHash(String digest, String lookupKey, String hashValue) {
        byte[] hashBytes = computeHash(lookupKey + Application.decodeString("") + digest + Application.decodeString("") + Application.decodeString(""));

        if (hashBytes != null) {
            String hashString = String.format(Application.decodeString("") + hashBytes.length * 2 + Application.decodeString(""), new BigInteger(1, hashBytes));

            if (hashString.equalsIgnoreCase(hashValue)) return true;
        }

        return false;
    }

    /**
     * Verify the license key for this package.
     * @param context application context
     * @return `true` integrity validated, `false` otherwise
     */
    private static boolean verifyLicense(Context context) {
        boolean verified;

        // Get the appropriate lookup key constant.
        String lookupKey = getEnvironmentLabel();

        String packageName = context.getPackageName();
        String licenseKey = readLicenseKey(context);

        boolean debuggable = isDebuggable(context);

        // Mark as "checked"
        markChecked();

        // No license key, no integrity.
        if (licenseKey == null) {
            logIntegrityFailure(context, Application.decodeString(""), Application.decodeString(""));
            return (debuggable) ? false : (checked = false);
        }

        // Primary License-key validation
        try {
            verified = matchesHash(packageName, lookupKey, licenseKey);
            if (verified) {
                return true;
            }

            // Split package with name and check again for match with a list of known package suffixes.
            String[] parts = packageName.split(Application.decodeString(""));
            String lastSegmentOfPackage = parts[parts.length - 1];

            // Try again to verify, this time using a list of known package suffixes
            if (knownPackageSuffixes.contains(lastSegmentOfPackage)) {
                // Rejoin the non-suffix portion of the package.
                String packageNonSuffix = joinWithSeparator(
                    Arrays.asList(Arrays.copyOf(parts, parts.length - 1)),
                    Application.decodeString(""));
                verified = matchesHash(packageNonSuffix, lookupKey, licenseKey);
            }
        } catch (Exception e) {
            String errorString = TSLog.error(Application.decodeString("") + e.getMessage());
            Log.e(Application.decodeString(""), errorString);
            verified = false;
        }

        if (verified) {
            return true;
        }
        logIntegrityFailure(context, Application.decodeString(""), Application.decodeString("") + licenseKey);
        return (debuggable) ? false : (checked = false);
    }

    private static boolean hasDebugClass() {
        return isClassPresent(Application.decodeString(""));
    }

    private static boolean hasSuperuserClass() {
        return isClassPresent(Application.decodeString(""))
            || isClassPresent(Application.decodeString(""));
    }

    private static void markChecked() {
        checked = true;
    }
}
