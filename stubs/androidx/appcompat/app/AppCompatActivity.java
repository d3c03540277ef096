// Stand-in for androidx.appcompat's AppCompatActivity: a plain platform Activity, not the library.
// Its start and stop feed the process lifecycle (ProcessLifecycleOwner).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

public class AppCompatActivity extends Activity {

    /** The platform action bar, wrapped; null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only these subclasses count here; the library counts every activity.
        ProcessLifecycleOwner.get().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ProcessLifecycleOwner.get().activityStopped();
    }
}
