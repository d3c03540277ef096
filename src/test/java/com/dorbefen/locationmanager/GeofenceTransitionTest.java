/*
 * Checks what the library does when a geofence enter transition arrives: events on EventBus, the
 * location stored, synced to a server or kept, and the background task stopped. Each test starts
 * from reset app and library singletons, a fresh loopback HTTP server that records request bodies
 * and answers with a settable status and delay, a config whose url points at it, and a stored
 * "home" fence. Helpers read outcomes from TSLog entries, the location table and the recorded
 * bodies, and await polls while advancing the main looper.
 */
package com.dorbefen.locationmanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.data.sqlite.LocationDAO;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.event.PersistEvent;
import com.dorbefen.locationmanager.geofence.GeofencingEventHandler;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.location.TSLocationManager;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.logger.TSMediaPlayer;
import com.dorbefen.locationmanager.util.BackgroundTaskManager;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.milenia.TestSupport;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeofenceTransitionTest {
  /**
   * Collects each TSLocation and GeofenceEvent delivered on the default EventBus, in posting
   * order.
   */
  public static class Seen {
    final List<Object> events = new ArrayList<>();
    @Subscribe public void on(TSLocation e) { events.add(e); }
    @Subscribe public void on(GeofenceEvent e) { events.add(e); }
  }

  /**
   * Adding a PersistEvent subscription changes the library's path: the test using it expects a
   * warning, nothing stored, no sync and a licence-failure toast.
   */
  public static class SeenWithPersist extends Seen {
    @Subscribe public void on(PersistEvent e) { events.add(e); }
  }

  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Filled by the server's handler thread and read by the test thread, hence a copy-on-write list.
   */
  private final List<String> bodies = new CopyOnWriteArrayList<>();
  /**
   * Volatile because tests set these values and the server's handler thread reads them.
   */
  private volatile int status = 200;
  private volatile long answerAfterMs = 0;
  private HttpServer server;
  private Seen seen = new Seen();

  @Before
  public void setUp() throws Exception {
    TestSupport.resetApp();
    resetLibrary();
    // Port 0 lets the system pick a free port, which the config url then reads back from
    // getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", ex -> {
      bodies.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      try {
        // Delays the reply by answerAfterMs, 0 unless a test sets it, to model a slow server.
        Thread.sleep(answerAfterMs);
      } catch (InterruptedException e) {
        throw new IOException(e);
      }
      // Length -1 sends no response body; only the status tells the library whether the sync
      // succeeded.
      ex.sendResponseHeaders(status, -1);
      ex.close();
    });
    server.start();
    // The "/" context catches the /locations path, so every sync lands in bodies.
    TSConfig.getInstance(context).updateWithJSONObject(new JSONObject()
        .put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/locations"));
    // "home" lies at the same coordinates transition() uses for its location.
    BackgroundGeolocation.getInstance(context).addGeofence(new TSGeofence.Builder()
        .setIdentifier("home").setLatitude(52.1).setLongitude(4.3).setRadius(100).build());
  }

  @After
  public void tearDown() {
    EventBus.getDefault().unregister(seen);
    server.stop(0);
  }

  /** The library's singletons and log outlive a test. */
  static void resetLibrary() throws Exception {
    // Clears each listed class's static "instance" field so the next getInstance builds a fresh
    // one, and the log is dropped too, so no state leaks between tests.
    for (Class<?> c : new Class<?>[] {TSConfig.class, BackgroundGeolocation.class, LocationDAO.class, GeofenceDAO.class,
        TSLocationManager.class, TSMediaPlayer.class, BackgroundTaskManager.class, com.dorbefen.locationmanager.b.a.class}) {
      TestSupport.set(c, "instance", null);
    }
    TSLog.destroyLog();
  }

  /**
   * Builds one lambda Geofence per id, registers the subscriber, then builds the handler with task
   * id 7; the events are posted during construction, so registration has to come first.
   */
  private void transition(String... ids) {
    List<Geofence> fences = new ArrayList<>();
    for (String id : ids) {
      fences.add(() -> id);
    }
    Location location = new Location("gps");
    location.setLatitude(52.1);
    location.setLongitude(4.3);
    EventBus.getDefault().register(seen);
    new GeofencingEventHandler(context, new GeofencingEvent(Geofence.GEOFENCE_TRANSITION_ENTER, fences, location), 7);
  }

  /**
   * The level is compared as a raw number against TSLog entries; text only needs to be contained
   * in the message.
   */
  private static boolean logged(int level, String text) {
    return TSLog.getEntries().stream().anyMatch(e -> e.level == level && e.message.contains(text));
  }

  /**
   * Counts stop log lines for task 7; a transition naming two fences leads to two of them.
   */
  private static long stops() {
    return TSLog.getEntries().stream().filter(e -> e.level == 4 && e.message.contains("stopped background task 7")).count();
  }

  private static boolean stopped() {
    return stops() > 0;
  }

  /**
   * Up to 300 rounds of 10 ms real sleep plus 100 ms of looper time: real time lets the server and
   * worker threads progress, looper time runs delayed main-thread work. Fails if the condition
   * still does not hold.
   */
  private static void await(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    assertTrue(done.getAsBoolean());
  }

  private int stored() {
    return LocationDAO.getInstance(context).all().size();
  }

  @Test
  public void transitionPostsStoresSyncsAndStopsTheTask() throws Exception {
    transition("home");

    // The location comes first, then the fence event; after a successful sync the one POST carries
    // that location's uuid and the table is empty again.
    assertEquals(2, seen.events.size());
    assertTrue(seen.events.get(0) instanceof TSLocation);
    GeofenceEvent event = (GeofenceEvent) seen.events.get(1);
    assertEquals("home", event.getGeofence().getIdentifier());
    await(GeofenceTransitionTest::stopped);
    assertEquals(1, bodies.size());
    JSONObject sent = new JSONObject(bodies.get(0)).getJSONArray("location").getJSONObject(0);
    assertEquals(event.getLocation().getUuid(), sent.getString("uuid"));
    assertEquals(0, stored());
  }

  @Test
  public void aTransitionForTwoFencesPostsEachLocationOnceToASlowServer() throws Exception {
    // A 200 ms reply keeps the first request in flight while the second location is ready; the
    // checks below prove each uuid is sent exactly once across all bodies.
    answerAfterMs = 200;
    BackgroundGeolocation.getInstance(context).addGeofence(new TSGeofence.Builder()
        .setIdentifier("work").setLatitude(52.1).setLongitude(4.3).setRadius(100).build());
    transition("home", "work");

    await(() -> stops() == 2);
    List<String> uuids = new ArrayList<>();
    for (String body : bodies) {
      JSONArray sent = new JSONObject(body).getJSONArray("location");
      for (int i = 0; i < sent.length(); i++) {
        uuids.add(sent.getJSONObject(i).getString("uuid"));
      }
    }
    // Two uuids in total and two distinct values: no location dropped and none sent twice.
    assertEquals(2, uuids.size());
    assertEquals(2, new HashSet<>(uuids).size());
    assertEquals(0, stored());
  }

  @Test
  public void withoutAutoSyncTheLocationStaysAndTheTaskStopsAfterOneSecond() throws Exception {
    TSConfig.getInstance(context).updateWithJSONObject(new JSONObject().put("autoSync", false));
    transition("home");

    assertEquals(1, stored());
    // Without autoSync the stop is delayed by exactly one second of looper time: not yet at 999
    // ms, done at 1000 ms, and no request is made.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
    assertFalse(stopped());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    assertTrue(stopped());
    assertTrue(bodies.isEmpty());
  }

  @Test
  public void aFailedSyncKeepsTheLocationAndStillStopsTheTask() throws Exception {
    // A 500 answer counts as failure: the one attempt is made and the location stays stored.
    status = 500;
    transition("home");

    await(GeofenceTransitionTest::stopped);
    assertEquals(1, bodies.size());
    assertEquals(1, stored());
  }

  @Test
  public void anUnknownFenceIsLoggedAndGetsNoEvent() throws Exception {
    TSConfig.getInstance(context).updateWithJSONObject(new JSONObject().put("autoSync", false));
    // "nowhere" has no stored fence, so it is logged at level 1 and gets no event, while "home"
    // still gets both; a stop is still logged for each id, two in all.
    transition("nowhere", "home");

    assertTrue(logged(1, "nowhere"));
    assertEquals(2, seen.events.size());
    assertEquals("home", ((GeofenceEvent) seen.events.get(1)).getGeofence().getIdentifier());
    assertEquals(1, stored());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(2, stops());
  }

  @Test
  public void withNoRecordsToKeepNothingIsStoredAndTheTaskStillStops() throws Exception {
    // With no records to keep, only one event reaches the subscriber and nothing is stored, yet
    // the task still stops after one second.
    TSConfig.getInstance(context).updateWithJSONObject(new JSONObject().put("maxRecordsToPersist", 0));
    transition("home");

    assertEquals(1, seen.events.size());
    assertEquals(0, stored());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(stopped());
  }

  @Test
  public void withAPersistSubscriberTheLicenceGateRefuses() throws Exception {
    // Replaced before transition(), since that is where seen is registered.
    seen = new SeenWithPersist();
    transition("home");

    assertTrue(logged(2, "[WARN]"));
    assertFalse(seen.events.stream().anyMatch(e -> e instanceof PersistEvent));
    assertEquals(0, stored());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The toast only appears after the main looper runs, so it is checked after the idle.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("License failure"));
    assertTrue(stopped());
    assertTrue(bodies.isEmpty());
  }

  @Test
  public void fenceRules() throws Exception {
    // Each builder lacks one of identifier, latitude, longitude or radius, and build rejects every
    // one with TSGeofence.Exception.
    TSGeofence.Builder[] incomplete = {
      new TSGeofence.Builder().setLatitude(1).setLongitude(1).setRadius(10),
      new TSGeofence.Builder().setIdentifier("x").setLongitude(1).setRadius(10),
      new TSGeofence.Builder().setIdentifier("x").setLatitude(1).setRadius(10),
      new TSGeofence.Builder().setIdentifier("x").setLatitude(1).setLongitude(1)};
    for (TSGeofence.Builder builder : incomplete) {
      assertThrows(TSGeofence.Exception.class, builder::build);
    }

    BackgroundGeolocation bg = BackgroundGeolocation.getInstance(context);
    bg.addGeofence(new TSGeofence.Builder().setIdentifier("work").setLatitude(1).setLongitude(1).setRadius(10).build());
    TSCallback done = new TSCallback() {
      @Override public void onSuccess() {}
      @Override public void onFailure(String error) { fail(error); }
    };
    // Removing by id leaves other fences in place; the empty list that follows removes all of
    // them, including "home".
    bg.removeGeofences(List.of("work"), done);
    assertNull(GeofenceDAO.getInstance(context).find("work"));
    assertNotNull(GeofenceDAO.getInstance(context).find("home"));
    bg.removeGeofences(List.of(), done);
    assertNull(GeofenceDAO.getInstance(context).find("home"));
  }
}
