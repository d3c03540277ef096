// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: a plain replacement, not the library.
// The process is STARTED while at least one AppCompatActivity is started, otherwise CREATED.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final Lifecycle lifecycle = new Lifecycle();
    private int startedActivities;

    /** The one instance of the process. */
    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Called by AppCompatActivity.onStart. */
    public void activityStarted() {
        startedActivities++;
        lifecycle.state = Lifecycle.State.STARTED;
    }

    /** Called by AppCompatActivity.onStop. */
    public void activityStopped() {
        startedActivities--;
        if (startedActivities == 0) {
            // Immediately, unlike the library, which waits a short delay.
            lifecycle.state = Lifecycle.State.CREATED;
        }
    }
}
