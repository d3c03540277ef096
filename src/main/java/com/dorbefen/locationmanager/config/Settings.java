/*
 * Keeps the app's configuration in public static fields, mirrored into a SharedPreferences store
 * and described by the SettingEntry records in settingEntries (key, type code, default, optional
 * minimum, setter name, and skipJson and persist flags). applyConfig takes a JSON object and sends
 * each known key through readJsonValue (null handling, type coercion, minimum), then applySetter,
 * then setField (reflective assignment), and finally queues a write on one shared editor.
 * loadPreferenceDefaults fills fields and the store from defaults in the same way, and toJson
 * reads the store back through readPreference. A separate path compares a license key from the
 * manifest meta-data with a digest built from the package name, and reports failures to the log
 * and the default EventBus. All state is static, so prefs must be assigned before any method that
 * reads or writes preferences, and getters that unbox a field need that field set first.
 */
package com.dorbefen.locationmanager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.dorbefen.locationmanager.event.SettingsFailureEvent;
import com.dorbefen.locationmanager.integrity.LicenseValidator;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.tslocationmanager.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the class is used without instances and all callers share the same
 * field values.
 */
public class Settings {
    /**
     * Every preference read and write goes through this store, so it must be non-null before
     * applyConfig, loadPreferenceDefaults, toJson or any persisting setter runs.
     */
    private static SharedPreferences prefs;

    /**
     * Combined with enabled in isEnabled, so a suspended state disables the settings even when
     * enabled is true.
     */
    private static boolean suspended = false;
    /**
     * Set to true by markInitialized inside verifyLicense once a digest algorithm is obtained, and
     * read by verifyApp.
     */
    private static boolean initialized = false;
    private static boolean permissionIssue = false;
    /**
     * Chooses the branch in verifyApp: when true, the license check runs instead of the
     * default-loading path.
     */
    private static boolean debugBuild = false;
    /**
     * Becomes true only when readMetaDataKey finds the key in the manifest meta-data.
     */
    private static boolean hasMetaData = false;
    /**
     * Written by verifyLicense before any failure is reported, so reportFailure sees the current
     * value and can substitute its strings.
     */
    private static boolean debuggable = false;
    /**
     * Set at the end of applyConfig and exposed through isLoaded.
     */
    private static boolean loaded = false;

    //
    // Constants.
    //
    public static final long DEFAULT_FIVE_LONG = 5L;
    public static final float DEFAULT_ACCURACY = 100.0F;
    public static final long DEFAULT_HEARTBEAT = 10000L;
    public static final int DEFAULT_BATTERY_THRESHOLD = 75;
    public static final boolean DEFAULT_DEBUG = false;
    public static final int DISABLED = 0;
    public static final boolean DEFAULT_FALSE = false;
    public static final int PRIORITY_HIGH = 1;
    public static final int NOT_SET = -1;
    public static final boolean ENABLE_DEFAULT = true;
    public static final boolean DEFAULT_DISABLED = false;
    public static final int DEFAULT_UNSET = -1;
    public static final boolean DEFAULT_OFF = false;
    public static final boolean DEFAULT_ENABLED = true;
    public static final boolean DEFAULT_INACTIVE = false;
    public static final boolean DEFAULT_UNCHECKED = false;
    public static final int DEFAULT_UNSET_V2 = -1;
    public static final boolean DEFAULT_CLEARED = false;
    public static final int DEBUG_LEVEL = 5;
    public static final int MAX_HISTORY = 3;
    public static final int DEFAULT_ZERO = 0;
    public static final long ONE_SECOND = 1000L;
    public static final long TEN_SECONDS = 10000L;
    public static final long DEFAULT_ONE_SECOND = 1000L;
    public static final boolean DEFAULT_ON = true;
    public static final boolean DEFAULT_SKIP = false;
    public static final long DEFAULT_ZERO_LONG = 0L;
    public static final int DEFAULT_BATCH_INT = 25;

