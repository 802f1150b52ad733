/*
 * Drives the home screen, the city picker, the imaging tab and the share dialog against the test
 * backend, following each tap to the screen it starts and checking titles, intent extras and web
 * view addresses. A web view only records the address it loaded, so page fetches that address over
 * HTTP to check the content. Server answers arrive on the main looper, so each check on loaded
 * data waits through waitFor rather than reading at once.
 */
package com.dalrevex.panoramic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.BranchCenterAty;
import com.dalrevex.panoramic.view.ui.CenterIntroduceAty;
import com.dalrevex.panoramic.view.ui.FacilityAty;
import com.dalrevex.panoramic.view.ui.FacilityDetailsAty;
import com.dalrevex.panoramic.view.ui.ImageCityAty;
import com.dalrevex.panoramic.view.ui.ImageCultureAty;
import com.dalrevex.panoramic.view.ui.SearchListAty;
import com.dalrevex.panoramic.view.ui.SelectCityAty;
import com.dalrevex.panoramic.view.ui.SpecialistAty;
import com.dalrevex.panoramic.view.ui.dialog.ShareDialog;
import com.dalrevex.panoramic.view.widget.XListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's centres, the city, the Imaging tab's centre with its equipment, experts and contact, and sharing a page. */
public class CentreJobsTest extends JobTest {

