/*
 * Robolectric tests that drive the news, academic, collection and photo screens through the
 * JobTest helpers against the stub BackendServer, then check both what the screens show and the
 * rows the server holds. Shared static helpers find a tab's list, count likes or collections on
 * the server, read row labels, put the device on Wi-Fi, start a player and check list autoplay;
 * autoplays and tab are reused from other tests. Several tests depend on the server's seeded data
 * (ten-row first pages, two videos, two slides, existing collections). Logging in with logIn
 * before a screen starts decides whether marks go through or the login screen opens.
 */
package com.dalrevex.panoramic;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.model.bean.AcademicExchangeBean;
import com.dalrevex.panoramic.view.ui.AcademicAty;
import com.dalrevex.panoramic.view.ui.AcademicDetailsAty;
import com.dalrevex.panoramic.view.ui.AcademicSearchAty;
import com.dalrevex.panoramic.view.ui.CollectListAty;
import com.dalrevex.panoramic.view.ui.InformationAty;
import com.dalrevex.panoramic.view.ui.InformationSearchAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.PhotoBrowsingAty;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import stubserver.BackendServer;
import uk.co.senab.photoview.PhotoView;

import static com.dalrevex.panoramic.CentreJobsTest.page;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** News, the academic videos and slides with likes, collections and comments, my collection, and full-size images. */
public class AcademicJobsTest extends JobTest {

