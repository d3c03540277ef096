// Stand-in for the navigation library's activity: starts the React context through the app's host,
// gives it the current activity, and hands activity results to the context's listeners.
package lib.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.b1.l_2;
import com.facebook.b1.m;
import com.facebook.react.bridge.ReactContext;

public class BaseActivity extends AppCompatActivity {
    private m instanceManager() {
        return ((l_2) getApplication()).a().j();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m manager = instanceManager();
        manager.setCurrentActivity(this);
        if (!manager.B()) {
            manager.t();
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
        ReactContext context = instanceManager().x();
        if (context != null) {
            context.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
