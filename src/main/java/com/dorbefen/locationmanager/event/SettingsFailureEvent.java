package com.dorbefen.locationmanager.event;

/** Posted on the EventBus when the settings' licence check fails. */
public class SettingsFailureEvent {
    private final String error;
    private final String description;

    /**
     * Both values are kept exactly as given and returned unchanged by the getters.
     */
    public SettingsFailureEvent(String error, String description) {
        this.error = error;
        this.description = description;
    }

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }
}
