// Stand-in for the navigation library's activity: starts the React context through the app's host,
// gives it the current activity, and hands activity results to the context's listeners.
package lib.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

public class BaseActivity extends AppCompatActivity {
    private ReactInstanceManager instanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReactInstanceManager manager = instanceManager();
        manager.setCurrentActivity(this);
        if (!manager.hasStartedCreatingInitialContext()) {
            manager.createReactContextInBackground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        instanceManager().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        instanceManager().setCurrentActivity(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReactContext context = instanceManager().getCurrentReactContext();
        if (context != null) {
            context.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
