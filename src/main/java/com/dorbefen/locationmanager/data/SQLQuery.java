package com.dorbefen.locationmanager.data;

/** A query over the kept log entries: those logged from start to end (ms), all of them by default. */
public class SQLQuery {
    public long start = 0L;
    public long end = Long.MAX_VALUE;

    public static SQLQuery create() {
        return new SQLQuery();
    }

    /** @return whether an entry logged at this time is selected */
    public boolean selects(long time) {
        // Both bounds are inclusive. With start 1000 and end 2000, times 1000 and 2000 are both
        // selected and 2001 is not.
        return time >= start && time <= end;
    }
}
