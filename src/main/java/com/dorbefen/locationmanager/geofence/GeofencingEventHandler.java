/*
 * Turns a geofencing event into log output, a location broadcast, and one stored or handed-off
 * record for each triggering geofence, then ends the background task named by taskId. The
 * constructor runs handle at once. handle picks a log label and debug sound from the transition
 * type, adds odometer, battery and motion extras to the triggering location, and posts a
 * TSLocation on the default EventBus. For each geofence found in GeofenceDAO, it builds a
 * GeofenceEvent, passes that event's location to persist, and posts the event. Every path through
 * persist ends by scheduling stopTaskAfter, either directly or from a sync callback.
 */
package com.dorbefen.locationmanager.geofence;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSSyncCallback;
import com.dorbefen.locationmanager.data.LocationModel;
import com.dorbefen.locationmanager.data.sqlite.GeofenceDAO;
import com.dorbefen.locationmanager.data.sqlite.LocationDAO;
import com.dorbefen.locationmanager.event.GeofenceEvent;
import com.dorbefen.locationmanager.event.PersistEvent;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.location.TSLocationManager;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.logger.TSMediaPlayer;
import com.dorbefen.locationmanager.service.ActivityRecognitionService;
import com.dorbefen.locationmanager.util.BackgroundTaskManager;
import com.dorbefen.tslocationmanager.Application;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeofencingEventHandler {
    public static String TAG = Application.EbtEDFwgb("");

    /**
     * Used for config, DAO and sound lookups, and again when the delayed stop runs.
     */
    private Context context;
    /**
     * Handed to BackgroundTaskManager when the task is stopped; with several triggering geofences,
     * a stop for this same id can be scheduled once per geofence.
     */
    private int taskId;

    /**
     * All the work happens inside the constructor, so both fields must be assigned before handle
     * runs, because handle and every delayed stop read them.
     */
    public GeofencingEventHandler(Context context, GeofencingEvent geofencingEvent, int taskId) {
        this.taskId = taskId;
        this.context = context;
        handle(geofencingEvent);
    }

    // Stops the background task on the main thread after the given delay.
    private void stopTaskAfter(long delay) {
        // Posting to a Handler on the main Looper runs the stop on the main thread after delay
        // milliseconds, whatever thread scheduled it; every caller here passes 1000, so about one
        // second.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                TSLog.logger.debug(TAG + Application.EbtEDFwgb(""));
                BackgroundTaskManager.getInstance().stopBackgroundTask(context, taskId);
            }
        }, delay);
    }

    private void addDeviceExtras(Location location) {
        Bundle extras = location.getExtras();
        TSConfig config = TSConfig.getInstance(context);
        // getExtras can return null, so a fresh Bundle is made; it only reaches the location
        // through the setExtras call at the end.
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(Application.EbtEDFwgb(""), Application.EbtEDFwgb(""));

        // odometer
        float odometer = config.getOdometer();
        extras.putFloat(Application.EbtEDFwgb(""), odometer);

        // charging / battery-level.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Application.EbtEDFwgb("")));
        if (batteryStatus != null) {
            // Divides one integer extra by another in float arithmetic so the result is not
            // truncated, for example 45 and 100 give 0.45.
            float batteryLevel = (float) batteryStatus.getIntExtra(Application.EbtEDFwgb(""), -1) / (float) batteryStatus.getIntExtra(Application.EbtEDFwgb(""), -1);
            extras.putFloat(Application.EbtEDFwgb(""), batteryLevel);

            int status = batteryStatus.getIntExtra(Application.EbtEDFwgb(""), -1);
            // A full battery counts as charging as well as an actively charging one.
            boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
            extras.putBoolean(Application.EbtEDFwgb(""), isCharging);
        }

        location.setExtras(extras);
    }

    private void handle(GeofencingEvent geofencingEvent) {
        String taskName = Application.EbtEDFwgb("");
        String soundCode = "";

        // Any other transition code leaves soundCode empty and taskName at its initial value.
        switch (geofencingEvent.getGeofenceTransition()) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                soundCode = Application.EbtEDFwgb("");
                taskName = Application.EbtEDFwgb("");
                break;
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                soundCode = Application.EbtEDFwgb("");
                taskName = Application.EbtEDFwgb("");
                break;
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                soundCode = Application.EbtEDFwgb("");
                taskName = Application.EbtEDFwgb("");
                break;
            default:
                break;
        }

        TSMediaPlayer.getInstance().debug(context, soundCode);

        // Builds one boxed log block: a header with the transition label, then one row per
        // triggering geofence request id.
        StringBuilder builder = new StringBuilder()
                .append(TSLog.header(Application.EbtEDFwgb("") + taskName));
        List<Geofence> triggered = geofencingEvent.getTriggeringGeofences();
        for (Geofence geofence : triggered) {
            builder.append(TSLog.boxRow(geofence.getRequestId()));
        }
        builder.append(Application.EbtEDFwgb(""));
        TSLog.logger.info(builder.toString());

        Location location = geofencingEvent.getTriggeringLocation();
        addDeviceExtras(location);
        TSConfig config = TSConfig.getInstance(context);
        GeofenceDAO dao = GeofenceDAO.getInstance(context);
        TSLocationManager locationManager = TSLocationManager.getInstance(context);

        // This is the Bundle attached by addDeviceExtras, so it is not null here; the motion flag
        // and odometer are added to it.
        Bundle extras = location.getExtras();
        boolean isMoving = config.getIsMoving();
        extras.putBoolean(Application.EbtEDFwgb(""), isMoving);
        float odometer = config.getOdometer();
        extras.putFloat(Application.EbtEDFwgb(""), odometer);

        // One TSLocation, carrying the current provider, is broadcast before any per-geofence
        // work.
        EventBus.getDefault().post(new TSLocation(context, location, ActivityRecognitionService.getLastActivity(), locationManager.getCurrentLocationProvider()));

        for (Geofence geofence : triggered) {
            // A maxRecordsToPersist of 0 turns off per-geofence events; each geofence then only
            // schedules a stop.
            if (config.getMaxRecordsToPersist() != 0) {
                TSGeofence tsGeofence = dao.find(geofence.getRequestId());
                // An id unknown to the DAO is logged, and no event is made for that geofence.
                if (tsGeofence == null) {
                    TSLog.logger.error(Application.EbtEDFwgb("") + geofence.getRequestId());
                    stopTaskAfter(1000L);
                } else {
                    // Each geofence gets its own TSLocation built from the same Location, without
                    // the provider argument used above.
                    TSLocation tsLocation = new TSLocation(this.context, location, ActivityRecognitionService.getLastActivity());
                    GeofenceEvent event = new GeofenceEvent(geofencingEvent, tsGeofence, tsLocation);
                    // The record is persisted before the GeofenceEvent is posted.
                    persist(event.getLocation());
                    EventBus.getDefault().post(event);
                }
            } else {
                stopTaskAfter(1000L);
            }
        }
    }

    private void persist(TSLocation tsLocation) {
        TSConfig config = TSConfig.getInstance(context);
        if (!config.shouldPersist(tsLocation)) {
            stopTaskAfter(1000L);
            return;
        }

        // When anything subscribes to PersistEvent, storage is left to that subscriber, behind the
        // licence check, and LocationDAO is not written.
        if (EventBus.getDefault().hasSubscriberForEvent(PersistEvent.class)) {
            if (com.dorbefen.locationmanager.b.a.a().a(context)) {
                EventBus.getDefault().post(new PersistEvent(context, tsLocation, config.getParams()));
            } else {
                TSLog.logger.warn(TSLog.warn(Application.EbtEDFwgb("")));
            }
        } else {
            // Without a subscriber, local storage needs a nonzero maxDaysToPersist and the persist
            // flag set.
            if (config.getMaxDaysToPersist() == 0 || !config.getPersist()) {
                stopTaskAfter(1000L);
                return;
            }

            // After a successful insert with autoSync on, the early return skips the direct stop,
            // because both sync callbacks schedule it.
            if (LocationDAO.getInstance(context).persist(tsLocation)) {
                if (TSConfig.getInstance(context).getAutoSync()) {
                    TSSyncCallback syncCallback = new TSSyncCallback() {
                        @Override
                        public void onFailure(String error) {
                            GeofencingEventHandler.this.stopTaskAfter(1000L);
                        }

                        @Override
                        public void onSuccess(List<LocationModel> locations) {
                            GeofencingEventHandler.this.stopTaskAfter(1000L);
                        }
                    };
                    BackgroundGeolocation.getInstance(context).sync(syncCallback);
                    return;
                }
            } else {
                // A failed insert is only logged; control falls through to the final stop.
                TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("") + tsLocation));
            }
        }
        stopTaskAfter(1000L);
    }
}
