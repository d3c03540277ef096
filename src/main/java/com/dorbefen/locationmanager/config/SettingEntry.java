package com.dorbefen.locationmanager.config;

/** One setting of Settings: its key, type code, default, setter name, minimum and flags. */
public class SettingEntry {
    public String key;
    public int type;
    public Object defaultValue;
    public String setter;
    /**
     * Must be the boxed class of the type code (Integer, Float, Long) because readJsonValue casts
     * it.
     */
    public Object minValue;
    public boolean skipJson;
    public boolean persist;
}
