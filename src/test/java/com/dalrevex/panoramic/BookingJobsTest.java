/*
 * Drives the booking screens under Robolectric and checks either what they show or the rows
 * BackendServer holds afterwards. Each test logs in where the screen needs an account, walks the
 * UI through JobTest's helpers and waits for asynchronous loads before tapping. The static helpers
 * at the end bundle reused gestures: tab brings a pager page forward, report opens a card's first
 * report, texts joins several views, pickTomorrow and record drive a child calendar and the record
 * button. Gallery is a content provider whose static paths must be set before it is registered, so
 * the image picker lists those files.
 */
package com.dalrevex.panoramic;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.tools.TimeUtils;
import com.dalrevex.panoramic.view.fragment.CancelledFrt;
import com.dalrevex.panoramic.view.fragment.CheckedFrt;
import com.dalrevex.panoramic.view.fragment.RegisteredFrt;
import com.dalrevex.panoramic.view.fragment.ReportedFrt;
import com.dalrevex.panoramic.view.fragment.SubyFrt;
import com.dalrevex.panoramic.view.ui.CalendarSelectActivity;
import com.dalrevex.panoramic.view.ui.ClinicalFeedbackAty;
import com.dalrevex.panoramic.view.ui.MeSubscribeAty;
import com.dalrevex.panoramic.view.ui.QuickSubscribeAty;
import com.dalrevex.panoramic.view.ui.ReportDetailsAty;
import com.dalrevex.panoramic.view.ui.SubscribeAty;
import com.dalrevex.panoramic.view.ui.SubscribeDetails;
import com.dalrevex.panoramic.view.ui.SubscribeSucceedAty;
import com.dalrevex.panoramic.view.ui.dialog.ContentSelectedDialog;
import com.dalrevex.panoramic.view.ui.phone.MultiImageSelectorActivity;
import com.google.gson.JsonObject;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import hirondelle.date4j.DateTime;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingJobsTest extends JobTest {

    /**
     * Login accounts: the first gets a real-time slot row on the booking form, the second has it
     * hidden, as the second test asserts.
     */
    static final String DOCTOR = "13800000051";
    static final String NON_MEDICAL = "13800000052";

    @Test
    public void booksFromTheBookingTabAtTheNearestCentre() throws Exception {
        logIn(DOCTOR, "123456");
        SessionUtils.putLat("39.91");   // the location service stored Beijing
        SessionUtils.putLng("116.45");
        // Latitude and longitude go into the session before the main screen starts, so the form
        // can preselect a centre from them; the order below is expected to carry companyId 1.
        MainActivity main = mainOn(R.id.radioButtonC);
        QuickSubscribeAty form = (QuickSubscribeAty) next(main);
        GridView centres = form.findViewById(R.id.gridView_centre);
        // Both grids fill asynchronously; tapping before three centres and two items have arrived
        // would address rows that do not exist yet.
        waitFor(() -> centres.getCount() == 3 && ((GridView) form.findViewById(R.id.gridView_item)).getCount() == 2);

        tapRow(form.findViewById(R.id.gridView_type), 1);      // 胸部
        tapRow(form.findViewById(R.id.gridView_scan_path), 0); // 平扫
        String date = pickTomorrow(form);
        click(form, R.id.rvSelectRealTime);
        waitFor(() -> dialog(ContentSelectedDialog.class) != null);
        ListView slots = dialog(ContentSelectedDialog.class).findViewById(R.id.lvSelectContent);
        // The slot text is read from the adapter before the tap so the stored appointmentHour can
        // be compared with exactly what was offered.
        String slot = (String) slots.getAdapter().getItem(1);
        tapRow(slots, 1);
        type(form, R.id.etName, "何平");
        type(form, R.id.etPhone, "13911112222");
        type(form, R.id.etCourse, "咳嗽两周");
        pickPhotos(form, R.id.gridview, photo(), photo());
        choose(form, R.id.rbVoice);
        record(form);
        click(form, R.id.tvSave);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity just below
        // still returns it once the save has finished.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        Intent succeed = shadowOf(form).getNextStartedActivity();
        assertEquals(SubscribeSucceedAty.class.getName(), succeed.getComponent().getClassName());
        // The success intent carries the new order's id, which is then looked up among the orders
        // rows.
        JsonObject order = stored("orders", "id", succeed.getStringExtra("id"));
        assertEquals("1", order.get("companyId").getAsString());   // 朝阳影像中心, the nearest
        assertEquals("1", order.get("physucalId").getAsString());
        assertEquals(date, order.get("appointmentDate").getAsString());
        assertEquals(slot, order.get("appointmentHour").getAsString());
        // The five fields are joined with spaces so a single assertion shows all of them when any
        // differs.
        assertEquals("胸部 平扫 何平 13911112222 咳嗽两周", order.get("checkPosition").getAsString() + " "
                + order.get("scanTech").getAsString() + " " + order.get("checkRealName").getAsString() + " "
                + order.get("checkPhone").getAsString() + " " + order.get("remark").getAsString());
        // Counts "url" in imgFile: split gives one more piece than matches, provided the text does
        // not end with it, so two photos give three pieces, minus one is 2.
        assertEquals(2, order.get("imgFile").getAsString().split("url").length - 1);
        // The stored voice file name must resolve to a non-empty upload, the wav bytes that record
        // wrote.
        assertTrue(BackendServer.file(order.get("voiceFile").getAsString()).length > 0);
    }

    @Test
    public void booksARecommendedDeviceFromHomeAndFindsItUnderBooked() throws Exception {
        logIn(NON_MEDICAL, "123456");   // no booking rights: no time slot to pick
        MainActivity main = start(MainActivity.class, new Intent());
        ListView home = main.findViewById(R.id.mListView);
        // lvMake lives in the home list's header views, not directly on the activity.
        click(inHeaders(home, R.id.lvMake));
        Activity subscribe = next(main);
        AdapterView<?> devices = inHeaders(subscribe.findViewById(R.id.mListView), R.id.listView);
        waitFor(() -> devices.getAdapter().getCount() == 2);
        tapRow(devices, 1);   // 1.5T 磁共振 at 浦江影像中心
        QuickSubscribeAty form = (QuickSubscribeAty) next(subscribe);
        // Without booking rights the slot row is hidden, so this path has no slot step and saves
        // with date, name and phone only.
        assertEquals(View.GONE, form.findViewById(R.id.rvSelectRealTime).getVisibility());
        String date = pickTomorrow(form);
        type(form, R.id.etName, "吕洋");
        type(form, R.id.etPhone, "13922223333");
        click(form, R.id.tvSave);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        Activity succeed = next(form);
        assertEquals("吕洋 浦江影像中心 MR 检查 " + date, text(succeed, R.id.tvName) + " " + text(succeed, R.id.tvCentre)
                + " " + text(succeed, R.id.tvArticle) + " " + text(succeed, R.id.tvTime));
        assertEquals(View.GONE, succeed.findViewById(R.id.rvSelectRealTime).getVisibility());
        JsonObject order = stored("orders", "checkRealName", "吕洋");
        // companyId, physucalId and state joined with spaces: centre 2, item 3, state 1.
        assertEquals("2 3 1", order.get("companyId").getAsString() + " " + order.get("physucalId").getAsString()
                + " " + order.get("state").getAsString());
        click(succeed, R.id.tvSave);   // 查看
        // The view button passes the same order id on to the screen it opens.
        assertEquals(order.get("id").getAsString(), shadowOf(succeed).getNextStartedActivity().getStringExtra("id"));
        click(inHeaders(home, R.id.lvMyBookings));
        // Tab 0 lists booked orders; this account's only booking should be the new one.
        ListView booked = tab((MeSubscribeAty) next(main), 0);
        waitFor(() -> shown(booked, R.id.tvName).equals(Collections.singletonList("吕洋")));
    }

    @Test
    public void eachMissingChoiceGetsItsMessage() throws Exception {
        logIn(DOCTOR, "123456");
        // Inside this block the form is checked before its data has arrived, so the first missing
        // choice reported is the centre.
        synchronized (BackendServer.class) {   // the server is busy: the nearest centre has not come yet
            QuickSubscribeAty early = start(QuickSubscribeAty.class, new Intent().putExtra("status", 0));
            click(early, R.id.tvSave);
            assertEquals("请选择中心", toast());
        }
        Activity subscribe = start(SubscribeAty.class, new Intent());
        ListView centres = subscribe.findViewById(R.id.mListView);
        waitFor(() -> rows(centres) == 3);
        centres.performItemClick(null, 0, 0);   // the list's header, not a centre
        // A header tap must start no activity.
        assertEquals(null, shadowOf(subscribe).getNextStartedActivity());
        QuickSubscribeAty form;
        synchronized (BackendServer.class) {   // the centre's items have not come yet
            tapRow(centres, 1);   // 浦江影像中心
            form = (QuickSubscribeAty) next(subscribe);
            click(form, R.id.tvSave);
            assertEquals("请选择项目", toast());
        }
        waitFor(() -> ((GridView) form.findViewById(R.id.gridView_item)).getCount() == 1);   // its one item, chosen
        // From here each save reports the next missing field in the form's order: date, real time,
        // name, phone; filling one moves the message to the next.
        click(form, R.id.tvSave);
        assertEquals("请选择希望检查日期", toast());
        pickTomorrow(form);
        click(form, R.id.tvSave);
        assertEquals("请选择实际检查时间", toast());
        click(form, R.id.rvSelectRealTime);
        waitFor(() -> dialog(ContentSelectedDialog.class) != null);
        tapRow(dialog(ContentSelectedDialog.class).findViewById(R.id.lvSelectContent), 0);
        click(form, R.id.tvSave);
        assertEquals("请输入检查人", toast());
        type(form, R.id.etName, "何平");
        click(form, R.id.tvSave);
        assertEquals("请输入联系方式", toast());
    }

    @Test
    public void showsABookingWithItsPhotosAndPlaysItsVoiceNote() {
        logIn(DOCTOR, "123456");
        DataSource voice = DataSource.toDataSource("http://app.imagehost.example/voice.wav");
        ShadowMediaPlayer.addMediaInfo(voice, new ShadowMediaPlayer.MediaInfo(1000, 2000));   // 2 s to load it
        // Built through buildActivity so the controller is at hand for leaveReleasingThePlayer at
        // the end.
        ActivityController<SubscribeDetails> screen = Robolectric.buildActivity(SubscribeDetails.class,
                new Intent().putExtra("id", "52")).setup();
        SubscribeDetails details = screen.get();
        waitFor(() -> !text(details, R.id.tvStatus).isEmpty());
        // Eleven views joined by texts in the listed order, from status through the voice note's
        // duration.
        assertEquals("已预约 浦江影像中心 1.5T 磁共振 2024-06-20 冯八 13900000052 09:00-10:00 平扫 腹部 腰痛两周 00:01",
                texts(details, R.id.tvStatus, R.id.tvCentre, R.id.tvItems, R.id.tvCheckTime, R.id.tvName, R.id.tvPhone,
                        R.id.tvRealTime, R.id.tv_scan_path, R.id.tvType, R.id.tvRemark, R.id.tvTime));
        assertEquals(1, ((GridView) details.findViewById(R.id.gridview)).getAdapter().getCount());
        long tapped = SystemClock.uptimeMillis();
        click(details, R.id.rvVoice);
        assertEquals(tapped, SystemClock.uptimeMillis());   // the screen is not held while the voice loads
        // Two seconds of main-looper time cover the preparation delay registered above, after
        // which the player should be playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The player field is read reflectively to check its state and data source.
        MediaPlayer player = ReflectionHelpers.getField(details, "mPlayer");
        assertTrue(player.isPlaying());
        assertEquals(voice, shadowOf(player).getDataSource());
        leaveReleasingThePlayer(screen);
    }

    @Test
    public void browsesMyAppointmentsByStatusPagedAndOpensAReport() throws Exception {
        logIn(DOCTOR, "123456");
        MeSubscribeAty mine = start(MeSubscribeAty.class, new Intent().putExtra("from", 1));
        ListView booked = tab(mine, 0);
        waitFor(() -> shown(booked, R.id.tvName).contains("冯八"));
        ListView registered = tab(mine, 1);
        // The registered tab's first page holds ten rows; tapping the footer text in a view of the
        // last position loads the next page, giving eleven.
        waitFor(() -> rows(registered) == 10);
        click(registered.getAdapter().getView(registered.getAdapter().getCount() - 1, null, registered)
                .findViewById(R.id.xlistview_footer_text));   // 查看更多
        waitFor(() -> rows(registered) == 11);
        // The names of the first and the eleventh registration show that both pages are in the
        // list.
        assertTrue(shown(registered, R.id.tvName).containsAll(Arrays.asList("登记1", "登记11")));
        ListView checked = tab(mine, 2);
        waitFor(() -> shown(checked, R.id.tvName).equals(Collections.singletonList("褚十")));
        View checkedReport = report(row(checked, 0));
        assertEquals("CT20240604054", ((TextView) checkedReport.findViewById(R.id.tvNumber)).getText().toString());
        assertEquals(View.GONE, checkedReport.findViewById(R.id.lvReport).getVisibility());   // not reported yet
        ListView reported = tab(mine, 3);
        waitFor(() -> shown(reported, R.id.tvName).equals(Collections.singletonList("郑七")));
        click(report(row(reported, 0)).findViewById(R.id.tvReport));
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // Activity class and id joined so one assertion checks both.
        assertEquals(ReportDetailsAty.class.getName() + " 51", opened.getComponent().getClassName() + " " + opened.getStringExtra("id"));
    }

    @Test
    public void deletesACancelledAppointmentFromItsSwipeMenu() {
        logIn(DOCTOR, "123456");
        MeSubscribeAty mine = start(MeSubscribeAty.class, new Intent().putExtra("from", 1));
        ListView cancelled = tab(mine, 4);
        waitFor(() -> shown(cancelled, R.id.tvName).contains("陈九"));
        // The row is found by name because the cancelled tab may hold other orders before it.
        click(row(cancelled, shown(cancelled, R.id.tvName).indexOf("陈九")).findViewById(R.id.ll_menu));
        waitFor(() -> !shown(cancelled, R.id.tvName).contains("陈九"));
        // Order 53 must be gone from the server, not only from the list.
        assertTrue(BackendServer.rows("orders").stream().noneMatch(o -> o.get("id").getAsString().equals("53")));
    }

    /** The gallery the picker lists (newest first). */
    public static class Gallery extends ContentProvider {
        /**
         * Set by a test before the provider is registered; query returns them in array order.
         */
        static String[] paths;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor images = new MatrixCursor(projection);
            // Each path becomes one row holding only that value, so the picker reads the paths in
            // array order.
            for (String path : paths) {
                images.addRow(new Object[]{path});
            }
            return images;
        }

        /**
         * The remaining operations do nothing: no type, no inserted uri, zero rows affected.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void thePickerGivesOneImageInSingleModeAndTheChosenOnesInMultiMode() throws Exception {
        String a = photo(), b = photo(), c = photo();
        // Paths are set before setupContentProvider registers Gallery under the "media" authority,
        // so the first query already sees them.
        Gallery.paths = new String[]{a, b, c};
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The read permission is granted so the picker may query images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity single = start(MultiImageSelectorActivity.class, new Intent().putExtra("show_camera", true)
                .putExtra("max_select_count", 6).putExtra("select_count_mode", 0));   // as the certification asks
        // With the camera cell at position 0, position 2 is b, the second path; in single mode
        // that tap finishes the picker with just b.
        tapRow(single.findViewById(R.id.gvImages), 2);   // the camera cell comes first
        assertTrue(single.isFinishing());
        assertEquals(Collections.singletonList(b), shadowOf(single).getResultIntent().getStringArrayListExtra("select_result"));

        Activity feedback = start(ClinicalFeedbackAty.class, new Intent().putExtra("id", "51"));
        pickPhotos(feedback, R.id.gridview, a);
        GridView photos = feedback.findViewById(R.id.gridview);
        // After one photo, position 1 is the add cell that reopens the picker.
        photos.getAdapter().getView(1, null, photos).findViewById(R.id.tvUploadAdd).performClick();
        Activity multi = next(feedback);   // the photo picked before comes back chosen
        // Position 3 is c with the camera cell first; a is already chosen, so the button counts
        // two of nine.
        tapRow(multi.findViewById(R.id.gvImages), 3);
        assertEquals("完成(2/9)", text(multi, R.id.tvImageCommit));
        click(multi, R.id.tvImageCommit);
        assertEquals(Arrays.asList(a, c), shadowOf(multi).getResultIntent().getStringArrayListExtra("select_result"));
        giveBack(feedback, multi);
        // Two photos plus the add cell make three entries.
        assertEquals(3, photos.getAdapter().getCount());
    }

    @Test
    public void thePhotoGridHasItsAddCellBelowTheMaximumOnly() {
        Activity feedback = start(ClinicalFeedbackAty.class, new Intent().putExtra("id", "51"));
        GridView photos = feedback.findViewById(R.id.gridview);
        // Eight photos plus the add cell fill nine cells, so the last one still offers adding.
        pickPhotos(feedback, R.id.gridview, "/sdcard/1.jpg", "/sdcard/2.jpg", "/sdcard/3.jpg", "/sdcard/4.jpg",
                "/sdcard/5.jpg", "/sdcard/6.jpg", "/sdcard/7.jpg", "/sdcard/8.jpg");
        assertEquals(9, photos.getAdapter().getCount());
        assertEquals(View.VISIBLE, photos.getAdapter().getView(8, null, photos).findViewById(R.id.tvUploadAdd).getVisibility());
        // A ninth photo reaches the maximum: still nine cells, and the last shows a photo with its
        // add control hidden.
        pickPhotos(feedback, R.id.gridview, "/sdcard/1.jpg", "/sdcard/2.jpg", "/sdcard/3.jpg", "/sdcard/4.jpg",
                "/sdcard/5.jpg", "/sdcard/6.jpg", "/sdcard/7.jpg", "/sdcard/8.jpg", "/sdcard/9.jpg");
        assertEquals(9, photos.getAdapter().getCount());
        assertEquals(View.GONE, photos.getAdapter().getView(8, null, photos).findViewById(R.id.tvUploadAdd).getVisibility());
        // Deleting one photo frees a place and the add control returns in the last cell.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.tvUploadDelete).performClick();
        assertEquals(View.VISIBLE, photos.getAdapter().getView(8, null, photos).findViewById(R.id.tvUploadAdd).getVisibility());
    }

    // ---- a user's steps

    /** The list of my appointments' tab, brought to the front. */
    static ListView tab(MeSubscribeAty mine, int position) {
        ((ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(position);
        // The main looper is idled so the selected page's fragment has its view before it is
        // looked up.
        idle();
        // Array order follows the pager positions the tests use: 0 booked, 1 registered, 2
        // checked, 3 reported, 4 cancelled.
        Class<?>[] tabs = {SubyFrt.class, RegisteredFrt.class, CheckedFrt.class, ReportedFrt.class, CancelledFrt.class};
        return fragment(mine, tabs[position]).getView().findViewById(R.id.mListView);
    }

    /** The first check report shown in an appointment's card. */
    static View report(View card) {
        ListView reports = card.findViewById(R.id.listView);
        // A view is built fresh from the card's inner adapter for position 0 rather than taken
        // from the screen.
        return reports.getAdapter().getView(0, null, reports);
    }

    /**
     * Joins the texts with single spaces and no leading space; no ids give "". While the builder
     * is still empty, a following text gets no separator, so empty leading texts leave no trace.
     */
    static String texts(Activity screen, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(sb.length() == 0 ? "" : " ").append(text(screen, id));
        }
        return sb.toString();
    }

    /** Opens the calendar, taps tomorrow and hands the date back; returns it as the form shows it. */
    static String pickTomorrow(Activity form) throws Exception {
        click(form, R.id.rvTime);
        Activity calendar = next(form);
        // Tomorrow is now plus one day, formatted yyyy-MM-dd, the form the date view is expected
        // to show.
        String tomorrow = TimeUtils.formatDate(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS, "yyyy-MM-dd");
        CaldroidFragment fragment = (CaldroidFragment) ((CalendarSelectActivity) calendar).getSupportFragmentManager()
                .findFragmentById(R.id.flCalendar);
        // Modulo 4 maps the pager's current position onto the four month pages Caldroid cycles
        // through.
        GridView grid = fragment.getFragments().get(fragment.getDateViewPager().getCurrentItem() % 4).getGridView();
        List<DateTime> days = ((CaldroidGridAdapter) grid.getAdapter()).getDatetimeList();
        int cell = 0;
        // Scans cells until one formats to tomorrow; date4j's YYYY-MM-DD matches yyyy-MM-dd. If no
        // cell matches, get throws IndexOutOfBoundsException.
        while (!days.get(cell).format("YYYY-MM-DD").equals(tomorrow)) {
            cell++;
        }
        grid.performItemClick(null, cell, 0);
        // Tapping a day finishes the calendar; giveBack then delivers its result to the form.
        assertTrue(calendar.isFinishing());
        giveBack(form, calendar);
        assertEquals(tomorrow, text(form, R.id.tvDate));
        return tomorrow;
    }

    /** Holds the record button for two seconds; the microphone's bytes go to the file it records to. */
    static void record(Activity screen) throws Exception {
        // Granted before the touch so recording may start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View button = screen.findViewById(R.id.btRecord);
        // ACTION_DOWN at the current uptime starts recording to the file held in the button's
        // mFile field.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // That file is overwritten with a wav read relative to the working directory, so the
        // upload carries real audio bytes.
        Files.write(((File) ReflectionHelpers.getField(button, "mFile")).toPath(),
                Files.readAllBytes(Paths.get("stubs/server/files/voice.wav")));
        // The hold lasts two seconds of main-looper time between down and up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }
}
