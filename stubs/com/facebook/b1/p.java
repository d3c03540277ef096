// Stand-in for React Native's host of the app (its name, p, is the one the app calls).
package com.facebook.b1;

import android.app.Application;

import java.util.List;

public abstract class p {
    private final Application application;
    private m instanceManager;

    protected p(Application application) {
        this.application = application;
    }

    /** The packages whose native modules the React context holds. */
    protected abstract List<q> i();

    /** The name of the main JS module. */
    protected abstract String g();

    /** Whether developer support is on. */
    public abstract boolean m();

    /** The host's one instance manager. */
    public m j() {
        if (instanceManager == null) {
            instanceManager = new m(application, i());
        }
        return instanceManager;
    }
}
