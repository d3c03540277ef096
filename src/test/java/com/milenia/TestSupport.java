/*
 * Resets the app's static state between Robolectric tests, replays the services the app started
 * the way Android would, and reads the events native code sent to JS. resetApp must run before
 * each test because it also clears the service controllers and start counter that
 * runStartedServices shares. The event readers go through the current React context, so they work
 * only after that context has been created.
 */
package com.milenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.FirebaseApp;
import com.milenia.RNTwilio.IncomingCallNotificationService;
import com.milenia.RNTwilio.RingtonePlayer;
import com.milenia.RNTwilio.VoiceCallManager;
import com.milenia.RNTwilio.VoiceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** Starts the app as Android does and reads what the JS side would see. */
public final class TestSupport {
  private TestSupport() {}

  /** The app's singletons outlive a test; each test starts from a fresh process state. */
  public static void resetApp() throws Exception {
    set(VoiceCallManager.class, "instance", null);
    set(RingtonePlayer.class, "instance", null);
    set(IncomingCallNotificationService.class, "activeContext", null);
    set(IncomingCallNotificationService.class, "mileniaVoice", null);
    // String fields of VoiceHelper go back to empty and the rest below go to null; a name missing
    // from the class makes getDeclaredField throw NoSuchFieldException.
    for (String name : new String[] {"log", "voiceToken", "queueDeclineUrl", "nativeToken", "tokenFetchUrl", "deviceId"}) {
      set(VoiceHelper.class, name, "");
    }
    for (String name : new String[] {"tokenTime", "preferences", "editor"}) {
      set(VoiceHelper.class, name, null);
    }
    set(FirebaseApp.class, "instance", null);
    set(LocalBroadcastManager.class, "instance", null);
    // Forcing the count to 1 and then stopping once brings it to 0, which also sets the lifecycle
    // state back to CREATED; writing 0 directly would leave the state as it was.
    Field started = ProcessLifecycleOwner.class.getDeclaredField("startedActivities");
    started.setAccessible(true);
    started.set(ProcessLifecycleOwner.get(), 1);
    ProcessLifecycleOwner.get().activityStopped();
    // The first start replayed after a reset gets id 1.
    startId = 0;
    services.clear();
  }

  /**
   * Controllers keyed by service class, so a second start of the same class reuses the instance
   * and onCreate runs only once.
   */
  private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
  private static int startId;

  /**
   * Runs the services the app has started, as Android does: one instance per service, created
   * once, and each start delivered to onStartCommand.
   */
  @SuppressWarnings("unchecked")
  public static void runStartedServices() throws Exception {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    // Each call takes the next started intent, so starts made by a service while it runs are also
    // replayed before the loop ends.
    for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
      Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
      ServiceController<? extends Service> controller = services.get(type);
      if (controller == null) {
        controller = Robolectric.buildService(type, intent).create();
        services.put(type, controller);
      }
      // Start ids count up across all services: the first start is 1, the next 2, and so on.
      controller.withIntent(intent).startCommand(0, ++startId);
      idle();
    }
  }

  /**
   * Only static fields can be set, because the receiver is null; a static final field makes set
   * throw.
   */
  public static void set(Class<?> owner, String name, Object value) throws Exception {
    Field field = owner.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }

  public static ActivityController<MainActivity> launchMainActivity() {
    return Robolectric.buildActivity(MainActivity.class).setup();
  }

  /** The running instance of a service that runStartedServices started. */
  public static <T extends Service> T startedService(Class<T> type) {
    // Throws NullPointerException if runStartedServices has not started this type since the last
    // reset.
    return type.cast(services.get(type).get());
  }

  public static ReactApplicationContext reactContext() {
    // Returns null until the instance manager has created the React context.
    return (ReactApplicationContext) ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
  }

  public static List<DeviceEventManagerModule.Event> events() {
    // The returned list is the emitter's own, so later emits show up in it.
    return reactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).getEvents();
  }

  public static List<String> eventNames() {
    List<String> names = new ArrayList<>();
    for (DeviceEventManagerModule.Event event : events()) {
      names.add(event.name);
    }
    return names;
  }

  public static void idle() {
    // Runs the tasks queued on the main looper now, such as a React context creation posted from
    // another thread.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
