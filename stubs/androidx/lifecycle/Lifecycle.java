// Stand-in for androidx.lifecycle's Lifecycle: a plain holder of the current state, not the library.
package androidx.lifecycle;

public class Lifecycle {
    State state = State.CREATED;

    /** The current state. */
    public State getCurrentState() {
        return state;
    }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        /** True when this state is at least the given one. */
        public boolean isAtLeast(State other) {
            return compareTo(other) >= 0;
        }
    }
}
