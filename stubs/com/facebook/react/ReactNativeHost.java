// Stand-in for React Native's ReactNativeHost, the app's React host.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager instanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    /** The packages whose native modules the React context holds. */
    protected abstract List<ReactPackage> getPackages();

    /** The name of the main JS module. */
    protected abstract String getJSMainModuleName();

    /** Whether developer support is on. */
    public abstract boolean getUseDeveloperSupport();

    /** The host's one instance manager. */
    public ReactInstanceManager getReactInstanceManager() {
        if (instanceManager == null) {
            instanceManager = new ReactInstanceManager(application, getPackages());
        }
        return instanceManager;
    }
}
