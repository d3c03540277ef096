/*
 * A static logger for the whole library. Each Logger call goes through log, which drops entries
 * above logLevel, writes the rest to the Android log under one tag, and keeps them in memory for
 * maxHistory days. The entry list is shared by all threads and guarded by its own monitor.
 * getEntries copies it, and uploadLog sends the entries a SQLQuery selects on
 * BackgroundGeolocation's pool. warn, error, header and boxRow only build strings.
 */
package com.dorbefen.locationmanager.logger;

import android.content.Context;
import android.util.Log;

import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.data.SQLQuery;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The library's log: writes to the Android log and keeps the entries in memory. */
public class TSLog {
    /**
     * Lower numbers are more severe. The value also indexes NAMES.
     */
    private static final int ERROR = 1;
    private static final int WARN = 2;
    private static final int INFO = 3;
    private static final int DEBUG = 4;

    private static final String TAG = "TSLocationManager";
    private static final String LINE = "+------------------------------------------------------------\n";
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String[] NAMES = {"", "ERROR", "WARN", "INFO", "DEBUG"};

    private static final List<Entry> entries = new ArrayList<>();
    /**
     * 5 is above DEBUG (4), so by default every level is logged.
     */
    private static int logLevel = 5;
    private static int maxHistory = 3;

    public static final Logger logger = new Logger();

    /** One kept entry. */
    public static class Entry {
        public final long time;
        public final int level;
        public final String message;

        Entry(long time, int level, String message) {
            this.time = time;
            this.level = level;
            this.message = message;
        }
    }

    public static class Logger {
        public void debug(String message) { log(DEBUG, message, null); }
        public void info(String message)  { log(INFO, message, null); }
        public void warn(String message)  { log(WARN, message, null); }
        public void error(String message) { log(ERROR, message, null); }
        public void error(String message, Throwable error) { log(ERROR, message, error); }
    }

    private static void log(int level, String message, Throwable error) {
        // Level 0 drops everything, since every level is at least 1.
        if (level > logLevel) {
            return;
        }
        if (error != null) {
            message = message + "\n" + Log.getStackTraceString(error);
        }
        Log.println(level == ERROR ? Log.ERROR : level == WARN ? Log.WARN : level == INFO ? Log.INFO : Log.DEBUG, TAG, message);
        long now = System.currentTimeMillis();
        synchronized (entries) {
            entries.add(new Entry(now, level, message));
            // Entries are appended with rising times, so the oldest sit at the front and the loop
            // stops at the first one still in range. With 3 days it drops entries older than now
            // minus 259,200,000 ms. Pruning happens only when something is logged.
            while (!entries.isEmpty() && entries.get(0).time < now - maxHistory * DAY) {
                entries.remove(0);
            }
        }
    }

    /** @return the time (ms) as ISO-8601 UTC, as the library writes times */
    public static String isoTime(long time) {
        // A new format is made on each call because SimpleDateFormat is not thread-safe. An input
        // of 0 gives 1970-01-01T00:00:00.000Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    public static String header(String title) { return "\n" + LINE + "| " + title + "\n" + LINE; }
    public static String boxRow(String text)  { return "| " + text + "\n"; }
    public static String warn(String text)    { return "[WARN] " + text; }
    public static String error(String text)   { return "[ERROR] " + text; }

    /** Entries above this level are not logged (1 error, 2 warn, 3 info, 4 debug; 0 none). */
    public static void setLogLevel(int level) { logLevel = level; }

    /** Days of entries kept. */
    public static void setMaxHistory(int days) { maxHistory = days; }

    /** Drops the kept entries. */
    public static void destroyLog() {
        synchronized (entries) {
            entries.clear();
        }
    }

    /** @return a copy of the kept entries, oldest first */
    public static List<Entry> getEntries() {
        synchronized (entries) {
            // Returns a copy so that callers iterate without holding the lock.
            return new ArrayList<>(entries);
        }
    }

    /** POSTs the entries the query selects, one line each as plain text, on BackgroundGeolocation's thread pool. */
    public static void uploadLog(Context context, String url, SQLQuery query, TSCallback callback) {
        // The entries are read when the task runs, not when uploadLog is called.
        BackgroundGeolocation.getThreadPool().execute(() -> {
            StringBuilder body = new StringBuilder();
            for (Entry entry : getEntries()) {
                if (query.selects(entry.time)) {
                    // Newlines become spaces, so each entry is one line: time, level name,
                    // message.
                    body.append(isoTime(entry.time)).append(' ')
                            .append(NAMES[entry.level]).append(' ').append(entry.message.replace('\n', ' ')).append('\n');
                }
            }
            try {
                // Sent even when no entry is selected, as an empty body. Any 2xx status counts as
                // success, and the callbacks run on the pool thread.
                int status = BackgroundGeolocation.post(url, "text/plain; charset=utf-8", body.toString());
                if (status / 100 == 2) {
                    callback.onSuccess();
                } else {
                    callback.onFailure("HTTP " + status);
                }
            } catch (IOException e) {
                callback.onFailure("IO error: " + e.getMessage());
            }
        });
    }
}
