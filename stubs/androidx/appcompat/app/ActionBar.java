// Stand-in for androidx.appcompat's ActionBar: a plain wrapper of the platform action bar, not the library.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the bar. */
    public void hide() {
        bar.hide();
    }
}