    /** The page the stand-in server gives for the address, as a web view would get it. */
    static String page(String address) throws Exception {
        // Try-with-resources closes the stream even if reading fails.
        try (InputStream in = new URL(address).openStream()) {
            // The \A delimiter matches only at the input's start, so next() returns the whole body
            // as one token; an empty body makes next() throw NoSuchElementException instead of
            // returning an empty string.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The image view shows a picture from the server, not the placeholder. */
    static boolean loaded(ImageView view) {
        // Robolectric's shadow records the resource id a drawable came from, and -1 means it was
        // not built from a resource, as a downloaded picture is not; a null drawable counts as not
        // loaded.
        return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
    }

    @Test
    public void homeShowsTheBannerAndCentresAndACentreOpensItsPages() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        XListView list = main.findViewById(R.id.mListView);
        // rows leaves out headers and footer, so this holds only once exactly three centres have
        // arrived.
        waitFor(() -> rows(list) == 3);
        assertEquals(View.GONE, list.findViewById(R.id.xlistview_footer_text).getVisibility());   // 3 of the 10 asked: the end
        // inHeaders finds the header view with id ivPic; the pager is its first child.
        ViewPager banner = (ViewPager) ((ViewGroup) inHeaders(list, R.id.ivPic)).getChildAt(0);
        // The pager's adapter is set only when the banner answer arrives, so both a non-null
        // adapter and two pages are awaited.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        click(banner.getChildAt(0));
        assertTrue(page(url(next(main))).contains("<h3>学术交流月</h3>"));

        // row builds data row 0 through the adapter, so the click listener on lvLeft is attached
        // before the tap.
        click(row(list, 0).findViewById(R.id.lvLeft));
        CenterIntroduceAty centre = (CenterIntroduceAty) next(main);
        assertEquals("朝阳影像中心", text(centre, R.id.tv_title));
        ViewPager centreBanner = (ViewPager) ((ViewGroup) centre.findViewById(R.id.ivPic)).getChildAt(0);
        waitFor(() -> centreBanner.getAdapter() != null && centreBanner.getAdapter().getCount() == 1);
        click(centreBanner.getChildAt(0));
        // Only the id extra of the intent the centre banner starts is read; that screen is not
        // built.
        assertEquals("3", shadowOf(centre).getNextStartedActivity().getStringExtra("id"));
        click(centre, R.id.ll_cengter_equipment);
        Activity equipment = next(centre);
        // The centre's id and coordinates reach the equipment page as query parameters.
        assertEquals("http://127.0.0.1/equipment_app.html?id=1&lng=116.4436&lat=39.9219", url(equipment));
        assertTrue(page(url(equipment)).contains("<h3>64 排 CT</h3>"));
        click(centre, R.id.ll_cengter_addr);
        assertTrue(page(url(next(centre))).contains("<p>北京市朝阳区光华路 1 号</p><p>地铁 1 号线国贸站 B 口</p><p>经度 116.4436，纬度 39.9219</p>"));
        click(centre, R.id.ll_cengter_experts);
        assertTrue(page(url(next(centre))).contains("<h3>陈主任</h3><p>主任医师</p>"));
        click(centre, R.id.ll_cengter_intro);
        Activity intro = next(centre);
        // The address is the assertion message, so a failure shows what was actually loaded.
        assertTrue(url(intro), url(intro).contains("/app/company/htmlView?id=1"));

        click(main, R.id.rvSearch);
        SearchListAty searching = (SearchListAty) next(main);
        // search focuses the box and fires IME_ACTION_SEARCH, the same path as the keyboard's
        // search key.
        search(searching, "浦江");
        ListView found = searching.findViewById(R.id.mListView);
        waitFor(() -> rows(found) == 1);
        tapRow(found, 0);
        assertEquals("浦江影像中心", shadowOf(searching).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void aCityPickedOnHomeShowsAndIsKept() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.tvCity);
        SelectCityAty cities = (SelectCityAty) next(main);
        ListView list = cities.findViewById(R.id.scView);
        // The text is set directly; idle then lets the list's filtering run before the first item
        // is read.
        type(cities, R.id.etInput, "广");
        idle();
        assertEquals("广州", list.getItemAtPosition(0));
        tapRow(list, 0);
        // giveBack hands the picker's result code and intent to main, as the framework does when
        // the picker finishes.
        giveBack(main, cities);
        assertEquals("广州", text(main, R.id.tvCity));
        assertEquals("广州", SessionUtils.getBrowseCity());
    }

    @Test
    public void imagingTabFollowsTheChosenCentreToItsEquipmentExpertsBranchesAndContact() throws Exception {
        // The location is stored before the main screen starts, so the imaging tab already has it
        // on its first load.
        SessionUtils.putLat("23.1");   // the phone's last location: Guangzhou
        SessionUtils.putLng("113.3");
        MainActivity main = mainOn(R.id.radioButtonB);
        TextView centre = main.findViewById(R.id.tvCity);
        waitFor(() -> "珠江影像中心".equals(centre.getText().toString()));
        // The picture must be a downloaded drawable, not the placeholder resource.
        waitFor(() -> loaded(main.findViewById(R.id.ivPic)));
        click(centre);
        ImageCityAty pick = (ImageCityAty) next(main);
        GridView grid = pick.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null && grid.getCount() == 3);
        tapRow(grid, 0);
        giveBack(main, pick);
        waitFor(() -> "朝阳影像中心".equals(centre.getText().toString()));

        click(main, R.id.lvImage);
        // Server answers are delayed by a second, so the equipment screen starts and its title is
        // tapped before the type list has arrived.
        BackendServer.lag(1000);
        FacilityAty equipment = (FacilityAty) next(main);
        click(equipment, R.id.tvTitle);   // before the types have come: nothing to choose yet
        // The delay is cleared at once; the pending request still completes within waitFor's 30 s
        // limit.
        BackendServer.lag(0);
        ListView items = equipment.findViewById(R.id.mListView);
        waitFor(() -> rows(items) == 1);
        assertEquals("CT", text(equipment, R.id.tvTitle));
        click(equipment, R.id.tvTitle);
        // The type chooser is a popup window, taken as the application's latest one; row 1 is its
        // second type.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow((ListView) types.getContentView(), 1);
        // The row count alone would already hold for the old one-row list, so the first row's
        // title must also change.
        waitFor(() -> rows(items) == 1 && "3.0T 磁共振".equals(((TextView) row(items, 0).findViewById(R.id.tvTitle)).getText().toString()));
        click(row(items, 0).findViewById(R.id.lvItem));
        Activity item = next(equipment);
        assertTrue(url(item).startsWith("http://app.clinic.example/app/equipment/htmlView?id=2&sign="));
        Matcher fee = Pattern.compile("<a href=\"([^\"]+)\">费用参考</a>").matcher(page(url(item)));
        assertTrue(fee.find());
        // The fee link may be relative, so it is resolved against the item page's address before
        // fetching.
        assertTrue(page(new URL(new URL(url(item)), fee.group(1)).toString()).contains("3.0T 磁共振：680 元"));

        click(main, R.id.lvSpecialist);
        SpecialistAty experts = (SpecialistAty) next(main);
        ListView people = experts.findViewById(R.id.mListView);
        waitFor(() -> rows(people) == 2);
        tapRow(people, 1);
        assertTrue(url(next(experts)).startsWith("http://app.provider.example/app/expert/htmlView?id=2&sign="));

        click(main, R.id.lvCenterintroduction);
        BranchCenterAty branches = (BranchCenterAty) next(main);
        ListView centres = branches.findViewById(R.id.mListView);
        waitFor(() -> rows(centres) == 3);
        // Row 2 is the third branch; the screen it opens shows that centre's title.
        tapRow(centres, 2);
        assertEquals("珠江影像中心", text(next(branches), R.id.tv_title));

        click(main, R.id.lvRelation);
        ImageCultureAty contact = (ImageCultureAty) next(main);
        assertEquals("北京市朝阳区光华路 1 号", text(contact, R.id.tvCity));
        AMap map = ((MapView) contact.findViewById(R.id.map)).getMap();
        assertEquals("朝阳影像中心", map.getMapScreenMarkers().get(0).getTitle());
        click(contact, R.id.tvPhone);
        // The phone number first raises an alert, and only its right button starts the dial
        // intent.
        answerAlert(R.id.tvAlertRight);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-80001111", dial.getDataString());
    }

    @Test
    public void anEquipmentPageIsSharedToWeChatThroughTheSdk() throws Exception {
        // Both storage permissions are granted before the screen starts, so any check for them on
        // the share path passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FacilityDetailsAty page = start(FacilityDetailsAty.class, new Intent().putExtra("id", "1").putExtra("title", "64 排 CT")
                .putExtra("name", "低剂量快速扫描").putExtra("img", "http://app.imagehost.example/photo.png"));
        click(page, R.id.ivShare);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tvShareSession));
        // No such app is installed under Robolectric, so the share ends in a toast.
        assertEquals("您还没有安装微信", toast());
    }
}
