package com.dalrevex.panoramic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import launcher.AppLauncher;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the stand-in server (one for the run; its state lasts the whole run), the main looper
 * where its answers arrive, the steps a user takes on the screens and what they read on them and on the server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        BackendServer.start();
    }

    /** Runs the main looper until done holds, for at most 30 s (a busy machine answers slowly). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets what it starts run (ButterKnife's click debounce is reset on the looper). */
    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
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

    /** The texts the screen shows, in the order of its views. */
    protected static List<String> allTexts(Activity screen) {
        return AppLauncher.texts(screen.findViewById(android.R.id.content));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Closes the screen as a user leaving it does (destroyed) and checks that its voice player (mPlayer) was released. */
    protected static void leaveReleasingThePlayer(ActivityController<? extends Activity> screen) {
        MediaPlayer player = ReflectionHelpers.getField(screen.get(), "mPlayer");
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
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

    /** The message of the last alert shown. */
    protected static String alert() {
        return ((TextView) dialog(RLAlertDialog.class).findViewById(R.id.tvAlertMessage)).getText().toString();
    }

    /** Taps a button of the last alert shown (tvAlertLeft, tvAlertRight). */
    protected static void answerAlert(int button) {
        click(dialog(RLAlertDialog.class).findViewById(button));
    }

    /** Checks a radio button or a tab (a click that has no click listener of its own). */
    protected static void choose(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    protected static MainActivity mainOn(int tab) {
        MainActivity main = start(MainActivity.class, new Intent());
        choose(main, tab);
        return main;
    }

    protected static Fragment fragment(Activity screen, Class<?> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The list's data rows (headers and footer left out), 0 before it has an adapter. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Data row i as the list's adapter makes it (its listeners set). */
    protected static View row(ListView list, int i) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The texts the list's data rows show in the view with the id. */
    protected static List<String> shown(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The view with the id among the list's header views. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inHeaders(ListView list, int id) {
        for (int i = 0; i < list.getHeaderViewsCount(); i++) {
            View found = list.getAdapter().getView(i, null, list).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        throw new AssertionError("no such header view");
    }

    /** Taps data row i of a list or grid whose rows open on an item click. */
    protected static void tapRow(AdapterView<?> list, int i) {
        int position = (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0) + i;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Types the words in the screen's search box and presses the keyboard's search key. */
    protected static void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.etContent);
        box.setText(words);
        shadowOf(screen).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The address the screen's web view loads. */
    protected static String url(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The result the finished screen set, handed to the screen that started it. */
    protected static void giveBack(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** A small image file, as the gallery holds it. */
    protected static String photo() throws IOException {
        File f = File.createTempFile("photo", ".png");
        f.deleteOnExit();
        Files.write(f.toPath(), Files.readAllBytes(Paths.get("stubs/server/files/photo.png")));
        return f.getAbsolutePath();
    }

    /** The files handed back to the screen as the picker it started last does. */
    protected static void picked(Activity screen, String... paths) {
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(paths))));
        idle();
    }

    /** Taps the add cell of the photo grid and hands the files back as the picker does. */
    protected static void pickPhotos(Activity screen, int grid, String... paths) {
        GridView photos = screen.findViewById(grid);
        click(photos.getAdapter().getView(photos.getAdapter().getCount() - 1, null, photos).findViewById(R.id.tvUploadAdd));
        picked(screen, paths);
    }

    /** The first row of the server's table whose key has the value. */
    protected static JsonObject stored(String table, String key, String value) {
        return BackendServer.rows(table).stream().filter(r -> value.equals(r.get(key).getAsString())).findFirst().get();
    }

    protected static JsonObject last(String table) {
        List<JsonObject> rows = BackendServer.rows(table);
        return rows.get(rows.size() - 1);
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
