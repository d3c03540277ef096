// Stand-in for React Native's instance manager (its name, m, is the one the app calls). There is no
// JavaScript here: it creates the React context with the modules of every package and tells its
// listeners.
package com.facebook.b1;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class m {
    public interface l_2 {
        void onReactContextInitialized(ReactContext context);
    }

    private final Application application;
    private final List<q> packages;
    private final List<l_2> listeners = new ArrayList<>();
    private ReactApplicationContext reactContext;
    private Activity currentActivity;
    private boolean creationStarted = false;

    m(Application application, List<q> packages) {
        this.application = application;
        this.packages = packages;
    }

    /** The React context, or null before it has been created. */
    public ReactContext x() {
        return reactContext;
    }

    public void m(l_2 listener) {
        listeners.add(listener);
    }

    /** Whether creating the React context has begun. */
    public boolean B() {
        return creationStarted;
    }

    /** Creates the React context on the main thread. */
    public void t() {
        creationStarted = true;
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
        for (q reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                context.addNativeModule(module);
            }
        }
        reactContext = context;
        for (l_2 listener : new ArrayList<>(listeners)) {
            listener.onReactContextInitialized(context);
        }
    }
}
