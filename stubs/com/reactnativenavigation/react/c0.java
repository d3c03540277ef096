// Stand-in for the navigation library's React host (its name, c0, is the one the app calls).
package com.reactnativenavigation.react;

import android.app.Application;

import com.facebook.b1.p;

public abstract class c0 extends p {
    public c0(Application application) {
        super(application);
    }
}
