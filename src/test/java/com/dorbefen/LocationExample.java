/*
 * Runs the location library end to end under Robolectric and prints what happens instead of
 * asserting. It configures tracking, adds a geofence, feeds a synthetic enter transition through
 * GeofencingEventHandler while a listener is registered on the default EventBus, then advances the
 * main looper so the background task gets stopped, and finally enqueues a pending command and
 * waits until tracking is switched off.
 */
package com.dorbefen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.command.PendingCommand;
import com.dorbefen.locationmanager.data.sqlite.LocationDAO;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.geofence.GeofencingEventHandler;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Shows the location library at work: `mvn -q test -Dtest=LocationExample`. */
@RunWith(RobolectricTestRunner.class)
public class LocationExample {
  /**
   * Subscriber for the two event types a transition posts; each one is printed as it arrives.
   */
  public static class Listener {
    @Subscribe public void on(TSLocation location) { System.out.println("Location posted: " + location); }
    @Subscribe public void on(GeofenceEvent event) {
      System.out.println("Geofence event posted for: " + event.getGeofence().getIdentifier());
    }
  }

  @Test
  public void run() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    TSConfig config = TSConfig.getInstance(context);
    // With autoSync off the transition's location stays in storage instead of being sent, so the
    // stored count printed later includes it; enabled true gives the pending command something to
    // turn off.
    config.updateWithJSONObject(new JSONObject().put("autoSync", false).put("enabled", true));

    BackgroundGeolocation.getInstance(context).addGeofence(new TSGeofence.Builder()
        .setIdentifier("office").setLatitude(52.37).setLongitude(4.89).setRadius(150).setNotifyOnEntry(true).build());
    System.out.println("Added geofence: office");

    Listener listener = new Listener();
    // Registration must come before the handler is built, because the handler posts its events
    // during construction; unregistering straight after keeps later events from printing.
    EventBus.getDefault().register(listener);
    Location location = new Location("gps");
    location.setLatitude(52.3701);
    location.setLongitude(4.8902);
    location.setTime(System.currentTimeMillis());
    // Geofence is written as a lambda, so its one abstract method returns the request id; "office"
    // matches the fence added above.
    Geofence office = () -> "office";
    // The last argument, 1, is the background task id that appears in the "stopped background task
    // 1" log line printed below.
    new GeofencingEventHandler(context, new GeofencingEvent(Geofence.GEOFENCE_TRANSITION_ENTER, List.of(office), location), 1);
    EventBus.getDefault().unregister(listener);
    System.out.println("Stored locations: " + LocationDAO.getInstance(context).all().size());
    // One second of looper time lets the delayed stop run; with autoSync off it fires exactly at
    // 1000 ms, as GeofenceTransitionTest checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    for (TSLog.Entry entry : TSLog.getEntries()) {
      if (entry.message.startsWith("stopped background task")) {
        System.out.println("Log: " + entry.message);
      }
    }

    System.out.println("Tracking enabled: " + config.getEnabled());
    // Nothing is decoded, so every hidden action name reads as "": "" matches the first branch, stop.
    PendingCommand.enqueue(context, new JSONArray().put(""));
    // The command runs off the test thread, so this polls up to 500 times 10 ms, about five
    // seconds, and leaves early once tracking is disabled.
    for (int i = 0; i < 500 && config.getEnabled(); i++) {
      Thread.sleep(10);
    }
    System.out.println("Command [\"\"] run; tracking enabled: " + config.getEnabled());
  }
}
