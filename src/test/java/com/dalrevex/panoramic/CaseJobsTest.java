/*
 * Exercises the case screens: browsing, search and filters, likes and replies, posting a case,
 * imaging help requests and their follow-ups, checking both the UI and the rows BackendServer
 * holds. logSize counts an account's integralLog rows, so posting can be shown to add exactly one.
 * liked searches collections for a like row, so the like test can expect the opposite state
 * whichever way the data starts. waitForTypes waits until the three type grids on the classify
 * screen have adapters, which must happen before any of them is tapped.
 */
package com.dalrevex.panoramic;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.view.fragment.AnswerNoFrt;
import com.dalrevex.panoramic.view.fragment.AnsweredFrt;
import com.dalrevex.panoramic.view.fragment.MoreFragment;
import com.dalrevex.panoramic.view.ui.CaseListAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.UploadPicAty;
import com.dalrevex.panoramic.view.ui.SurveyListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Success cases (list, search, filter, like, details, comments), posting one, seeking imaging help. */
public class CaseJobsTest extends JobTest {

    /**
     * Linear scan of integralLog, counting rows whose accountId equals the argument; 0 when none
     * match.
     */
    static int logSize(String accountId) {
        int n = 0;
        for (JsonObject l : BackendServer.rows("integralLog")) {
            n += l.get("accountId").getAsString().equals(accountId) ? 1 : 0;
        }
        return n;
    }

    /** Waits until the equipment, system and case type grids have the server's types. */
    private static void waitForTypes(Activity screen) {
        // Only the presence of adapters is checked, not how many types they hold.
        waitFor(() -> ((AdapterView<?>) screen.findViewById(R.id.gridView)).getAdapter() != null
                && ((AdapterView<?>) screen.findViewById(R.id.gridView1)).getAdapter() != null
                && ((AdapterView<?>) screen.findViewById(R.id.gridView2)).getAdapter() != null);
    }

