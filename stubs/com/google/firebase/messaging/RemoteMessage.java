// Stand-in for Firebase's RemoteMessage: a plain replacement, not the SDK.
package com.google.firebase.messaging;

import java.util.Map;
import java.util.UUID;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;
    /**
     * Always a fresh random id here, whereas Firebase returns the message's own id, which may be
     * null.
     */
    private final String messageId = UUID.randomUUID().toString();

    public RemoteMessage(Map<String, String> data) {
        this(data, null);
    }

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /** The data payload. */
    public Map<String, String> getData() {
        return data;
    }

    /** The message id, made with the message. */
    public String getMessageId() {
        return messageId;
    }

    /** The notification payload, or null. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        /** The title. */
        public String getTitle() {
            return title;
        }

        /** The body. */
        public String getBody() {
            return body;
        }
    }
}
