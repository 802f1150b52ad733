/*
 * Covers the report screen and what leads from it: reading a report and its cloud images, the
 * block on non-medical accounts, clinical feedback, rating for points and viewing the rating,
 * online chat, the exclusive-service call and messages. Most tests begin with openReport, which
 * logs in the DOCTOR account and opens report 51. Results are checked on screen and in the rows
 * BackendServer holds. Account constants and helpers such as tab, report, record and texts come
 * from BookingJobsTest.
 */
package com.dalrevex.panoramic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalrevex.panoramic.service.EMClientService;
import com.dalrevex.panoramic.view.ui.ClinicalFeedbackAty;
import com.dalrevex.panoramic.view.ui.MeSubscribeAty;
import com.dalrevex.panoramic.view.ui.MsgListAty;
import com.dalrevex.panoramic.view.ui.ReportDetailsAty;
import com.dalrevex.panoramic.view.ui.SubscribeDetails;
import com.dalrevex.panoramic.view.ui.dialog.ContentSelectedDialog;
import com.google.gson.JsonObject;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.BackendServer;

import static com.dalrevex.panoramic.BookingJobsTest.DOCTOR;
import static com.dalrevex.panoramic.BookingJobsTest.NON_MEDICAL;
import static com.dalrevex.panoramic.BookingJobsTest.record;
import static com.dalrevex.panoramic.BookingJobsTest.report;
import static com.dalrevex.panoramic.BookingJobsTest.tab;
import static com.dalrevex.panoramic.BookingJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportJobsTest extends JobTest {

    /** 郑七's head CT report, on 13800000051's reported appointment. */
    private static ReportDetailsAty openReport() {
        logIn(DOCTOR, "123456");
        ReportDetailsAty report = start(ReportDetailsAty.class, new Intent().putExtra("id", "51"));
        // A filled tvNumber is the sign that the report has loaded.
        waitFor(() -> !text(report, R.id.tvNumber).isEmpty());
        return report;
    }

    @Test
    public void readsACheckReportAndItsCloudImages() throws Exception {
        ReportDetailsAty report = openReport();
        // The expected string is the eight fields' texts in argument order, joined by single
        // spaces.
        assertEquals("郑七 CT20240601051 CT 头部 2024-06-01 09:10 2024-06-01 16:00 脑实质密度均匀，脑室系统未见扩大。 头颅 CT 平扫未见明显异常。",
                texts(report, R.id.tvInfo, R.id.tvNumber, R.id.tvFacility, R.id.tvPart, R.id.tvCheckTime, R.id.tvReportTime,
                        R.id.tvImgContent, R.id.tvChcekResult));
        click(report, R.id.tvImage);
        Activity cloud = next(report);
        assertEquals("云影像", text(cloud, R.id.tvTitle));
        assertEquals("http://app.imagehost.example/photo.png", url(cloud));
    }

    @Test
    public void aNonMedicalAccountCannotOpenReports() {
        logIn(NON_MEDICAL, "123456");
        MeSubscribeAty mine = start(MeSubscribeAty.class, new Intent().putExtra("from", 1));
        ListView reported = tab(mine, 3);
        waitFor(() -> rows(reported) == 1);
        click(report(row(reported, 0)).findViewById(R.id.tvReport));
        assertEquals("非医疗人员不能查看预约报告", toast());
        // No screen is started: the refusal happens before the report is opened.
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void sendsClinicalFeedbackWithTextVoiceAndPhotos() throws Exception {
        ReportDetailsAty report = openReport();
        click(report, R.id.tvFeedback);
        // The feedback screen is built through a controller instead of next(), so the test keeps
        // it and can tear it down with leaveReleasingThePlayer at the end.
        ActivityController<ClinicalFeedbackAty> screen = Robolectric.buildActivity(ClinicalFeedbackAty.class,
                shadowOf(report).getNextStartedActivity()).setup();
        Activity feedback = screen.get();
        click(feedback, R.id.tvSave);
        assertEquals("请选择反馈类型", toast());
        // The type list loads asynchronously, so the click that opens the dialog is repeated
        // inside the wait until the dialog lists three types.
        waitFor(() -> {
            click(feedback, R.id.rvFeedBackType);
            return ((ListView) dialog(ContentSelectedDialog.class).findViewById(R.id.lvSelectContent)).getAdapter().getCount() == 3;
        });
        tapRow(dialog(ContentSelectedDialog.class).findViewById(R.id.lvSelectContent), 1);   // 诊断不符
        type(feedback, R.id.etCourse, "病理为炎性结节");
        // Both attachment modes are used in turn, photos under rbPhone and then a recording under
        // rbVoice; the stored row shows that both survive the switch.
        choose(feedback, R.id.rbPhone);
        pickPhotos(feedback, R.id.gridview, photo());
        choose(feedback, R.id.rbVoice);
        record(feedback);
        click(feedback, R.id.tvSave);
        waitFor(feedback::isFinishing);

        assertEquals("反馈已提交", toast());
        JsonObject sent = stored("reports", "id", "51");
        // backType holds the stored code for the second listed type, followed by the typed remark
        // and the voice time that record leaves.
        assertEquals("92 病理为炎性结节 2", sent.get("backType").getAsString() + " " + sent.get("backRemark").getAsString()
                + " " + sent.get("backVoiceTime").getAsString());
        assertTrue(BackendServer.file(sent.get("backVoiceFile").getAsString()).length > 0);
        // split gives one more piece than there are occurrences of "url"; for example "[{url:a}]"
        // gives 2 pieces, so length − 1 = 1 means one photo entry.
        assertEquals(1, sent.get("backImgFile").getAsString().split("url").length - 1);
        leaveReleasingThePlayer(screen);
    }

    @Test
    public void ratesAReportForPointsThenSeesTheRatingReadOnly() throws Exception {
        ReportDetailsAty report = openReport();
        assertEquals("未评价", text(report, R.id.tvStatus));
        click(report, R.id.tvAppraise);
        Activity rate = next(report);
        ViewGroup imageTags = rate.findViewById(R.id.flLabel), reportTags = rate.findViewById(R.id.flLabel1);
        // Both tag groups must hold their three tags before anything is chosen.
        waitFor(() -> imageTags.getChildCount() == 3 && reportTags.getChildCount() == 3);
        choose(rate, R.id.rbGood);
        choose(rate, R.id.rbDifference1);
        // Saving is refused in this order: image tag, image text, report tag, report text; each
        // save stops at the first item that is missing.
        click(rate, R.id.tvSave);
        assertEquals("请选择影像标签", toast());
        click(imageTags.getChildAt(0));   // 图像清晰
        click(rate, R.id.tvSave);
        assertEquals("请输入影像评价信息", toast());
        type(rate, R.id.etCourse, "层面完整");
        click(rate, R.id.tvSave);
        assertEquals("请选择报告标签", toast());
        click(reportTags.getChildAt(1));   // 结论明确
        click(rate, R.id.tvSave);
        assertEquals("请输入报告评价信息", toast());
        type(rate, R.id.etContent, "描述偏简");
        click(rate, R.id.tvSave);
        waitFor(() -> shadowOf(rate).peekNextStartedActivity() != null);

        Activity succeed = next(rate);
        assertEquals("5积分", text(succeed, R.id.tvIntegral));
        // The reward must appear as a log row for account 51 titled 影像评价 with +5.
        assertTrue(BackendServer.rows("integralLog").stream().anyMatch(l -> l.get("accountId").getAsString().equals("51")
                && l.get("title").getAsString().equals("影像评价") && l.get("integral").getAsString().equals("+5")));
        ReportDetailsAty rated = start(ReportDetailsAty.class, new Intent().putExtra("id", "51"));
        waitFor(() -> text(rated, R.id.tvStatus).equals("已评价"));
        click(rated, R.id.tvAppraise);
        Activity look = next(rated);
        // Both grids having adapters marks the read-only view as loaded from the stored rating.
        waitFor(() -> ((GridView) look.findViewById(R.id.gridview)).getAdapter() != null
                && ((GridView) look.findViewById(R.id.gridview1)).getAdapter() != null);
        assertEquals("好 图像清晰 层面完整", section(look, R.id.gridview) + " " + text(look, R.id.etCourse));
        assertEquals("差 结论明确 描述偏简", section(look, R.id.gridview1) + " " + text(look, R.id.etContent));
    }

    /** The score checked above the tag grid and the tag it highlights. */
    private static String section(Activity look, int grid) {
        GridView tags = look.findViewById(grid);
        ViewGroup parent = (ViewGroup) tags.getParent();
        // The score RadioGroup is taken to be the sibling directly before the grid in the same
        // parent, so moving it in the layout breaks this lookup.
        RadioGroup score = (RadioGroup) parent.getChildAt(parent.indexOfChild(tags) - 1);
        String shown = ((RadioButton) look.findViewById(score.getCheckedRadioButtonId())).getText().toString();
        for (int i = 0; i < tags.getAdapter().getCount(); i++) {
            // A tag counts as chosen when its text is white; for example, score 好 with 图像清晰
            // highlighted gives "好 图像清晰".
            TextView tag = tags.getAdapter().getView(i, null, tags).findViewById(R.id.tvCity);
            if (tag.getCurrentTextColor() == Color.WHITE) {
                shown += " " + tag.getText();
            }
        }
        return shown;
    }

    @Test
    public void chatsWithOnlineServiceFromAReport() {
        ReportDetailsAty report = openReport();
        click(report, R.id.tvConsult);
        // the chat login (started by this tap, or by the login screen before it) finishes: the chat opens
        Intent imLogin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(EMClientService.class.getName(), imLogin.getComponent().getClassName());
        // The service is created and given one start command by hand; idle() then lets its
        // completed login open the chat.
        Robolectric.buildService(EMClientService.class, imLogin).create().startCommand(0, 1);
        idle();
        Intent chat = shadowOf(report).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("quanjinkefu", chat.getStringExtra(ChatActivity.EXTRA_SERVICE_IM_NUMBER));
    }

    @Test
    public void phonesTheExclusiveServiceOrSaysThereIsNone() {
        logIn("13800000001", "123456");   // his sales representative 13800000003 is his exclusive service
        MainActivity main = start(MainActivity.class, new Intent());
        ListView home = main.findViewById(R.id.mListView);
        click(inHeaders(home, R.id.lvService));
        assertEquals("是否拨打专属客服?", alert());
        answerAlert(R.id.tvAlertRight);
        Intent dial = shadowOf(main).getNextStartedActivity();
        // Action and data are joined into one string so that a single assertion checks the dial
        // intent.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000003", dial.getAction() + " " + dial.getDataString());

        // The DOCTOR account has no exclusive service, so the same tap only shows an alert.
        logIn(DOCTOR, "123456");
        MainActivity other = start(MainActivity.class, new Intent());
        click(inHeaders(other.findViewById(R.id.mListView), R.id.lvService));
        assertEquals("未设置专属客服，请联系管理员", alert());
    }

    @Test
    public void messagesOpenTheirBookingOrReportAndClearAfterAsking() throws Exception {
        logIn(DOCTOR, "123456");
        MsgListAty messages = start(MsgListAty.class, new Intent().putExtra("from", 1));
        ListView list = messages.findViewById(R.id.mListView);
        waitFor(() -> rows(list) == 2);
        assertEquals("预约成功", shown(list, R.id.tvTitle).get(0));
        click(row(list, 1).findViewById(R.id.tvDetails));   // 报告已出
        Activity report = next(messages);
        assertEquals(ReportDetailsAty.class, report.getClass());
        // Opening a message from the list marks it read on the server.
        waitFor(() -> stored("messages", "id", "51").get("read").getAsString().equals("1"));
        click(row(list, 0).findViewById(R.id.tvDetails));   // 预约成功
        Activity booking = next(messages);
        assertEquals(SubscribeDetails.class, booking.getClass());
        waitFor(() -> text(booking, R.id.tvName).equals("冯八") && stored("messages", "id", "52").get("read").getAsString().equals("1"));

        click(messages, R.id.tvEmptying);
        assertEquals("是否清空所有消息", alert());
        answerAlert(R.id.tvAlertRight);
        waitFor(() -> rows(list) == 0);
        // Clearing removes the account's messages from the backend, not only from the list.
        assertTrue(BackendServer.rows("messages").stream().noneMatch(m -> m.get("accountId").getAsString().equals("51")));
        click(messages, R.id.tvEmptying);
        // A second clear finds nothing and says so in an alert.
        assertEquals("您没有可以清空的消息", alert());
    }
}
