package com.dalrevex.panoramic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.view.fragment.AnswerNoFrt;
import com.dalrevex.panoramic.view.fragment.AnsweredFrt;
import com.dalrevex.panoramic.view.fragment.MoreFragment;
import com.dalrevex.panoramic.view.ui.CaseListAty;
import com.dalrevex.panoramic.view.ui.SurveyListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12/12: success cases (list, search, filter, like, details, comments), posting one, seeking imaging help. */
public class CaseJobsTest extends JobTest {

    /** The texts the list's data rows show in the view with the id, as its adapter draws them. */
    static List<String> shown(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int p = list.getHeaderViewsCount(); p < list.getAdapter().getCount() - list.getFooterViewsCount(); p++) {
            out.add(((TextView) row(list, p - list.getHeaderViewsCount()).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The data row at index (headers skipped), as the adapter draws it. */
    static View row(ListView list, int index) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    /** The header the screen added below XListView's own. */
    static View header(ListView list) {
        return list.getAdapter().getView(1, null, list);
    }

    static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add cell of the upload grid and hands back small image files as the picker does. */
    static void pickPhotos(Activity screen, int count) throws Exception {
        AdapterView<?> grid = screen.findViewById(R.id.gridView);
        click(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.tvUploadAdd));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("pick", ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
            paths.add(f.getPath());
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** MainActivity on the tab (a radio button: it checks itself, no click listener). */
    static MainActivity mainOn(int tab) {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static Fragment fragment(Activity screen, Class<?> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    static int logSize(String accountId) {
        int n = 0;
        for (JsonObject l : BackendServer.rows("integralLog")) {
            n += l.get("accountId").getAsString().equals(accountId) ? 1 : 0;
        }
        return n;
    }

    static JsonObject last(String table) {
        List<JsonObject> rows = BackendServer.rows(table);
        return rows.get(rows.size() - 1);
    }

    @Test
    public void browsesPagesSearchesAndFiltersCases() throws Exception {
        MainActivity main = mainOn(R.id.radioButtonD);
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        ListView feed = more.getView().findViewById(R.id.mListView);
        waitFor(() -> shown(feed, R.id.tvTitle).size() == 5);
        click(feed.findViewById(R.id.xlistview_footer_text));
        int all = BackendServer.rows("cases").size();
        waitFor(() -> shown(feed, R.id.tvTitle).size() == Math.min(all, 10));

        click(header(feed).findViewById(R.id.rvMoreCase));
        ActivityController<CaseListAty> c = Robolectric.buildActivity(CaseListAty.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CaseListAty list = c.get();
        ListView rows = list.findViewById(R.id.mListView);
        waitFor(() -> shown(rows, R.id.tvTitle).size() == Math.min(all, 10));

        EditText search = list.findViewById(R.id.etContent);
        search.setText("骨折");
        shadowOf(list).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shown(rows, R.id.tvTitle).equals(Arrays.asList("多发肋骨骨折 DR 表现")));

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shown(rows, R.id.tvTitle).size() == Math.min(all, 10));
        click(list, R.id.tvScreen);
        Intent toScreen = shadowOf(list).getNextStartedActivity();
        Activity screen = start(Class.forName(toScreen.getComponent().getClassName()).asSubclass(Activity.class), toScreen);
        waitFor(() -> ((AdapterView<?>) screen.findViewById(R.id.gridView2)).getAdapter() != null
                && ((AdapterView<?>) screen.findViewById(R.id.gridView)).getAdapter() != null
                && ((AdapterView<?>) screen.findViewById(R.id.gridView1)).getAdapter() != null);
        tapRow(screen.findViewById(R.id.gridView), 2);   // 全部 CT MR DR
        tapRow(screen.findViewById(R.id.gridView1), 1);  // 全部 神经系统 ...
        click(screen, R.id.tvWriteCase);
        c.pause();
        shadowOf(list).receiveResult(toScreen, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        c.resume();
        waitFor(() -> shown(rows, R.id.tvTitle).equals(Arrays.asList("急性脑梗死 MR 表现")));
    }

    @Test
    public void likesACaseAndRepliesToAComment() throws Exception {
        logIn("13800000002", "123456");
        CaseListAty list = start(CaseListAty.class, new Intent());
        ListView rows = list.findViewById(R.id.mListView);
        waitFor(() -> shown(rows, R.id.tvTitle).contains("右肺上叶周围型肺癌一例"));
        int i = shown(rows, R.id.tvTitle).indexOf("右肺上叶周围型肺癌一例");
        boolean liked = liked("2", "1");
        click(row(rows, i).findViewById(R.id.lvLike));
        waitFor(() -> (liked ? "已取消点赞" : "已点赞").equals(toast()));
        assertEquals(!liked, liked("2", "1"));

        tapRow(rows, rows.getHeaderViewsCount() + i);
        Activity details = next(list);
        ListView comments = details.findViewById(R.id.mListView);
        View head = header(comments);
        waitFor(() -> ((TextView) head.findViewById(R.id.tvTitle)).getText().toString().equals("右肺上叶周围型肺癌一例")
                && shown(comments, R.id.tvContent).contains("很典型的病例，学习了。"));
        assertEquals(1, ((ListView) head.findViewById(R.id.myListView)).getAdapter().getCount());
        EditText box = details.findViewById(R.id.etContent);
        click(row(comments, shown(comments, R.id.tvContent).indexOf("很典型的病例，学习了。")).findViewById(R.id.lvItem));
        assertEquals("回复：影像张", box.getHint().toString());
        box.setText("谢谢，已收藏学习");
        shadowOf(details).setCurrentFocus(box);
        click(details, R.id.tvSend);
        waitFor(() -> shown(comments, R.id.tvContent).contains("13800000002  回复  影像张：谢谢，已收藏学习"));
        assertEquals("评论成功", toast());
        JsonObject reply = last("comments");
        assertEquals("2", reply.get("accountId").getAsString());
        assertEquals("1", reply.get("parentId").getAsString());

        click(row(comments, 0).findViewById(R.id.lvItem));
        assertEquals("不能回复自己", toast());
    }

    private static boolean liked(String accountId, String caseId) {
        for (JsonObject c : BackendServer.rows("collections")) {
            if (c.get("accountId").getAsString().equals(accountId) && c.get("channelCode").getAsString().equals("successCase")
                    && c.get("channelDataId").getAsString().equals(caseId) && c.get("type").getAsString().equals("1")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void postsACaseWithPhotos() throws Exception {
        logIn("13800000001", "123456");
        int points = logSize("1");
        MainActivity main = mainOn(R.id.radioButtonD);
        click(main, R.id.tvPosted);
        Activity classify = next(main);
        waitFor(() -> ((AdapterView<?>) classify.findViewById(R.id.gridView2)).getAdapter() != null);
        tapRow(classify.findViewById(R.id.gridView), 1);   // MR
        click(classify, R.id.tvWriteCase);
        Activity write = next(classify);
        type(write, R.id.etTitle, "垂体微腺瘤动态增强");
        type(write, R.id.etAge, "36");
        type(write, R.id.etContent, "泌乳素升高半年。");
        click(write, R.id.tvSave);
        Activity upload = next(write);
        click(upload, R.id.tvSave);
        assertEquals("请上传案例图片", toast());

        pickPhotos(upload, 2);
        click(upload, R.id.tvSave);
        waitFor(() -> shadowOf(upload).peekNextStartedActivity() != null);
        Activity succeed = next(upload);
        assertEquals("10积分", text(succeed, R.id.tvIntegral));
        JsonObject posted = last("cases");
        assertEquals("垂体微腺瘤动态增强", posted.get("title").getAsString());
        assertEquals("MR", posted.get("equipmentType").getAsString());
        assertEquals("1", posted.get("accountId").getAsString());
        assertEquals(2, JsonParser.parseString(posted.get("imgFilesJson").getAsString()).getAsJsonArray().size());
        assertEquals(points + 1, logSize("1"));
    }

    @Test
    public void seeksImagingHelpFromHome() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class, new Intent());
        click(header(main.findViewById(R.id.mListView)).findViewById(R.id.lvSeekHelp));
        Activity classify = next(main);
        waitFor(() -> ((AdapterView<?>) classify.findViewById(R.id.gridView2)).getAdapter() != null);
        click(classify, R.id.tvWriteCase);
        Activity write = next(classify);
        type(write, R.id.etTitle, "婴儿颅骨透亮区求助");
        type(write, R.id.etAge, "8");
        write.findViewById(R.id.rbMonth).performClick();
        type(write, R.id.etContent, "头围偏大。");
        click(write, R.id.tvSave);
        Activity upload = next(write);
        click(upload, R.id.tvSave);
        assertEquals("请上传求助影像图片", toast());

        pickPhotos(upload, 1);
        click(upload, R.id.tvSave);
        waitFor(upload::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject ask = last("imageAsks");
        assertEquals("婴儿颅骨透亮区求助", ask.get("title").getAsString());
        assertEquals("月", ask.get("ageUnit").getAsString());
        assertEquals("CT", ask.get("equipmentType").getAsString());
        assertTrue(ask.get("imgFile").getAsString().contains("upload/"));
    }

    @Test
    public void followsUpAnAnsweredHelpRequest() throws Exception {
        logIn("13800000001", "123456");
        Activity requests = start(SurveyListActivity.class, new Intent());
        ListView unanswered = fragment(requests, AnswerNoFrt.class).getView().findViewById(R.id.mListView);
        ListView answered = fragment(requests, AnsweredFrt.class).getView().findViewById(R.id.mListView);
        waitFor(() -> shown(unanswered, R.id.tv_answer_title).contains("影像求助标题：膝关节信号异常")
                && shown(answered, R.id.tv_answer_title).equals(Arrays.asList("影像求助标题：肺部磨玻璃影求助")));
        assertFalse(shown(unanswered, R.id.tv_answer_title).contains("影像求助标题：肺部磨玻璃影求助"));

        tapRow(answered, answered.getHeaderViewsCount());
        Activity thread = next(requests);
        ListView replies = thread.findViewById(R.id.mListView);
        waitFor(() -> shown(replies, R.id.tv_reply_content).contains("考虑炎性可能，建议 3 个月复查。"));
        assertEquals("肺部磨玻璃影求助", text(thread, R.id.tv_answer_title));
        click(thread, R.id.btn_submit);
        assertEquals("请填写追加内容", toast());
        type(thread, R.id.etContent, "3 个月后复查结节缩小。");
        click(thread, R.id.btn_submit);
        waitFor(thread::isFinishing);
        assertEquals("追加成功", toast());
        JsonObject ask = BackendServer.rows("imageAsks").get(0);
        JsonArray follow = ask.getAsJsonArray("imageAskContenList");
        assertEquals("3 个月后复查结节缩小。", follow.get(follow.size() - 1).getAsJsonObject().get("submitContent").getAsString());
    }
}
