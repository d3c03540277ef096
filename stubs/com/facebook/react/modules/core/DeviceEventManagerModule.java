// Stand-in for React Native's DeviceEventManagerModule. The emitter keeps every event sent to JS, in
// order: that is how the JS side (an example or a test) reads them.
package com.facebook.react.modules.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceEventManagerModule {
    public static class RCTDeviceEventEmitter {
        private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

        public void emit(String eventName, Object data) {
            events.add(new Event(eventName, data));
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    public static final class Event {
        public final String name;
        public final Object data;

        Event(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public String toString() {
            return name + " " + data;
        }
    }
}
