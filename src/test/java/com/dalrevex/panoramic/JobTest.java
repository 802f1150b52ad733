package com.dalrevex.panoramic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalrevex.panoramic.view.ui.LoginAty;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in server (one for the run; its state lasts the whole run), the main looper
 * where its answers arrive, and the steps a user takes on the screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.start();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view and lets what it starts run (ButterKnife's click debounce is reset on the looper). */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the given one started last, running. */
    protected static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The last dialog of the type that was shown, or null (wait dialogs of other calls may have come after it). */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        T found = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            found = type.isInstance(shown) ? type.cast(shown) : found;
        }
        return found;
    }

    /** Logs in on the login screen, as a user does from a gate that comes back (from 1). */
    protected static void logIn(String phone, String password) {
        LoginAty login = start(LoginAty.class, new Intent().putExtra("from", 1));
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, password);
        click(login, R.id.tvSave);
        waitFor(login::isFinishing);
    }
}