    /**
     * These values are computed by Application.EbtEDFwgb during class initialization, so that
     * method runs as soon as Settings is first loaded.
     */
    public static final String DEFAULT_TEXT = Application.EbtEDFwgb("");
    public static final String DEFAULT_LABEL = Application.EbtEDFwgb("");
    public static final String DEFAULT_NAME = Application.EbtEDFwgb("");
    public static final String DEFAULT_TAG = Application.EbtEDFwgb("");
    public static final String EMPTY = "";
    public static final String EMPTY_STRING = "";
    public static final String DEFAULT_MESSAGE = Application.EbtEDFwgb("");
    public static final String BLANK = "";
    public static final String NO_VALUE = "";
    public static final String DEFAULT_CODE = Application.EbtEDFwgb("");
    private static final String INTERNAL_TEXT = Application.EbtEDFwgb("");
    public static final String DEFAULT_CAPTION = Application.EbtEDFwgb("");
    public static final String EMPTY_TEXT = "";
    public static final String DEFAULT_EMPTY = "";
    public static final String DEFAULT_DESCRIPTION = Application.EbtEDFwgb("");

    public static final Float MAX_ACCURACY = 100.0F;
    public static final Float DEFAULT_SPEED = 10.0F;
    public static final Integer DEFAULT_INTERVAL = 60;
    public static final Float DEFAULT_SCALE = 1.0F;
    public static final Integer DEFAULT_BATCH = 25;
    public static final Boolean DEFAULT_BOOLEAN = Boolean.FALSE;
    public static final Integer DEFAULT_ZERO_INT = 0;
    public static final Integer DEFAULT_TIMEOUT_MS = 60000;
    /**
     * Refers to the same boxed Integer object as DEFAULT_ZERO_INT.
     */
    public static final Integer DEFAULT_PRIORITY = DEFAULT_ZERO_INT;
    public static final String NULL_REF = null;

    /**
     * Drives applyConfig, loadPreferenceDefaults and toJson in list order; each entry's key must
     * match a static field name here for setField to assign it, and must be the preference key for
     * readPreference and writePreference.
     */
    public static ArrayList<SettingEntry> settingEntries = new ArrayList<>();
    /**
     * Holds only the keys applied by the most recent applyConfig call, because that method clears
     * the list first; hasChangedKey checks it.
     */
    public static ArrayList<String> changedKeys = new ArrayList<>();

    //
    // Settings, assigned by name through reflection.
    //
    public static Long startTime;
    /**
     * Most of these fields are boxed, and the private getters that return primitives unbox them,
     * so calling such a getter before the field is assigned throws a NullPointerException.
     */
    public static Integer batchSize;
    public static ArrayList<Integer> activityTypes;
    public static Boolean periodicEnabled;
    public static Integer stopTimeout;
    public static Long locationTimeout;
    public static Boolean stillActivityEnabled;
    public static Boolean stopDetectionEnabled;
    public static Integer desiredAccuracy;
    public static Integer stopDetectionTimeout;
    public static String stopReason;
    public static String notificationTitle;
    public static Boolean enabled;
    public static Integer maxRecords;
    public static Boolean stationaryEnabled;
    public static Integer odometerInterval;
    public static JSONObject extrasJson;
    public static JSONObject headers;
    public static JSONObject customParams;
    public static String url;
    public static String authorizationToken;
    public static String authorizationUrl;
    public static String locationProvider;
    public static Integer httpTimeout;
    public static Long lastActivityTime;
    public static Boolean autoSync;
    public static Boolean locationAvailable;
    public static Boolean charging;
    public static Integer stopDetectionDelay;
    public static Boolean active;
    public static Boolean syncing;
    public static Boolean retrying;
    public static Boolean setupComplete;
    public static Boolean headless;
    public static Boolean loggingEnabled;
    public static Integer notificationId;
    public static Boolean supportsBackgroundLocation;
    public static Boolean persisted;
    public static Integer notificationPriorityLevel;
    public static Boolean started;
    public static String deviceId;
    public static String trackingMode;
    public static String userAgent;
    public static Boolean periodicLocation;
    public static String tenantId;
    public static Float totalDistance;
    public static String syncUrl;
    public static Float baseValue;
    public static String fallbackUrl;
    public static Integer activityInterval;
    public static String deviceModel;
    public static Float accuracyThreshold;
    public static JSONArray geofences;
    public static Long lastHeartbeat;
    public static String appId;
    public static Long elapsedTime;
    public static Boolean stopOnStationary;
    public static Integer maxRetryAttempts;
    public static String notificationImportance;
    public static Long lastSyncTime;
    public static Integer maxBatchSize;
    public static Boolean speedScalingDisabled;
    public static Float speedFactor;
    public static Boolean allowIdle;
    /**
     * These three are initialized here, so applyConfig can pass logLevel and maxLogHistory to
     * TSLog even when the config did not contain them.
     */
    public static Boolean debugLogging = DEFAULT_BOOLEAN;
    public static Integer logLevel = DEBUG_LEVEL;
    public static Integer maxLogHistory = MAX_HISTORY;