    /** The list of tab i of a screen whose tabs are list fragments. */
    static ListView tab(FragmentActivity screen, int i) {
        // Fragments are taken in the fragment manager's order, so i matches the tab only while the
        // fragments are added tab by tab; the list is looked up by the id lvCollect in each.
        return screen.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.lvCollect);
    }

    /** Likes (type "1") or collections (type "0") of an academic item on the server. */
    static long marks(String id, String type) {
        // Counts across all accounts, so the result is the item's total, which the test compares
        // with the count the row shows.
        return BackendServer.rows("collections").stream().filter(c -> c.get("channelDataId").getAsString().equals(id)
                && c.get("type").getAsString().equals(type) && c.get("channelCode").getAsString().equals("academicExchange")).count();
    }

    static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void onWifi() {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network becomes the active one, so code that checks the connection
        // type before playing sees Wi-Fi.
        shadowOf(net).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Taps the player's start as a user on Wi-Fi does (the video there to stream) and waits until it plays. */
    static void play(JCVideoPlayerStandard player, String video) {
        onWifi();
        // Registers the URL with ShadowMediaPlayer as a 60-second clip with no preparation delay,
        // so the shadowed player can prepare and reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60000, 0));
        click(player.startButton);
        waitFor(() -> player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING);
    }

    @Test
    public void newsListSearchesByTitleAndOpensAPage() throws Exception {
        InformationAty news = start(InformationAty.class, new Intent());
        // Ten rows is the first page; searching before it has loaded would race the list.
        waitFor(() -> rows(news.findViewById(R.id.mListView)) == 10);
        click(news, R.id.ivSearch);
        InformationSearchAty searching = (InformationSearchAty) next(news);
        search(searching, "磁共振");
        ListView found = searching.findViewById(R.id.mListView);
        waitFor(() -> rows(found) == 1);
        tapRow(found, 0);
        assertTrue(page(url(next(searching))).contains("<h3>磁共振检查前的注意事项</h3>"));
    }

    /** BaseQuickAdapter + XListView: load-more while pages come full, page 1 replaces, later pages append. */
    @Test
    public void aPagedListLoadsMoreUntilItEndsAndARefreshStartsAgain() {
        InformationAty news = start(InformationAty.class, new Intent());
        ListView list = news.findViewById(R.id.mListView);
        waitFor(() -> rows(list) == 10);
        // The footer is a view the adapter returns for the last position; the footer text object
        // is kept and watched across loads.
        TextView more = list.getAdapter().getView(list.getCount() - 1, null, list).findViewById(R.id.xlistview_footer_text);
        Object first = list.getItemAtPosition(list.getHeaderViewsCount());
        // Keeps tapping load-more while the footer is visible; the guard fails the test on a
        // fourth page, since 12 rows should need one extra page.
        for (int pages = 1; more.getVisibility() == View.VISIBLE; pages++) {
            assertTrue("load-more stays on after the last row", pages < 4);
            click(more);
            // The footer returns to its idle label once a page has come back, which marks the load
            // as finished.
            waitFor(() -> "查看更多".equals(more.getText().toString()));
        }
        // 10 rows from page 1 plus 2 from page 2; the short second page is what hides the footer.
        assertEquals(12, rows(list));
        // The same first object shows that page 2 was appended and did not replace page 1.
        assertSame(first, list.getItemAtPosition(list.getHeaderViewsCount()));

        news.onRefresh();   // the list pulled down
        // A refresh asks for page 1 again, which replaces the 12 rows with 10 and shows load-more
        // again.
        waitFor(() -> rows(list) == 10);
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    @Test
    public void likeAndCollectAVideoChangeTheCountsAndAskToLogInWhenLoggedOut() throws Exception {
        AcademicAty academic = start(AcademicAty.class, new Intent());
        waitFor(() -> rows(tab(academic, 0)) == 2 && rows(tab(academic, 1)) == 2);
        click(row(tab(academic, 0), 0).findViewById(R.id.lvLike));
        // Logged out, a like does not reach the server; the screen opens the login instead.
        assertEquals(LoginAty.class.getName(), shadowOf(academic).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000071", "123456");
        AcademicAty again = start(AcademicAty.class, new Intent());
        ListView videos = tab(again, 0);
        waitFor(() -> rows(videos) == 2);
        AcademicExchangeBean.RowsBean video = (AcademicExchangeBean.RowsBean) videos.getItemAtPosition(videos.getHeaderViewsCount());
        // The expected change depends on whether this account had already liked the item, so the
        // test holds whatever state earlier runs left: with 3 likes and myPoint "0", it expects 4,
        // and 2 with myPoint "1".
        int likes = Integer.parseInt(video.getPointCount()), delta = "0".equals(video.getMyPoint()) ? 1 : -1;
        View row = row(videos, 0);
        click(row.findViewById(R.id.lvLike));
        waitFor(() -> label(row, R.id.tvLike).equals(String.valueOf(likes + delta)));
        // The row's new count must match the server's type "1" rows for the item.
        assertEquals(likes + delta, marks(video.getId(), "1"));

        int collected = Integer.parseInt(video.getCollectionCount());
        int change = "0".equals(video.getMyCollection()) ? 1 : -1;
        click(row.findViewById(R.id.lvCollect));
        waitFor(() -> label(row, R.id.tvCollect).equals(String.valueOf(collected + change)));
        // Same check for collections, type "0", with the expected change chosen the same way.
        assertEquals(collected + change, marks(video.getId(), "0"));
    }

    /** A video list that comes to rest, as it is first shown, starts the first video wholly in view. */
    static void autoplays(ListView list) {
        onWifi();
        idle();
        // Cleared first, so the assertion sees the player chosen by this scroll event and not one
        // left from before.
        UnionApplication.instance.videoPlaying = null;
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The first row after the headers must be the player started.
        assertSame(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.videoplayer), UnionApplication.instance.videoPlaying);
        // Stops playback so the next step starts with no video playing.
        JCVideoPlayer.releaseAllVideos();
    }

    @Test
    public void aVideoPlaysInTheListAndInItsDetailsWhereCommentsArePosted() throws Exception {
        logIn("13800000071", "123456");
        AcademicAty academic = start(AcademicAty.class, new Intent());
        ListView videos = tab(academic, 0);
        waitFor(() -> rows(videos) == 2);
        assertEquals("时长 12:30 45MB", label(row(videos, 1), R.id.tvNum) + " " + label(row(videos, 1), R.id.tvSize));
        autoplays(videos);
        play(row(videos, 1).findViewById(R.id.videoplayer), "http://app.imagehost.example/video/ct-reading.mp4");
        // The stub serves the video URL as an MP4 (it carries the ftyp box).
        assertTrue(page("http://app.imagehost.example/video/ct-reading.mp4").contains("ftyp"));

        // beside the comments: one of another doctor, and one of a closed account, which comes without account info
        JsonObject closed = comment("c900", "0", "已注销账号的评论"), other = comment("c901", "1", "窗宽窗位怎么设？");
        // toggleRow adds each comment here and the two calls at the end remove them again, so
        // later tests see the seeded comments only.
        BackendServer.toggleRow("comments", closed);
        BackendServer.toggleRow("comments", other);
        tapRow(videos, 1);
        AcademicDetailsAty details = (AcademicDetailsAty) next(academic);
        ListView comments = details.findViewById(R.id.mListView);
        assertEquals("头颅 CT 读片入门", ((TextView) inHeaders(comments, R.id.tvTitle)).getText().toString());
        play(details.findViewById(R.id.videoplayer), "http://app.imagehost.example/video/ct-reading.mp4");
        int before = rows(comments);
        click(details, R.id.tvSend);
        // Sending with an empty box only shows a prompt.
        assertEquals("请输入评论内容", toast());
        type(details, R.id.etContent, "层厚的选择讲得很清楚");
        click(details, R.id.tvSend);
        waitFor(() -> rows(comments) == before + 1);
        assertEquals("评论成功", toast());
        // The new comment is shown first in the list.
        assertEquals("层厚的选择讲得很清楚", shown(comments, R.id.tvContent).get(0));
        JsonObject comment = last("comments");
        // The comment is stored against item 1, the video whose details are open.
        assertEquals("1 层厚的选择讲得很清楚", comment.get("channelDataId").getAsString() + " " + comment.get("content").getAsString());

        assertTrue(shown(comments, R.id.tvContent).contains("已注销账号的评论"));
        // Tapping a comment's row makes the next send a reply to that comment.
        click(row(comments, shown(comments, R.id.tvContent).indexOf("窗宽窗位怎么设？")).findViewById(R.id.lvItem));
        type(details, R.id.etContent, "一般用脑窗");
        click(details, R.id.tvSend);
        waitFor(() -> shown(comments, R.id.tvContent).contains("13800000071回复影像张：一般用脑窗"));
        // The reply is stored with the tapped comment's id as its parent.
        assertEquals("c901", last("comments").get("parentId").getAsString());
        type(details, R.id.etContent, "再补充一句");   // no row tapped: a comment, not a reply
        click(details, R.id.tvSend);
        waitFor(() -> shown(comments, R.id.tvContent).contains("再补充一句"));
        // The reply target does not carry over: a send after a reply with no row tapped stores an
        // empty parent.
        assertEquals("", last("comments").get("parentId").getAsString());
        BackendServer.toggleRow("comments", closed);
        BackendServer.toggleRow("comments", other);
    }

    /**
     * Builds a comment row on item 1 of the academic channel with an empty parent, ready for
     * toggleRow.
     */
    static JsonObject comment(String id, String accountId, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("accountId", accountId);
        c.addProperty("channelCode", "academicExchange");
        c.addProperty("channelDataId", "1");
        c.addProperty("parentId", "");
        c.addProperty("content", content);
        c.addProperty("createTime", "2024-06-01 10:00:00");
        return c;
    }

    @Test
    public void searchFindsSlidesAndASlideOpensInAViewer() throws Exception {
        AcademicAty academic = start(AcademicAty.class, new Intent());
        ListView slides = tab(academic, 1);
        waitFor(() -> rows(slides) == 2);
        assertEquals("张数 1 2MB", label(row(slides, 1), R.id.tvNum) + " " + label(row(slides, 1), R.id.tvSize));
        tapRow(slides, 1);
        Intent view = shadowOf(academic).getNextStartedActivity();
        // Tapping a slide hands its PDF URL to whatever app views it rather than opening an in-app
        // screen.
        assertEquals(Intent.ACTION_VIEW + " http://app.imagehost.example/ppt/nodule.pdf", view.getAction() + " " + view.getDataString());
        assertTrue(page(view.getDataString()).startsWith("%PDF"));

        click(academic, R.id.lvSearch);
        AcademicSearchAty searching = (AcademicSearchAty) next(academic);
        search(searching, "肝脏");
        ListView found = searching.findViewById(R.id.mListView);
        waitFor(() -> rows(found) == 1);
        tapRow(found, 0);
        Intent pdf = shadowOf(searching).getNextStartedActivity();
        // From search results the intent also carries the PDF MIME type.
        assertEquals("http://app.imagehost.example/ppt/liver.pdf application/pdf", pdf.getDataString() + " " + pdf.getType());
        search(searching, "读片");
        // This search must return the one video (type "0"), which then autoplays like the main
        // list.
        waitFor(() -> rows(found) == 1 && ((AcademicExchangeBean.RowsBean) found.getItemAtPosition(found.getHeaderViewsCount())).getType().equals("0"));
        autoplays(found);
    }

    @Test
    public void myCollectionUncollectsAndClearsAfterAsking() {
        logIn("13800000072", "123456");
        CollectListAty mine = start(CollectListAty.class, new Intent());
        ListView videos = tab(mine, 0);
        // Account 72 has two videos and one slide collected in the seeded data.
        waitFor(() -> rows(videos) == 2 && rows(tab(mine, 1)) == 1);
        autoplays(videos);
        click(row(videos, 0).findViewById(R.id.lvCollect));
        // Uncollecting from My collection asks first; the row goes only after the right button.
        assertEquals("是否取消收藏?", alert());
        answerAlert(R.id.tvAlertRight);
        waitFor(() -> rows(videos) == 1);

        click(mine, R.id.tvClear);
        assertEquals("是否清空所有收藏", alert());
        answerAlert(R.id.tvAlertRight);
        waitFor(() -> rows(videos) == 0);
        // Clearing removes every collection row of account 72 except any on item "3".
        assertTrue(BackendServer.rows("collections").stream().noneMatch(c -> c.get("accountId").getAsString().equals("72")
                && !c.get("channelDataId").getAsString().equals("3")));
        click(mine, R.id.tvClear);
        // With nothing left, clearing shows a different message instead of the confirmation.
        assertEquals("您没有可以清空的消息", alert());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the gallery decodes the saved picture
    public void fullSizeImagesShowAndOneIsSavedToTheGallery() throws Exception {
        // Type 1 with a list of names that the screen resolves against the server; position 1
        // opens on the second picture.
        PhotoBrowsingAty photos = start(PhotoBrowsingAty.class, new Intent().putExtra("type", 1).putExtra("position", 1)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("photo.png", "centre.png"))));
        ViewPager pager = photos.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        // The pager's pages are PhotoViews.
        assertTrue(pager.getChildAt(0) instanceof PhotoView);
        // Saves the picture now shown, which is the second one.
        click(photos, R.id.tvDownload);
        ShadowContentResolver gallery = shadowOf(photos.getContentResolver());
        waitFor(() -> !gallery.getInsertStatements().isEmpty());
        assertEquals("保存成功", toast());
        ShadowContentResolver.InsertStatement saved = gallery.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        // The saved file sits under the app's folder with the display name given to MediaStore;
        // its bytes must equal the server's copy.
        File file = new File("/sdcard/panoramic", saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        assertArrayEquals(BackendServer.file("centre.png"), Files.readAllBytes(file.toPath()));
    }
}
