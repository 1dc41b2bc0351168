/*
 * Runs as a JUnit test so that Robolectric can host the app. It points the app at a local backend
 * through a system property and launches the launcher activity. If that activity finishes after
 * starting another, the run follows that one step. It then lets queued main-thread work run and
 * draws the window into a bitmap on disk. The finally block clears the property and stops the
 * server, so a failed launch leaves neither behind.
 */
package com.quatalia.farmxtension;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.quatalia.farmxtension.ui.main.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import stub.backend.BackendServer;

/**
 * Starts the program (not one of the tests: `mvn -B test -Dtest=StartApp`): the backend stand-in
 * with stubs/backend/data.json, then the app's launcher under Robolectric as Android would, and
 * saves a PNG of the screen it shows (system property "screenshot", default
 * target/start-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and url() then reports the address that was
        // chosen.
        BackendServer server = BackendServer.start(0, Paths.get("stubs/backend/data.json"));
        System.setProperty("farmx.backend", server.url());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), MainActivity2.class);
            Activity shown = Robolectric.buildActivity(MainActivity2.class, launch).setup().get();
            // A user who has not signed in is sent on to the sign-in screen.
            Intent next = shadowOf(shown).getNextStartedActivity();
            // Only one hop is followed: the started activity is built with the intent it was
            // given, and it is not checked for a further redirect.
            if (shown.isFinishing() && next != null) {
                shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
            // Runs the pending main-looper tasks so that posted view updates are present in the
            // screenshot.
            shadowOf(Looper.getMainLooper()).idle();
            String file = System.getProperty("screenshot", "target/start-screen.png");
            save(shown.getWindow().getDecorView(), file);
            System.out.println("The launcher shows " + shown.getClass().getSimpleName() + "; screenshot: " + file);
        } finally {
            System.clearProperty("farmx.backend");
            server.stop();
        }
    }

    private static void save(View root, String file) throws Exception {
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        // The decor view has no size until it is measured and laid out, so an exact full-display
        // pass comes before draw.
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the parent folders of the output path (for the default, target) before
        // FileOutputStream opens the file.
        Paths.get(file).toAbsolutePath().getParent().toFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
