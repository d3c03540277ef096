// Stand-in for the navigation library's application: an Android application that has a React host.
package lib.app;

import android.app.Application;

import com.facebook.react.ReactApplication;

public abstract class BaseApplication extends Application implements ReactApplication {
}
