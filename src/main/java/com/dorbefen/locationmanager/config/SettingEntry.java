package com.dorbefen.locationmanager.config;

/** One setting of Settings: its key, type code, default, setter name, minimum and flags. */
public class SettingEntry {
    public String v2_key;
    public int v2_type;
    public Object v2_defaultValue;
    public String v2_setter;
    public Object v2_minValue;
    public boolean v2_skipJson;
    public boolean v2_persist;
}
