package com.dalvivia.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric (not a test: the README's start command runs it, and
 * the default test run leaves it out). It starts the server stand-in and points the app at it,
 * grants the runtime permissions as a user would, launches the manifest's launcher activity,
 * follows the screens it opens until they settle, and prints the screen shown with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        prepareHost();
        Application app = RuntimeEnvironment.getApplication();
        Activity shown = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        long settled = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < settled) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                shown = launch(next);
                settled = System.currentTimeMillis() + 3000;
            }
            Thread.sleep(20);
        }
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
    }

    /**
     * The host's part, for the start and the tests alike: the server stand-in (the app pointed at
     * it), the key store stand-in, and the runtime permissions granted as a user would.
     */
    public static StandInServer prepareHost() {
        // Retrofit answers on the main looper only on an Android VM, which it tells by this name.
        System.setProperty("java.vm.name", "Dalvik");
        StandInServer server = StandInServer.start();
        StandInKeyStore.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.USE_FINGERPRINT);
        return server;
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shows = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!shows.equals("(null)")) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shows);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
