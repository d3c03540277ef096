// Stand-in for React Native's ReactInstanceManager. There is no JavaScript here: it creates the
// React context with the modules of every package and tells its listeners.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final List<ReactPackage> packages;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private ReactApplicationContext reactContext;
    private Activity currentActivity;
    private boolean creationStarted = false;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    /** The React context, or null before it has been created. */
    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    /** Whether creating the React context has begun. */
    public boolean hasStartedCreatingInitialContext() {
        return creationStarted;
    }

    /** Creates the React context on the main thread. */
    public void createReactContextInBackground() {
        creationStarted = true;
        // On the main thread the context is made at once, unlike React Native, which builds it on
        // a background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            createReactContext();
        } else {
            new Handler(Looper.getMainLooper()).post(this::createReactContext);
        }
    }

    /** The activity in front, handed to the React context. */
    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
        if (reactContext != null) {
            reactContext.setCurrentActivity(activity);
        }
    }

    private void createReactContext() {
        ReactApplicationContext context = new ReactApplicationContext(application);
        context.setCurrentActivity(currentActivity);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.addNativeModule(module);
            }
        }
        reactContext = context;
        for (ReactInstanceEventListener listener : new ArrayList<>(listeners)) {
            listener.onReactContextInitialized(context);
        }
    }
}
