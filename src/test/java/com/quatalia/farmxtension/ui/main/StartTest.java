/*
 * Follows a cold launch through to the dashboard under Robolectric, with BackendRule answering the
 * network calls. The launcher intent is built by hand for MainActivity2. The intent it starts is
 * fed to a built SigninActivity, and the intent sign-in starts is fed to a new MainActivity2.
 * Backend answers arrive asynchronously, so waitFor polls the main looper until a dialog or a
 * started intent appears.
 */
package com.quatalia.farmxtension.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.quatalia.farmxtension.R;
import com.quatalia.farmxtension.data.BackendRule;
import com.quatalia.farmxtension.ui.signin.SigninActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: the launcher sends a user who has not signed in to the sign-in screen; a
 * wrong password is refused there, an account of the backend stand-in signs in, and the dashboard
 * greets the user by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The test relies on this rule's account refusing the first password and accepting the second.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The forms download and the work that signing in starts end within the test. */
    @Before
    public void runInPlace() {
        // Swapping the io scheduler for the trampoline runs io work on the calling thread. That
        // work then completes inside the click or looper idle that starts it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // RxJavaPlugins handlers are global; without this reset, the trampoline would stay in
        // place for later tests in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void launcherSignsInAndShowsDashboardWithUserName() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity2.class);
        MainActivity2 launcher = Robolectric.buildActivity(MainActivity2.class, launch).setup().get();
        // With no one signed in, the launcher finishes itself and starts only the sign-in screen.
        assertTrue(launcher.isFinishing());
        Intent toSignin = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SigninActivity.class.getName(), toSignin.getComponent().getClassName());

        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class, toSignin).setup().get();
        ((EditText) signin.findViewById(R.id.edittext_username)).setText("budi");
        ((EditText) signin.findViewById(R.id.edittext_password)).setText("wrong-password");
        signin.findViewById(R.id.button_log_in).performClick();
        // A refused sign-in must show a dialog and start no activity.
        Dialog refused = waitFor(() -> ShadowDialog.getLatestDialog());
        assertTrue(refused.isShowing());
        assertNull(shadowOf(signin).getNextStartedActivity());
        refused.dismiss();

        ((EditText) signin.findViewById(R.id.edittext_password)).setText("kopi123");
        signin.findViewById(R.id.button_log_in).performClick();
        // The right password leads to an intent for MainActivity2; waitFor returns as soon as it
        // is started.
        Intent toMain = waitFor(() -> shadowOf(signin).getNextStartedActivity());
        assertEquals(MainActivity2.class.getName(), toMain.getComponent().getClassName());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, toMain).setup().get();
        // Idling once more lets the dashboard load the user before the greeting is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView greeting = main.findViewById(R.id.tv_greetings);
        assertNotNull(greeting);
        // The greeting text is passed as the failure message, so a mismatch shows what was
        // actually displayed.
        assertTrue(greeting.getText().toString(), greeting.getText().toString().contains("Budi Santoso"));
    }

    /**
     * Runs the main looper until the answer of the backend stand-in has arrived.
     */
    private static <T> T waitFor(java.util.function.Supplier<T> value) {
        // Polls every 20 ms for up to 10 seconds, idling the main looper before each read so
        // posted callbacks have run. The first non-null value is returned; null means not yet
        // arrived.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("nothing came within 10 s");
    }
}