    @Test
    public void browsesPagesSearchesAndFiltersCases() throws Exception {
        MainActivity main = mainOn(R.id.radioButtonD);
        MoreFragment more = (MoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        ListView feed = more.getView().findViewById(R.id.mListView);
        // The feed's first page holds five rows; tapping the footer loads up to ten, or every case
        // if there are fewer.
        waitFor(() -> rows(feed) == 5);
        click(feed.findViewById(R.id.xlistview_footer_text));
        // The expected count is read from the server's cases at this moment.
        int all = BackendServer.rows("cases").size();
        waitFor(() -> rows(feed) == Math.min(all, 10));

        click(inHeaders(feed, R.id.rvMoreCase));
        // Built from the intent the main screen started, so this controller can pause and resume
        // the list around the filter result.
        ActivityController<CaseListAty> c = Robolectric.buildActivity(CaseListAty.class,
                shadowOf(main).getNextStartedActivity()).setup();
        CaseListAty list = c.get();
        ListView cases = list.findViewById(R.id.mListView);
        waitFor(() -> rows(cases) == Math.min(all, 10));

        search(list, "骨折");
        waitFor(() -> shown(cases, R.id.tvTitle).equals(Arrays.asList("多发肋骨骨折 DR 表现")));

        // An empty search brings back the unfiltered first page.
        search(list, "");
        waitFor(() -> rows(cases) == Math.min(all, 10));
        click(list, R.id.tvScreen);
        Activity screen = next(list);
        waitForTypes(screen);
        tapRow(screen.findViewById(R.id.gridView), 2);   // 全部 CT MR DR
        tapRow(screen.findViewById(R.id.gridView1), 1);  // 全部 神经系统 ...
        // tvWriteCase on the filter screen confirms the chosen types.
        click(screen, R.id.tvWriteCase);
        // Pause, result, resume in this order, as on a real return; only then is the single
        // filtered title expected.
        c.pause();
        giveBack(list, screen);
        c.resume();
        waitFor(() -> shown(cases, R.id.tvTitle).equals(Arrays.asList("急性脑梗死 MR 表现")));
    }

    @Test
    public void likesACaseAndRepliesToAComment() throws Exception {
        logIn("13800000002", "123456");
        // A case whose image array is empty; the list must still show it, first.
        JsonObject noPictures = JsonParser.parseString("{\"id\": \"c900\", \"accountId\": \"1\", \"title\": \"图片已删除的病例\","
                + " \"equipmentType\": \"DR\", \"imgFilesJson\": \"[]\", \"viewCount\": \"0\", \"createTime\": \"2024-06-01\"}").getAsJsonObject();
        BackendServer.toggleRow("cases", noPictures);
        CaseListAty list = start(CaseListAty.class, new Intent());
        ListView cases = list.findViewById(R.id.mListView);
        waitFor(() -> shown(cases, R.id.tvTitle).contains("右肺上叶周围型肺癌一例"));
        assertEquals("图片已删除的病例", shown(cases, R.id.tvTitle).get(0));
        BackendServer.toggleRow("cases", noPictures);
        int i = shown(cases, R.id.tvTitle).indexOf("右肺上叶周围型肺癌一例");
        // The current like state is read first so the expected toast and end state hold either
        // way.
        boolean liked = liked("2", "1");
        click(row(cases, i).findViewById(R.id.lvLike));
        waitFor(() -> (liked ? "已取消点赞" : "已点赞").equals(toast()));
        assertEquals(!liked, liked("2", "1"));

        tapRow(cases, i);
        Activity details = next(list);
        ListView comments = details.findViewById(R.id.mListView);
        // Waits for both the header title and the first page of comments.
        waitFor(() -> ((TextView) inHeaders(comments, R.id.tvTitle)).getText().toString().equals("右肺上叶周围型肺癌一例")
                && shown(comments, R.id.tvContent).contains("很典型的病例，学习了。"));
        assertEquals(1, ((ListView) inHeaders(comments, R.id.myListView)).getAdapter().getCount());
        EditText box = details.findViewById(R.id.etContent);
        // Tapping another user's comment turns the box into a reply to its author, shown in the
        // hint.
        click(row(comments, shown(comments, R.id.tvContent).indexOf("很典型的病例，学习了。")).findViewById(R.id.lvItem));
        assertEquals("回复：影像张", box.getHint().toString());
        box.setText("谢谢，已收藏学习");
        // The box is focused before sending, as after typing.
        shadowOf(details).setCurrentFocus(box);
        click(details, R.id.tvSend);
        waitFor(() -> shown(comments, R.id.tvContent).contains("13800000002  回复  影像张：谢谢，已收藏学习"));
        assertEquals("评论成功", toast());
        // The newest comments row must have author account 2 and parentId 1, the replied comment.
        JsonObject reply = last("comments");
        assertEquals("2", reply.get("accountId").getAsString());
        assertEquals("1", reply.get("parentId").getAsString());
        box.setText("另请教增强扫描的时相");   // no row tapped since: a comment, not a reply
        click(details, R.id.tvSend);
        waitFor(() -> shown(comments, R.id.tvContent).contains("另请教增强扫描的时相"));
        // An empty parentId marks a top-level comment.
        assertEquals("", last("comments").get("parentId").getAsString());

        // Row 0 is this account's own comment here, so replying to it is refused.
        click(row(comments, 0).findViewById(R.id.lvItem));
        assertEquals("不能回复自己", toast());
    }

    private static boolean liked(String accountId, String caseId) {
        for (JsonObject c : BackendServer.rows("collections")) {
            // A like is a collections row matching account, channel successCase, case id and type
            // "1"; false when no row matches.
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
        // Baseline count of account 1's points log before posting.
        int points = logSize("1");
        MainActivity main = mainOn(R.id.radioButtonD);
        click(main, R.id.tvPosted);
        Activity classify = next(main);
        waitForTypes(classify);
        tapRow(classify.findViewById(R.id.gridView), 1);   // MR
        click(classify, R.id.tvWriteCase);
        Activity write = next(classify);
        type(write, R.id.etTitle, "垂体微腺瘤动态增强");
        type(write, R.id.etAge, "36");
        type(write, R.id.etContent, "泌乳素升高半年。");
        click(write, R.id.tvSave);
        Activity upload = next(write);
        click(upload, R.id.tvSave);
        // Saving with no photo is refused with a message.
        assertEquals("请上传案例图片", toast());

        pickPhotos(upload, R.id.gridView, photo(), photo());
        click(upload, R.id.tvSave);
        waitFor(() -> shadowOf(upload).peekNextStartedActivity() != null);
        Activity succeed = next(upload);
        // The success screen shows 10 points, and exactly one integralLog row is added below.
        assertEquals("10积分", text(succeed, R.id.tvIntegral));
        JsonObject posted = last("cases");
        assertEquals("垂体微腺瘤动态增强", posted.get("title").getAsString());
        assertEquals("MR", posted.get("equipmentType").getAsString());
        assertEquals("1", posted.get("accountId").getAsString());
        // imgFilesJson is a JSON array string; two photos give two entries.
        assertEquals(2, JsonParser.parseString(posted.get("imgFilesJson").getAsString()).getAsJsonArray().size());
        assertEquals(points + 1, logSize("1"));
    }

    @Test
    public void aCaseSentAgainAfterLoggingInAgainHasOnlyThePhotosStillChosen() throws Exception {
        // The case text and types come in as extras, as from the writing screen.
        Activity upload = start(UploadPicAty.class, new Intent().putExtra("type", "0").putExtra("title", "腰椎间盘突出 MR")
                .putExtra("checkSex", "男").putExtra("checkAge", "50").putExtra("content", "腰痛伴左下肢麻木。").putExtra("content1", "")
                .putExtra("equipmentType", "MR").putExtra("systemType", "骨骼肌肉系统").putExtra("caseType", "退变"));
        pickPhotos(upload, R.id.gridView, photo(), photo());
        click(upload, R.id.tvSave);   // not logged in (the session has ended): the server refuses, the login opens
        waitFor(() -> shadowOf(upload).peekNextStartedActivity() != null);
        assertEquals(LoginAty.class.getName(), shadowOf(upload).getNextStartedActivity().getComponent().getClassName());
        logIn("13800000001", "123456");
        GridView photos = upload.findViewById(R.id.gridView);
        // After logging in, the first photo is deleted, so the resend carries only the remaining
        // one.
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.tvUploadDelete));
        click(upload, R.id.tvSave);
        waitFor(() -> shadowOf(upload).peekNextStartedActivity() != null);
        JsonObject posted = last("cases");
        assertEquals("腰椎间盘突出 MR", posted.get("title").getAsString());
        assertEquals(1, JsonParser.parseString(posted.get("imgFilesJson").getAsString()).getAsJsonArray().size());
    }

