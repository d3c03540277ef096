// Stand-in for react-native-push-notification's RNPushNotificationJsDelivery: a plain replacement,
// not the library. It sends a push to JS as an event through the context's emitter.
package com.dieam.reactnativepushnotification.modules;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONException;
import org.json.JSONObject;

public class RNPushNotificationJsDelivery {
    private final ReactApplicationContext context;

    public RNPushNotificationJsDelivery(ReactApplicationContext context) {
        this.context = context;
    }

    /** Sends the push as "remoteNotificationReceived". */
    public void notifyNotification(Bundle bundle) {
        send("remoteNotificationReceived", bundle);
    }

    /** Sends the push as "remoteFetch". */
    public void notifyRemoteFetch(Bundle bundle) {
        send("remoteFetch", bundle);
    }

    /** The event's data is a map whose "dataJSON" is the bundle as a JSON object string. */
    private void send(String eventName, Bundle bundle) {
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                json.put(key, JSONObject.wrap(bundle.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        WritableMap params = Arguments.createMap();
        params.putString("dataJSON", json.toString());
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
