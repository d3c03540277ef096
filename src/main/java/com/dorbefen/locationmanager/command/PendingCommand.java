package com.dorbefen.locationmanager.command;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;
import com.dorbefen.locationmanager.data.SQLQuery;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.service.TrackingService;
import com.dorbefen.tslocationmanager.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingCommand implements Runnable {

    interface Callback {
        void onSuccess();
        void onFailure(CommandException ex);
    }
    // Static list of PendingCommands
    private static final List<PendingCommand> pendingCommands = new ArrayList<>();
    private static final AtomicBoolean isDraining = new AtomicBoolean(false);

    public static final String PREFIX = Application.EbtEDFwgb("");
    private static final String SUFFIX = Application.EbtEDFwgb("");

    private String action;
    private Object argument = null;

    private WeakReference<Context> contextRef;
    private Callback callback;

    static class CommandException extends Exception {
        private String message;
        CommandException(String message) {
            super();
            this.message = message;
        }
        @Override
        public String toString() {
            return Application.EbtEDFwgb("") + this.message;
        }
    }

    /**
     * Parses JSONArray into action + argument pair
     * @param jParam JSONArray
     * @throws CommandException if the action cannot be read
     */
    private PendingCommand(JSONArray jParam) throws CommandException {
        super();
        try {
            action = jParam.getString(0);
            if (jParam.length() > 1) {
                argument = jParam.get(1);
            }
        } catch (JSONException e) {
            throw new CommandException(Application.EbtEDFwgb(""));
        }
    }

    private static TSGeofence buildGeofence(JSONObject jfence) throws TSGeofence.Exception, JSONException {
        TSGeofence.Builder builder = new TSGeofence.Builder();

        if (jfence.has(Application.EbtEDFwgb(""))) builder.setIdentifier(jfence.getString(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setLatitude(jfence.getDouble(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setLongitude(jfence.getDouble(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setRadius((float)jfence.getDouble(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setNotifyOnEntry((Boolean)jfence.get(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setNotifyOnExit((Boolean)jfence.get(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setNotifyOnDwell((Boolean)jfence.get(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setLoiteringDelay((Integer)jfence.get(Application.EbtEDFwgb("")));
        if (jfence.has(Application.EbtEDFwgb(""))) builder.setExtras(jfence.getJSONObject(Application.EbtEDFwgb("")));
        return builder.build();
    }

    private void addGeofence() throws CommandException {
        checkArgument(JSONObject.class);

        try {
            TSGeofence tfence = buildGeofence((JSONObject) this.argument);
            BackgroundGeolocation.getInstance(getContext()).addGeofence(tfence);
            callback.onSuccess();
        } catch (JSONException | TSGeofence.Exception e) {
            callback.onFailure(new CommandException(e.getMessage()));
        }
    }

    /**
     * Sets the tracking mode and starts the TrackingService with it.
     * @param trackingMode tracking mode to apply
     * @throws CommandException if the context is gone
     */
    private void setTrackingMode(final int trackingMode) throws CommandException {
        Context context = getContext();
        TSConfig config = TSConfig.getInstance(context);
        // Remember current enabled config and tracking-mode config
        boolean wasEnabled = config.getEnabled();
        boolean isModeChange = (config.getTrackingMode() != trackingMode);
        config.setTrackingMode(trackingMode);

        // A mode change while enabled passes the new mode to the TrackingService;
        //   otherwise the TrackingService is started with the current configuration.
        TSLocationCallback locationCallback = new TSLocationCallback() {
            @Override
            public void onLocation(TSLocation tsLocation) {
                callback.onSuccess();
            }
            @Override
            public void onError(Integer code) {
                callback.onFailure(new CommandException(code.toString()));
            }
        };

        if (isModeChange && wasEnabled) {
            TrackingService.start(context, trackingMode, locationCallback);
        } else {
            TrackingService.start(context, locationCallback);
        }
    }

    /**
     * Runs this command on the BackgroundGeolocation thread pool
     * @param context Context
     */
    private void start(Context context, Callback callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        BackgroundGeolocation.getThreadPool().execute(this);
    }
    /**
     * Queues a single command or an array of commands and starts draining the queue if it is idle.
     * @param context Context
     * @param jParam JSONArray
     */
    public static void enqueue(Context context, JSONArray jParam)
    {
        synchronized(pendingCommands) {
            try {
                if (jParam.get(0).getClass() == JSONArray.class) {
                    int len = jParam.length();
                    for (int i = 0; i < len; i++) {
                        JSONArray jcmd = jParam.getJSONArray(i);
                        addCommand(jcmd);
                    }
                } else {
                    addCommand(jParam);
                }
            } catch (JSONException e) {
                TSLog.logger.error(TSLog.error(Application.EbtEDFwgb("") + e.getMessage()));
            }
        }
        if (isDraining.compareAndSet(false, true)) {
            processNext(context);
        }
    }

    private void checkArgument(Class<?> klass) throws CommandException {
        if (argument == null) {
            throw new CommandException(action + Application.EbtEDFwgb("") + klass + Application.EbtEDFwgb(""));
        } else if (argument.getClass() != klass) {
            throw new CommandException(action + Application.EbtEDFwgb("") + klass + Application.EbtEDFwgb("") + argument.getClass().toString());
        }
    }

    // Adds PendingCommand(jParam) to static queue.
    // Called directly from PendingCommand#enqueue in a synchronized block.
    private static void addCommand(JSONArray jParam) {
        try {
            pendingCommands.add(new PendingCommand(jParam));
        } catch (CommandException exception) {
            TSLog.logger.error(TSLog.error(exception.toString()), exception);
        }
    }

    private void addGeofences() throws CommandException {
        checkArgument(JSONArray.class);
        JSONArray jfences = (JSONArray) this.argument;
        List<TSGeofence> fences = new ArrayList<>();
        for (int i = 0; i < jfences.length(); i++) {
            try {
                JSONObject jfence = jfences.getJSONObject(i);
                TSGeofence tfence = buildGeofence(jfence);
                fences.add(tfence);
            } catch (JSONException | TSGeofence.Exception e) {
                callback.onFailure(new CommandException(e.getMessage()));
                return;
            }
        }
        Context context = getContext();
        BackgroundGeolocation.getInstance(context).addGeofences(fences, new TSCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
            @Override
            public void onFailure(String error) {
                callback.onFailure(new CommandException(error));
            }
        });
    }

    /**
     * Executes next pending command in queue
     */
    private static void processNext(Context context) {
        synchronized(pendingCommands) {
            if(pendingCommands.isEmpty()) {
                isDraining.set(false);
                return;
            }
            PendingCommand pcommand = pendingCommands.remove(0);
            pcommand.start(context, new Callback() {
                @Override
                public void onSuccess() {
                    processNext(context);
                }
                @Override
                public void onFailure(CommandException e) {
                    TSLog.logger.error(TSLog.error(e.toString() + Application.EbtEDFwgb("")), e);
                    processNext(context);
                }
            });
        }
    }

    private void changePace() throws CommandException {
        checkArgument(Boolean.class);

        Context context = getContext();
        final BackgroundGeolocation bgGeo = BackgroundGeolocation.getInstance(context);
        TSConfig config = TSConfig.getInstance(context);
        boolean isMoving = (Boolean) argument;

        if (config.getIsMoving().booleanValue() != isMoving) {
            bgGeo.changePace(isMoving, new TSCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }
                @Override
                public void onFailure(String error) {
                    callback.onSuccess();
                }
            });
        } else {
            callback.onSuccess();
        }
    }

    private void destroyLog() throws CommandException {
        BackgroundGeolocation.getInstance(getContext()).destroyLog(new TSCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
            @Override
            public void onFailure(String error) {
                callback.onFailure(new CommandException(error));
            }
        });
    }

    private Context getContext() throws CommandException {
        Context context = this.contextRef.get();
        if (context == null) {
            throw new CommandException(Application.EbtEDFwgb(""));
        }
        return context;
    }

    private void removeGeofence() throws CommandException {
        checkArgument(String.class);

        Context context = getContext();
        String identifier = String.valueOf(this.argument);
        BackgroundGeolocation.getInstance(context).removeGeofence(identifier, new TSCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
            @Override
            public void onFailure(String error) {
                // A failed removal is not treated as an error
                callback.onSuccess();
            }
        });
    }

    private void removeGeofences() throws CommandException {
        if (this.argument == null) {
            this.argument = new JSONArray();
        }
        checkArgument(JSONArray.class);

        final List<String> identifiers = new ArrayList<>();
        try {
            JSONArray jIds = (JSONArray) this.argument;
            int len = jIds.length();
            for (int i = 0; i < len; i++) {
                identifiers.add(jIds.get(i).toString());
            }
        } catch (JSONException e) {
            throw new CommandException(e.getMessage());
        }

        BackgroundGeolocation.getInstance(getContext()).removeGeofences(identifiers, new TSCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
            @Override
            public void onFailure(String error) {
                // A failed removal is not treated as an error
                callback.onSuccess();
            }
        });
    }

    private void updateConfig() throws CommandException {
        checkArgument(JSONObject.class);
        Context context = getContext();
        TSConfig config = TSConfig.getInstance(context);
        config.updateWithJSONObject((JSONObject) this.argument);
        callback.onSuccess();
    }

    private void stop() throws CommandException {
        BackgroundGeolocation.getInstance(getContext()).stop(new TSCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
            @Override
            public void onFailure(String error) {
                callback.onFailure(new CommandException(error));
            }
        });
    }

    private void uploadLog() throws CommandException {
        checkArgument(String.class);
        String url = String.valueOf(this.argument);
        SQLQuery query = SQLQuery.create();
        TSLog.uploadLog(getContext(), url, query, new TSCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String error) {
                callback.onFailure(new CommandException(error));
            }
        });
    }

    @Override
    public void run() {
        TSLog.logger.info(Application.EbtEDFwgb("") + this.action + Application.EbtEDFwgb("") + this.argument + Application.EbtEDFwgb(""));
        try {
            if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.stop();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.setTrackingMode(1);
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.setTrackingMode(0);
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.changePace();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.updateConfig();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.addGeofence();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.addGeofences();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.removeGeofence();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.removeGeofences();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.uploadLog();
            } else if (this.action.equalsIgnoreCase(Application.EbtEDFwgb(""))) {
                this.destroyLog();
            } else {
                callback.onFailure(new CommandException(Application.EbtEDFwgb("") + this.action));
            }
        } catch (CommandException e) {
            callback.onFailure(e);
        }
    }
}