    /**
     * On API 26 and above this sets the field to TRUE before returning it; on older versions it
     * returns the stored value, which must already be non-null to unbox.
     */
    private static boolean isOreoOrNewer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            supportsBackgroundLocation = Boolean.TRUE;
        }
        return supportsBackgroundLocation;
    }

    private static boolean getAutoSync()             {return autoSync;}
    private static long getLastActivityTime()       {return lastActivityTime;}

    /**
     * An empty URL is reported as null, so callers only need a null check; the field itself must
     * be non-null, or isEmpty throws.
     */
    private static String getAuthorizationUrl()    {return (authorizationUrl.isEmpty() == false) ? authorizationUrl : null;}
    private static JSONObject getHeaders()         {return headers;}
    private static String getAppId()               {return appId;}
    private static Integer getNotificationId()     {return notificationId;}

    /**
     * A null title is replaced by a string from Application.EbtEDFwgb, so this getter does not
     * return null.
     */
    private static String getNotificationTitle()   {return (notificationTitle == null? Application.EbtEDFwgb("") : notificationTitle);}
    private static String getUrl()                 {return url;}
    private static Integer getHttpTimeout()        {return httpTimeout;}
    private static boolean getStarted()            {return started;}
    /**
     * Same empty-to-null rule as getAuthorizationUrl: an empty token yields null.
     */
    private static String getAuthorizationToken()  {return (authorizationToken.isEmpty() == false) ? authorizationToken : null;}
    private static Integer getMaxRetryAttempts()   {return maxRetryAttempts;}
    private static long getLastHeartbeat()        {return lastHeartbeat;}

    /**
     * Accepts only two provider values, compared case-insensitively; any other value is logged as
     * a warning and overwritten in the field (not in prefs) with a replacement string, so later
     * calls return that replacement.
     */
    private static String getLocationProvider() {
        if (!locationProvider.equalsIgnoreCase(Application.EbtEDFwgb(""))
                && !locationProvider.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
            TSLog.logger.warn(TSLog.warn(Application.EbtEDFwgb("") + locationProvider));
            locationProvider = Application.EbtEDFwgb("");
        }
        return locationProvider;
    }

    private static int getLogLevel()           {return logLevel;}
    private static int getMaxLogHistory()      {return maxLogHistory;}
    private static int getOdometerInterval()            {return odometerInterval;}

    private static int getDesiredAccuracy()              {return desiredAccuracy;}

    private static Integer getStopDetectionTimeout()        {return stopDetectionTimeout;}

    private static Integer getBatchSize()          {return batchSize;}

    private static String getTenantId()            {return tenantId;}

    private static String getSyncUrl()             {return syncUrl;}

    private static String getDeviceModel()         {return deviceModel;}

    private static Integer getNotificationPriorityLevel() {return notificationPriorityLevel;}
    /**
     * An empty fallbackUrl makes this return syncUrl instead.
     */
    private static String getFallbackUrl()         {return (!fallbackUrl.isEmpty()) ? fallbackUrl : syncUrl;}

    /**
     * Scales the base value by the given speed, rounded to steps of 5, unless scaling is disabled.
     */
    private static float getScaledValue(float speed) {
        // A non-positive speed, or disabled scaling, returns baseValue unchanged.
        if (!(speed <= 0.0F) && !isSpeedScalingDisabled()) {
            // The expression is speed / 5 rounded half up. For speed 12: 12 / 5 + 0.5 = 2.9, floor
            // gives 2, and 2 * 5 / 5 = 2. For speed 2: 0.4 + 0.5 = 0.9, which floors to 0.
            float steps = (float) (Math.floor(speed / 5.0 + 0.5) * 5.0 / 5.0);
            float multiplier = !(steps < 0.0F) ? steps : 0.0F;
            // With baseValue 10, speedFactor 0.5 and multiplier 2, the result is 10 + 10 * 0.5 * 2
            // = 20.
            return baseValue + baseValue * speedFactor * multiplier;
        }
        return baseValue;
    }

    private static long getStartTime()            {return startTime;}
    /**
     * Plain list lookup, so the cost grows with the number of keys applied by the last
     * applyConfig.
     */
    private static Boolean hasChangedKey(String key)      {return changedKeys.contains(key);}

    /**
     * Reads a stored setting; type codes: 0 String, 1 Integer, 2 Float, 3 Boolean, 4 Long, 5 JSONObject, 6 JSONArray.
     */
    private static Object readPreference(SettingEntry entry) {
        try {
            // Type 3 is Boolean; any other code returns null from the default branch.
            switch (entry.type) {
                case 0: {
                    Object defaultValue = entry.defaultValue;
                    // A null default is passed through as null, so a missing String preference
                    // yields null.
                    String fallback = (defaultValue != null) ? defaultValue.toString() : null;
                    return prefs.getString(entry.key, fallback);
                }
                case 1:
                    // If the key is stored with a different type, SharedPreferences throws
                    // ClassCastException, and so does a default of the wrong boxed type; both are
                    // caught below and answered with entry.defaultValue.
                    return prefs.getInt(entry.key, (Integer) entry.defaultValue);
                case 2:
                    return prefs.getFloat(entry.key, (Float) entry.defaultValue);
                case 3:
                    return prefs.getBoolean(entry.key, (Boolean) entry.defaultValue);
                case 4:
                    return prefs.getLong(entry.key, (Long) entry.defaultValue);
                case 5:
                    try {
                        // A missing key falls back to the default's toString, so for types 5 and 6
                        // the default must be non-null; text that does not parse is logged and
                        // replaced by an empty object.
                        return new JSONObject(prefs.getString(entry.key, entry.defaultValue.toString()));
                    } catch (JSONException e) {
                        TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("") + entry.key));
                        e.printStackTrace();
                        return new JSONObject();
                    }
                case 6:
                    try {
                        // Same rule as type 5: text that does not parse becomes an empty
                        // JSONArray.
                        return new JSONArray(prefs.getString(entry.key, entry.defaultValue.toString()));
                    } catch (JSONException e) {
                        TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("") + entry.key));
                        e.printStackTrace();
                        return new JSONArray();
                    }
                default:
                    return null;
            }
        } catch (ClassCastException e) {
            TSLog.logger.warn(TSLog.warn(Application.EbtEDFwgb("")
                    + entry.key
                    + Application.EbtEDFwgb("")));
            return entry.defaultValue;
        }
    }

    /**
     * Hands the value to the entry's setter method, looked up by name, if it has one, and returns it.
     */
    private static Object applySetter(Object value, SettingEntry entry) {
        // A null value is replaced by the entry default before any setter is called, and that
        // default is what gets returned.
        if (value == null) {
            value = entry.defaultValue;
        }
        String setter = entry.setter;
        if (setter == null) {
            return value;
        }
        try {
            int type = entry.type;
            Method method;
            // Setters are looked up only for type codes 0, 1, 2 and 4, with the matching boxed
            // parameter type; Boolean and JSON entries skip the lookup, even when a setter name is
            // present.
            if (type == 0) {
                method = Settings.class.getDeclaredMethod(setter, String.class);
            } else if (type == 1) {
                method = Settings.class.getDeclaredMethod(setter, Integer.class);
            } else if (type == 2) {
                method = Settings.class.getDeclaredMethod(setter, Float.class);
            } else if (type == 4) {
                method = Settings.class.getDeclaredMethod(setter, Long.class);
            } else {
                method = null;
            }
            if (method != null) {
                // The setters are static, so the Settings.class receiver is ignored; the setter's
                // return value is discarded.
                method.invoke(Settings.class, value);
            }
        } catch (NoSuchMethodException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Reads a setting from a config object, falling back to the default on bad numbers and raising it to the minimum.
     */
    private static Object readJsonValue(JSONObject config, SettingEntry entry) throws JSONException {
        // JSONObject.get throws when the key is absent; applyConfig checks has() first so that
        // this is not reached for missing keys.
        Object value = config.get(entry.key);
        Object minimum = null;
        // JSONObject.NULL equals null, so an explicit JSON null selects the entry default.
        if (value.equals(null)) {
            return entry.defaultValue;
        }
        try {
            int type = entry.type;
            // Types 0, 5 and 6 keep the raw object from get(); only the numeric and Boolean types
            // are coerced.
            if (type == 1) {
                value = config.getInt(entry.key);
            } else if (type == 2) {
                // The double is narrowed to float, so a value such as 0.1 is stored as the nearest
                // float.
                value = (float) config.getDouble(entry.key);
            } else if (type == 3) {
                value = config.getBoolean(entry.key);
            } else if (type == 4) {
                value = config.getLong(entry.key);
            }
        } catch (NumberFormatException | JSONException e) {
            TSLog.logger.warn(TSLog.warn(Application.EbtEDFwgb("")
                    + entry.key + Application.EbtEDFwgb("") + value
                    + Application.EbtEDFwgb("")
                    + entry.defaultValue + Application.EbtEDFwgb("")));
            return entry.defaultValue;
        }
        if (entry.minValue == null) {
            return value;
        }
        int type = entry.type;
        boolean belowMinimum;
        if (type == 1) {
            // minValue must have the same boxed type as the value, or the cast throws
            // ClassCastException.
            belowMinimum = ((Integer) value).intValue() < ((Integer) entry.minValue).intValue();
        } else if (type == 2) {
            belowMinimum = ((Float) value).floatValue() < ((Float) entry.minValue).floatValue();
        } else {
            // Only types 1, 2 and 4 can fall below a minimum; for every other type belowMinimum
            // stays false.
            belowMinimum = type == 4 && ((Long) value).longValue() < ((Long) entry.minValue).longValue();
        }
        if (belowMinimum) {
            minimum = entry.minValue;
        }
        if (minimum != null) {
            TSLog.logger.warn(TSLog.warn(Application.EbtEDFwgb("")
                    + entry.key + Application.EbtEDFwgb("") + value
                    + Application.EbtEDFwgb("") + minimum));
            // The value is raised to the minimum, not rejected. For an Integer entry with minValue
            // 1000, a config value of 500 becomes 1000 and a warning is logged.
            value = minimum;
        }
        return value;
    }

    /**
     * Updates the field and queues an asynchronous write with apply, so the stored copy can lag
     * briefly behind the field.
     */
    private static void setLastActivityTime(long time) {
        lastActivityTime = time;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(Application.EbtEDFwgb(""), lastActivityTime);
        editor.apply();
    }

    private static void setStarted(Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        started = value;
        editor.putBoolean(Application.EbtEDFwgb(""), value);
        editor.apply();
    }

    private static void setTotalDistance(Float value) {
        totalDistance = value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(Application.EbtEDFwgb(""), totalDistance);
        editor.apply();
    }

    /**
     * Unlike setStarted and setTotalDistance, this only changes the field; the preference is
     * written separately, by writePreference in applyConfig.
     */
    private static void setStopTimeout(Integer value) {
        stopTimeout = value;
    }

    private static void writePreference(Object value, SettingEntry entry, SharedPreferences.Editor editor) {
        switch (entry.type) {
            case 0:
                // For SharedPreferences, putString with null is equivalent to remove, so a null
                // String setting deletes its key.
                editor.putString(entry.key, (value != null) ? value.toString() : null);
                return;
            case 1:
                // Types 1 to 4 unbox the value, so a null value throws NullPointerException here.
                editor.putInt(entry.key, (Integer) value);
                return;
            case 2:
                editor.putFloat(entry.key, (Float) value);
                return;
            case 3:
                editor.putBoolean(entry.key, (Boolean) value);
                return;
            case 4:
                editor.putLong(entry.key, (Long) value);
                return;
            case 5:
            case 6:
                // JSON objects and arrays are stored as their text form, and readPreference parses
                // them back.
                editor.putString(entry.key, value.toString());
                return;
            default:
                return;
        }
    }

    /**
     * @event SettingsFailureEvent
     */
    private static void reportFailure(String error, String description) {
        // When the app is debuggable, both texts are replaced by strings from
        // Application.EbtEDFwgb before logging and posting.
        if (debuggable) {
            error = Application.EbtEDFwgb("");
            description = Application.EbtEDFwgb("");
        }
        String message = TSLog.header(error) + TSLog.boxRow(description);
        Log.i(Application.EbtEDFwgb(""), message);
        // Subscribers on the default EventBus receive the same error and description strings that
        // were logged.
        EventBus.getDefault().post(new SettingsFailureEvent(error, description));
    }

    /**
     * Applies every known setting present in the config, storing it and recording its key as changed.
     */
    private static void applyConfig(JSONObject config) {
        changedKeys.clear();
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < settingEntries.size(); i++) {
            SettingEntry entry = settingEntries.get(i);
            // Entries marked skipJson, and keys absent from the config, are left untouched and are
            // not added to changedKeys.
            if (!entry.skipJson && config.has(entry.key)) {
                try {
                    Object value = readJsonValue(config, entry);
                    // The field receives applySetter's result, while the preference stores the
                    // value from readJsonValue; these differ only when that value is null, where
                    // applySetter substitutes the default.
                    setField(applySetter(value, entry), entry);
                    writePreference(value, entry, editor);
                    changedKeys.add(entry.key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after the loop so TSLog picks up any logLevel or maxLogHistory that this config
        // just changed.
        TSLog.setLogLevel(getLogLevel());
        TSLog.setMaxHistory(getMaxLogHistory());
        // One apply for the whole batch, so all queued writes are committed together and
        // asynchronously.
        editor.apply();
        loaded = true;
    }

    private static void setSuspended(boolean value) {
        suspended = value;
    }

    private static boolean hasLocationPermission(Context context) {
        // Returns verifyLicense's result, including its side effects: setting debuggable and
        // initialized, and possibly reporting a failure.
        return verifyLicense(context);
    }

    private static String getUserAgent()           {return userAgent;}

    /**
     * The argument is unboxed and must be non-null. For example, 0 maps to 100, 100 maps to 104,
     * 3000 maps to 105, and 10 falls through to 102.
     */
    private static Integer toLocationPriority(Integer accuracy) {
        int value = accuracy;
        if (value == -2 || value == -1 || value == 0) {
            return 100;
        }
        if (value == 100) {
            return 104;
        }
        if (value == 1000 || value == 3000) {
            return 105;
        }
        return 102;
    }

    /**
     * Both branches return the input, so every value, including those outside -2 to 2, comes back
     * unchanged.
     */
    private static Integer normalizeLevel(Integer level) {
        int value = level;
        switch (value) {
            case -2:
            case -1:
            case 0:
            case 1:
            case 2:
                return value;
            default:
                return level;
        }
    }

    private static void setBaseValue(float value) {
        baseValue = value;
    }

    private static void verifyApp(Context context) {
        if (debugBuild) {
            verifyLicense(context);
        } else if (!isDebuggable(context) && (!initialized || !permissionIssue || !hasMetaData)) {
            loadPreferenceDefaults();
        }
    }

    /**
     * Assigns the value to the static field named by the entry's key.
     */
    private static void setField(Object value, SettingEntry entry) {
        try {
            // Looks up a static field named exactly like the entry key; a key without a matching
            // field is only logged.
            Field field = Settings.class.getDeclaredField(entry.key);
            // For a static field the object argument is ignored, so passing the Field itself
            // works; the value's type must be assignable to the field.
            field.set(field, value);
        } catch (NoSuchFieldException e) {
            TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("") + entry.key));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("") + entry.key));
            e.printStackTrace();
        }
    }

    private static void setTrackingMode(String mode) {
        trackingMode = mode;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Application.EbtEDFwgb(""), trackingMode);
        editor.apply();
    }

    private static void setPersisted(boolean value) {
        persisted = value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Application.EbtEDFwgb(""), value);
        editor.apply();
    }

    private static boolean getAllowIdle()          {return allowIdle;}

    private static String getDeviceId()            {return deviceId;}

    private static String readMetaDataKey(Context context) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // GET_META_DATA is required, or applicationInfo.metaData is not filled in.
            applicationInfo =  pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        Bundle metaData = applicationInfo.metaData;
        // Returns null when the package is not found, when there is no meta-data, or when the key
        // is absent; hasMetaData stays false in those cases.
        if (metaData == null) {return null;}
        String licenseKey = metaData.getString(Application.EbtEDFwgb(""));
        if (licenseKey == null) {return null;}
        hasMetaData = true;
        return licenseKey;
    }

    private static void setStopReason(String reason) {
        stopReason = reason;
    }

    private static void setPeriodicLocation(boolean value) {
        periodicLocation = value;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Application.EbtEDFwgb(""), value);
        editor.apply();
    }

    /**
     * Both fields take part: enabled must be non-null and true, and suspended must be false.
     */
    private static boolean isEnabled()             {return enabled && !suspended;}

    private static Float getTotalDistance()        {return totalDistance;}

    private static Integer getMaxRecords()         {return maxRecords;}

    private static ArrayList<Integer> parseActivityTypes(String types) {
        ArrayList<Integer> list = new ArrayList<>();
        // replaceAll and split take regular expressions, so the strings from Application.EbtEDFwgb
        // are used as patterns, not as plain text.
        for (String type : Arrays.asList(types.replaceAll(Application.EbtEDFwgb(""), "")
                .split(Application.EbtEDFwgb("")))) {
            int activityType;
            if (type.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                activityType = 0;
            } else if (type.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                activityType = 1;
            } else if (type.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                activityType = 2;
            } else if (type.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                activityType = 8;
            } else {
                // Names are matched case-insensitively to the codes 0, 1, 2, 8 and 7; an unmatched
                // name is logged and skipped, and repeated names produce repeated codes.
                if (!type.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                    TSLog.logger.warn(TSLog.error(Application.EbtEDFwgb("") + type));
                    continue;
                }
                activityType = 7;
            }
            list.add(Integer.valueOf(activityType));
        }
        return list;
    }

    private static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        String packageName = context.getPackageName();
        try {
            // Reads a static int flag constant of ApplicationInfo by name and tests it against the
            // package's flags; lookup or access errors are logged and leave the result false.
            Field field = ApplicationInfo.class.getDeclaredField(Application.EbtEDFwgb(""));
            int flags = context.getPackageManager().getApplicationInfo(packageName, 0).flags;
            // The field is static, so the object passed to getInt is ignored.
            int value = field.getInt(field);
            debuggable = ((flags & value) != 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as not debuggable.
        } catch (NoSuchFieldException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
        }
        return debuggable;
    }

    private static JSONObject getExtrasJson()      {return extrasJson;}

    private static boolean getStationaryEnabled()  {return stationaryEnabled;}

    public static boolean ensureServiceRunning(Context context) {
        // Delegates entirely to LicenseValidator.checkLicense.
        return LicenseValidator.checkLicense(context);
    }

    /**
     * Active only when the flag is true and the timeout is non-zero; both fields must be non-null
     * to unbox.
     */
    private static boolean isStopDetectionActive() {return stopDetectionEnabled && stopDetectionTimeout.intValue() != 0;}

    private static Integer getMaxBatchSize()       {return maxBatchSize;}

    public static void onLicenseInvalid(Context context) {
        // Delegates entirely to LicenseValidator.didFail.
        LicenseValidator.didFail(context);
    }

    private static JSONArray getGeofences()          {return geofences;}

    private static String getNotificationImportance() {return notificationImportance;}

    /**
     * Compares the license key from the manifest meta-data with a digest of the package name.
     */
    private static boolean verifyLicense(Context context) {
        // Set first so that reportFailure, called below, sees the current value.
        debuggable = isDebuggable(context);
        String appId = context.getPackageName();

        String licenseKey = readMetaDataKey(context);
        String error;
        // Without a meta-data key, the error text and the reported appId are both replaced by
        // strings from Application.EbtEDFwgb.
        if (licenseKey == null) {
            error = Application.EbtEDFwgb("");
            appId = Application.EbtEDFwgb("");
        } else {
            MessageDigest md;
            try {
                md = MessageDigest.getInstance(Application.EbtEDFwgb(""));
            } catch (Exception e) {
                md = null;
            }
            if (md != null) {
                // initialized is set once a digest algorithm is available, before the key is
                // compared, so it can be true even when the comparison fails.
                markInitialized();
                try {
                    String phrase = Application.EbtEDFwgb("");
                    final byte[] digest = md.digest((appId + Application.EbtEDFwgb("") + phrase).getBytes(Application.EbtEDFwgb("")));
                    // BigInteger with signum 1 treats the digest as non-negative, and the width in
                    // the format string is the digest length doubled; a 32-byte digest gives 64.
                    String expected = String.format(Application.EbtEDFwgb("") + digest.length * 2 + Application.EbtEDFwgb(""), new BigInteger(1, digest));
                    // The comparison ignores case; a match is the only path that returns true.
                    if (expected.equalsIgnoreCase(licenseKey)) return true;
                } catch (Exception e) {
                    TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("")));
                }
            }
            // A failed comparison, an exception while hashing, or no available algorithm all end
            // here and are reported through reportFailure.
            error = Application.EbtEDFwgb("");
        }

        reportFailure(error, appId);

        return false;
    }

    private static boolean getPeriodicLocation()   {return periodicLocation;}

    private static boolean getDebugLogging()       {return debugLogging;}

    private static boolean getCharging()           {return charging;}

    private static long getLastSyncTime()          {return lastSyncTime;}

    /**
     * Collects every stored setting into a JSON object.
     */
    private static JSONObject toJson() {
        JSONObject json = new JSONObject();
        for (int i = 0; i < settingEntries.size(); i++) {
            SettingEntry entry = settingEntries.get(i);
            // Only keys present in the store are included, so settings that were never written are
            // absent from the result.
            if (prefs.contains(entry.key)) {
                Object value = readPreference(entry);
                if (entry.type == 2) {
                    // Going through toString keeps the short decimal form: a Float 0.1 becomes
                    // Double 0.1 rather than 0.10000000149011612.
                    value = Double.valueOf(value.toString());
                }
                try {
                    json.put(entry.key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("")
                            + entry.key + Application.EbtEDFwgb("")), e);
                }
            }
        }
        return json;
    }

    private static Integer getActivityInterval()   {return activityInterval;}

    private static Integer getStopTimeout()        {return stopTimeout;}

    private static float getAccuracyThreshold()    {return accuracyThreshold;}

    private static Integer getStopDetectionDelay() {return stopDetectionDelay;}

    private static boolean isSuspended()           {return suspended;}

    private static boolean getStillActivityEnabled() {return stillActivityEnabled;}

    private static boolean isSpeedScalingDisabled() {return speedScalingDisabled;}

    private static boolean getLocationAvailable()  {return locationAvailable;}

    private static boolean getPeriodicEnabled()    {return periodicEnabled;}

    private static long getLocationTimeout()       {return locationTimeout;}

    private static float getBaseValue()            {return baseValue;}

    private static String getTrackingMode()        {return trackingMode;}

    private static float getSpeedFactor()          {return speedFactor;}

    private static ArrayList<Integer> getActivityTypes() {return activityTypes;}

    private static boolean getStopOnStationary()   {return stopOnStationary;}

    private static String getStopReason()          {return stopReason;}

    private static boolean getPersisted()          {return persisted;}

    private static void noOp() {}

    private static JSONObject getCustomParams()    {return customParams;}

    public static boolean isLoaded()               {return loaded;}

    private static long getElapsedTime()           {return elapsedTime;}

    private static boolean isMatchingTrackingMode() {
        return trackingMode.equalsIgnoreCase(Application.EbtEDFwgb(""));
    }

    private static boolean getSetupComplete()      {return setupComplete;}

    private static void logSettings() {
        // 4096 is only the initial capacity; the buffer grows if the settings text is longer.
        StringBuffer buffer = new StringBuffer(4096);
        buffer.append(TSLog.header(Application.EbtEDFwgb("")));
        try {
            // toString(2) indents nested JSON by two spaces; if it throws, the header and trailer
            // are still logged.
            buffer.append(toJson().toString(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        buffer.append(Application.EbtEDFwgb(""));
        TSLog.logger.info(buffer.toString());
    }

    private static boolean getRetrying()           {return retrying;}

    /**
     * Writes the default of every setting that is missing or not persisted.
     */
    private static void loadPreferenceDefaults() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < settingEntries.size(); i++) {
            SettingEntry entry = settingEntries.get(i);
            // Entries with persist false are reset to their default on every call, while persisted
            // entries keep their stored value once they exist.
            if (!prefs.contains(entry.key) || !entry.persist) {
                // Each default passes through the same setter and reflective assignment as in
                // applyConfig, so fields and store stay aligned.
                setField(applySetter(entry.defaultValue, entry), entry);
                writePreference(entry.defaultValue, entry, editor);
            }
        }
        editor.apply();
    }

    private static boolean getHeadless()           {return headless;}

    private static void markInitialized() {
        initialized = true;
    }

    private static boolean getActive()             {return active;}

    private static boolean getSyncing()            {return syncing;}

    private static boolean getLoggingEnabled()     {return loggingEnabled;}
}
