/*
 * Covers launching the app from its launcher intent: the agreement dialog, the guide pager, the
 * main screen's tabs and back keys, and the update alert raised when the server lists a newer
 * version. launch resolves the entry screen from the package manager instead of naming it, and tab
 * reports which fragment fills realtabcontent. The agreement test's steps depend on their order,
 * because once the agreement is accepted, later launches in that test skip the dialog.
 */
package com.dalrevex.panoramic;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalrevex.panoramic.view.fragment.FirstPagerFragment;
import com.dalrevex.panoramic.view.fragment.ImageFragment;
import com.dalrevex.panoramic.view.fragment.MineFragment;
import com.dalrevex.panoramic.view.fragment.MoreFragment;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.SetingAty;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first launch (agreement, guide pages), the main screen's tabs and back keys, the version check. */
public class FirstLaunchJobTest extends JobTest {

    /** Starts the app as the phone's launcher does. */
    private static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class named in the launcher intent is loaded by name and built with that same
        // intent, as the system starts it.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvAlertTitle)).getText().toString();
    }

    private static Class<?> tab(Activity main) {
        // A null fragment in realtabcontent would throw here rather than return.
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getClass();
    }

    private static void back(Activity main) {
        // Only the key-down event is sent; idle runs what the key handler posts, such as the
        // toast.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void agreementGuideTabsAndBackKeys() throws Exception {
        Activity splash = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.btn_reject));
        assertTrue(splash.isFinishing());

        // Rejecting did not record consent, so the second launch shows the agreement again.
        splash = launch();
        agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.btn_agree));
        assertFalse(agreement.isShowing());
        ViewPager guide = splash.findViewById(R.id.viewPager);
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2, false);
        // Pager children need not follow page order, so every child's guide button is checked and
        // only those with a click listener are tapped.
        for (int i = 0; i < guide.getChildCount(); i++) {
            View go = guide.getChildAt(i).findViewById(R.id.btn_guide);
            if (go.hasOnClickListeners()) {
                click(go);
            }
        }
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());

        assertSame(FirstPagerFragment.class, tab(main));
        choose(main, R.id.radioButtonB);
        assertSame(ImageFragment.class, tab(main));
        choose(main, R.id.radioButtonD);
        assertSame(MoreFragment.class, tab(main));
        choose(main, R.id.radioButtonE);
        assertSame(MineFragment.class, tab(main));
        // Back on a tab other than the first returns to the first tab instead of leaving.
        back(main);
        assertTrue(((RadioButton) main.findViewById(R.id.radioButtonA)).isChecked());
        assertSame(FirstPagerFragment.class, tab(main));
        // On the first tab the first press only shows a toast and the next one finishes the
        // screen.
        back(main);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());

        // agreed once: straight to the main screen, no dialog
        int dialogs = ShadowDialog.getShownDialogs().size();
        splash = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // An unchanged count proves the relaunch showed no new dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // the booking tab without a session opens the login screen
        main = mainOn(R.id.radioButtonC);
        assertEquals(LoginAty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void startAndSettingsOfferTheUpdateWhenTheServerHasANewerVersion() {
        JsonObject newer = new JsonObject();
        newer.addProperty("type", "android");
        newer.addProperty("version", 2);
        newer.addProperty("remark", "2.0");
        // toggleRow adds the newer version row to the shared server; the same call in finally
        // takes it back out, so it does not outlast this test.
        BackendServer.toggleRow("versions", newer);
        try {
            Activity main = start(MainActivity.class, new Intent());
            // The alert appears only after the version answer arrives; dialog returns the last
            // alert shown, skipping any wait dialogs shown after it.
            waitFor(() -> dialog(RLAlertDialog.class) != null);
            Dialog update = dialog(RLAlertDialog.class);
            // The title and the message, which carries the version's remark, are checked together
            // as one string.
            assertEquals("版本更新 2.0", title(update) + " " + alert());
            click(update.findViewById(R.id.tvAlertRight));
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.dalrevex.panoramic", store.getDataString());

            Activity settings = start(SetingAty.class, new Intent().putExtra("authState", "0"));
            click(settings, R.id.rvVersion);
            // Waiting for an alert other than the one from start-up keeps this check from passing
            // on that earlier dialog.
            waitFor(() -> dialog(RLAlertDialog.class) != update);
            assertEquals("版本更新", title(dialog(RLAlertDialog.class)));
        } finally {
            BackendServer.toggleRow("versions", newer);
        }
    }
}