    @Test
    public void seeksImagingHelpFromHome() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = start(MainActivity.class, new Intent());
        click(inHeaders(main.findViewById(R.id.mListView), R.id.lvSeekHelp));
        Activity classify = next(main);
        waitForTypes(classify);
        // No equipment type is tapped, so the request goes with the classify screen's default,
        // expected as CT below.
        click(classify, R.id.tvWriteCase);
        Activity write = next(classify);
        type(write, R.id.etTitle, "婴儿颅骨透亮区求助");
        type(write, R.id.etAge, "8");
        // rbMonth sets the age unit, stored as the month unit in ageUnit.
        choose(write, R.id.rbMonth);
        type(write, R.id.etContent, "头围偏大。");
        click(write, R.id.tvSave);
        Activity upload = next(write);
        // The upload screen's text is the help-request variant.
        assertTrue(allTexts(upload).contains("上传图片"));
        click(upload, R.id.tvSave);
        assertEquals("请上传求助影像图片", toast());

        pickPhotos(upload, R.id.gridView, photo());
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
        // Both tabs' fragments are looked up on the same screen and waited on together.
        ListView unanswered = fragment(requests, AnswerNoFrt.class).getView().findViewById(R.id.mListView);
        ListView answered = fragment(requests, AnsweredFrt.class).getView().findViewById(R.id.mListView);
        waitFor(() -> shown(unanswered, R.id.tv_answer_title).contains("影像求助标题：膝关节信号异常")
                && shown(answered, R.id.tv_answer_title).equals(Arrays.asList("影像求助标题：肺部磨玻璃影求助")));
        // An answered request must not also be listed as unanswered.
        assertFalse(shown(unanswered, R.id.tv_answer_title).contains("影像求助标题：肺部磨玻璃影求助"));

        tapRow(answered, 0);
        Activity thread = next(requests);
        ListView replies = thread.findViewById(R.id.mListView);
        waitFor(() -> shown(replies, R.id.tv_reply_content).contains("考虑炎性可能，建议 3 个月复查。"));
        assertEquals("肺部磨玻璃影求助", text(thread, R.id.tv_answer_title));
        click(thread, R.id.btn_submit);
        // An empty follow-up is refused with a message.
        assertEquals("请填写追加内容", toast());
        type(thread, R.id.etContent, "3 个月后复查结节缩小。");
        click(thread, R.id.btn_submit);
        waitFor(thread::isFinishing);
        assertEquals("追加成功", toast());
        // The answered request is expected as the first imageAsks row; its follow-up list ends
        // with the new text.
        JsonObject ask = BackendServer.rows("imageAsks").get(0);
        JsonArray follow = ask.getAsJsonArray("imageAskContenList");
        assertEquals("3 个月后复查结节缩小。", follow.get(follow.size() - 1).getAsJsonObject().get("submitContent").getAsString());
    }
}
