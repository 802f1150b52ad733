/*
 * Runs the Mine features against the test backend as a logged-in user: quizzes and their points,
 * research-project applications, the points log, the invite QR code and sharing, the client and
 * sales-booking lists, and consultations. Small static helpers find the Mine fragment, a tab's
 * list and a quiz's nested option lists, so tests can tap and inspect rows without touching
 * adapters. Several tests change backend data and then read it back through BackendServer. The
 * quiz test toggles its extra survey row back off right after using it.
 */
package com.dalrevex.panoramic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevex.panoramic.view.fragment.ClientCompleteFrt;
import com.dalrevex.panoramic.view.fragment.ClientNotFrt;
import com.dalrevex.panoramic.view.fragment.ConsultEndFrt;
import com.dalrevex.panoramic.view.fragment.ConsultNotFrt;
import com.dalrevex.panoramic.view.fragment.MineFragment;
import com.dalrevex.panoramic.view.ui.ConsultDetailsAty;
import com.dalrevex.panoramic.view.ui.GuessAty;
import com.dalrevex.panoramic.view.ui.MeConsultAty;
import com.dalrevex.panoramic.view.ui.ResearchAty;
import com.dalrevex.panoramic.view.ui.WriteReportAty;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.BackendServer;

import static com.dalrevex.panoramic.CaseJobsTest.logSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quizzes, research projects, points, invitations, clients, sales bookings, consultations. */
public class MineJobsTest extends JobTest {

    /** The Mine tab once the account's info has arrived. */
    static MineFragment mine(MainActivity main) {
        // realtabcontent holds whichever tab is current, so the caller must already be on the Mine
        // tab (mainOn with radioButtonE); otherwise the cast fails.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        // The 昵称： prefix on the name label is the signal that the account info has been bound.
        waitFor(() -> ((TextView) mine.getView().findViewById(R.id.tvName)).getText().toString().startsWith("昵称："));
        return mine;
    }

    static ListView list(Fragment tab) {
        // Both client tabs use the mListView id, and getView() returns a view only after the
        // fragment has created it.
        return tab.getView().findViewById(R.id.mListView);
    }

    /** Picks option o of question q on a quiz screen (each question's options are a list in its row). */
    static void answer(Activity quiz, int q, int o) {
        ListView questions = quiz.findViewById(R.id.mListView);
        // Questions and their options share the mListView id, so the outer lookup goes through the
        // activity and the inner one through the question's row.
        tapRow(row(questions, q).findViewById(R.id.mListView), o);
    }

    /** Whether option o of question q is drawn highlighted (white number on the chosen mark). */
    static boolean highlighted(Activity quiz, int q, int o) {
        ListView options = row(quiz.findViewById(R.id.mListView), q).findViewById(R.id.mListView);
        // A fresh option view is built from the adapter rather than read from the screen, so the
        // result follows the adapter's current state even before the list lays out again.
        TextView number = options.getAdapter().getView(o, null, options).findViewById(R.id.tvNum);
        // Highlighting is judged only by whether the number's text colour equals the white colour
        // resource.
        return number.getCurrentTextColor() == quiz.getResources().getColor(R.color.white);
    }

    @Test
    public void answersAQuizRightAndEarnsPoints() throws Exception {
        logIn("13800000121", "123456");
        // The account's points-log size is taken before submitting, so exactly one new entry can
        // be expected afterwards.
        int log = logSize("121");
        Activity quizzes = start(GuessAty.class, new Intent());
        ListView list = quizzes.findViewById(R.id.mListView);
        // At first there are two quizzes, one ended and one not joined; row 1, the not-joined one,
        // is opened next.
        waitFor(() -> shown(list, R.id.tvStatus1).equals(Arrays.asList("已结束", "未参与")));
        tapRow(list, 1);
        Activity quiz = next(quizzes);
        // Both questions must be loaded before answering, and a visible tvSave shows the quiz can
        // be answered.
        waitFor(() -> ((ListView) quiz.findViewById(R.id.mListView)).getCount() == 2);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvSave).getVisibility());
        answer(quiz, 0, 0);
        answer(quiz, 1, 0);
        click(quiz, R.id.tvSave);
        // The submission finishes asynchronously; peeking leaves the started intent in place for
        // next() to take.
        waitFor(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Activity succeed = next(quiz);
        assertEquals("提交成功", text(succeed, R.id.tvTitle));
        assertEquals("10积分", text(succeed, R.id.tvIntegral));
        assertEquals(log + 1, logSize("121"));

        // a quiz that has started and not ended yet is open to answer
        JsonObject open = JsonParser.parseString("{\"id\": \"s900\", \"title\": \"进行中的竞猜\", \"logo\": \"banner.png\", \"logo1\": \"\","
                + " \"integral\": \"5\", \"startTime\": \"2024-01-01 00:00:00\", \"endTime\": \"2099-12-31 23:59:59\", \"questions\": []}").getAsJsonObject();
        // toggleRow is called with the same row before and after the check, so this open quiz,
        // which ends far in the future, is in the surveys table only for this part.
        BackendServer.toggleRow("surveys", open);
        Activity now = start(GuessAty.class, new Intent());
        ListView quizList = now.findViewById(R.id.mListView);
        // The new quiz is listed first as not joined, and the quiz answered above now reads as
        // joined.
        waitFor(() -> shown(quizList, R.id.tvStatus1).equals(Arrays.asList("未参与", "已结束", "已参与")));
        tapRow(quizList, 0);
        BackendServer.toggleRow("surveys", open);
        // The intent is read just after the row has been removed again, so it reflects what the
        // tap launched.
        assertEquals(1, shadowOf(now).getNextStartedActivity().getIntExtra("state", 0));
    }

    @Test
    public void wrongAnswersShowTheMistakesAndTheHistoryKeepsThem() throws Exception {
        logIn("13800000122", "123456");
        Activity quizzes = start(GuessAty.class, new Intent());
        ListView list = quizzes.findViewById(R.id.mListView);
        waitFor(() -> shown(list, R.id.tvStatus1).size() == 2);
        tapRow(list, 1);
        Activity quiz = next(quizzes);
        waitFor(() -> ((ListView) quiz.findViewById(R.id.mListView)).getCount() == 2);
        answer(quiz, 0, 1);
        // Only question 0 is answered, so submitting is refused locally with 请完成答题 and no request
        // needs to be awaited.
        click(quiz, R.id.tvSave);
        assertEquals("请完成答题", toast());
        answer(quiz, 1, 2);
        click(quiz, R.id.tvSave);
        waitFor(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Activity mistakes = next(quiz);
        // Each wrong question is listed together with its correct answer.
        assertEquals(Arrays.asList("CT 检查使用的是哪种射线？ 正确答案：X 射线", "磁共振检查前需要取下什么？ 正确答案：金属物品"),
                shown(mistakes.findViewById(R.id.mListView), R.id.tvContent));

        Activity again = start(GuessAty.class, new Intent());
        ListView joined = again.findViewById(R.id.mListView);
        waitFor(() -> shown(joined, R.id.tvStatus1).equals(Arrays.asList("已结束", "已参与")));
        tapRow(joined, 1);
        Activity history = next(again);
        waitFor(() -> ((ListView) history.findViewById(R.id.mListView)).getCount() == 2);
        // The history highlights the options chosen earlier (1 and 2) and leaves option 0 of each
        // question unmarked.
        assertTrue(highlighted(history, 0, 1) && highlighted(history, 1, 2));
        assertFalse(highlighted(history, 0, 0) || highlighted(history, 1, 0));
    }

    @Test
    public void appliesToCooperateOnAResearchProject() throws Exception {
        logIn("13800000001", "123456");
        Activity research = start(ResearchAty.class, new Intent());
        ListView list = research.findViewById(R.id.mListView);
        waitFor(() -> shown(list, R.id.tvProjectName).equals(Arrays.asList("膝关节软骨 MR 定量研究", "早期肺癌低剂量 CT 筛查研究")));
        tapRow(list, 1);
        Activity project = next(research);
        waitFor(() -> text(project, R.id.tvProjectName).endsWith("早期肺癌低剂量 CT 筛查研究"));
        assertEquals(Arrays.asList("返回", "项目详情", "项目名称:     早期肺癌低剂量 CT 筛查研究", "已完成病例数:     128",
                "所属中心:     朝阳影像中心"), allTexts(project).subList(0, 5));   // no label without its value
        click(project, R.id.tvApply);
        Activity form = next(project);
        assertEquals("朝阳影像中心", text(form, R.id.tvCentre));
        // Each entry is {field id, toast expected when saving before this field is valid, value
        // then typed}. The order must follow the form's validation order, because each save stops
        // at the first failing field. The phone appears twice: "1390000" passes the empty check
        // but triggers 请输入正确的手机号, and "13900001111" then clears it.
        Object[][] fields = {{R.id.etCompanyName, "请输入机构名称", "仁和医院影像科"}, {R.id.etContact, "请输入联系人", "周明"},
                {R.id.etTechNoContent, "请输入技术内容", "低剂量重建"}, {R.id.etCooperation, "请输入合作方式", "病例共享"},
                {R.id.etPhone, "请输入联系方式", "1390000"}, {R.id.etPhone, "请输入正确的手机号", "13900001111"},
                {R.id.etAddress, "请输入地址", "北京市东城区"}, {R.id.etCourse, "请输入描述", "可提供 50 例随访数据"}};
        // For each entry: save, expect that field's complaint, then fill the field so the next
        // save moves on to the following one.
        for (Object[] f : fields) {
            click(form, R.id.tvSave);
            assertEquals(f[1], toast());
            type(form, (Integer) f[0], (String) f[2]);
        }
        click(form, R.id.tvSave);
        waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        // The stored application is read back to check the ids and the corrected phone number.
        JsonObject applied = last("applications");
        assertEquals("1", applied.get("scientificProjectId").getAsString());
        assertEquals("1", applied.get("companyId").getAsString());
        assertEquals("13900001111", applied.get("phone").getAsString());
    }

    @Test
    public void showsThePointsLogSpentRedEarnedBlue() throws Exception {
        logIn("13800000003", "123456");
        MainActivity main = mainOn(R.id.radioButtonE);
        click(mine(main).getView().findViewById(R.id.rvIntegral));
        Activity points = next(main);
        // A balance of 5 goes with a log of one spend and one reward.
        assertEquals("5", text(points, R.id.tvIntegral));
        ListView log = points.findViewById(R.id.mListView);
        waitFor(() -> shown(log, R.id.tvName).equals(Arrays.asList("积分兑换", "注册奖励")));
        TextView spent = row(log, 0).findViewById(R.id.tvIntegral);
        TextView earned = row(log, 1).findViewById(R.id.tvIntegral);
        assertEquals("-5", spent.getText().toString());
        // Spent entries are drawn in light red and earned ones in light blue; the earned row's
        // text is not checked.
        assertEquals(points.getResources().getColor(R.color.font_red_light), spent.getCurrentTextColor());
        assertEquals(points.getResources().getColor(R.color.font_blue_light), earned.getCurrentTextColor());
    }

    @Test
    public void invitesColleaguesWithTheQrCodeAndSharesItToWeChat() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = mainOn(R.id.radioButtonE);
        click(mine(main).getView().findViewById(R.id.rvInvite));
        // storage is asked for first; once allowed, the answer reaches the Mine tab, which opens the invite screen
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The result is delivered by calling onRequestPermissionsResult directly; idle() then lets
        // it reach the Mine tab, which starts the invite screen.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        Activity invite = next(main);
        ListView list = invite.findViewById(R.id.mListView);
        // The QR image sits in a header of the invite list and is read back as raw pixels for the
        // decoder.
        Bitmap code = ((BitmapDrawable) ((ImageView) inHeaders(list, R.id.ivCode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // ZXing decodes the pixels; the encoded registration link carries the user's login name as
        // inviteLoginName.
        assertEquals("http://app.service.example/app/accoutInfo/registerUI?inviteLoginName=13800000001", new QRCodeReader()
                .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels))))
                .getText());
        waitFor(() -> shown(list, R.id.tvName).containsAll(Arrays.asList("王芳", "13800000004")));
        // The status is looked up at the same index as the name, so tvName and tvStatus must line
        // up row by row.
        assertEquals("未认证", shown(list, R.id.tvStatus).get(shown(list, R.id.tvName).indexOf("13800000004")));

        // The target package is installed in the shadow package manager before sharing, and the
        // started intent must name that package.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(inHeaders(list, R.id.tvShare));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvShareSession));
        Intent sent = shadowOf(invite).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
    }

    @Test
    public void findsMyClientsBookingsAndSearchesByPatient() throws Exception {
        logIn("13800000001", "123456");
        MainActivity main = mainOn(R.id.radioButtonE);
        MineFragment mine = mine(main);
        // Sales booking is hidden for this account but shown for 13800000003 in the next test.
        assertEquals(View.GONE, mine.getView().findViewById(R.id.rvSaleBook).getVisibility());
        click(mine.getView().findViewById(R.id.rvClient));
        Activity clients = next(main);
        ListView open = list(fragment(clients, ClientNotFrt.class));
        ListView done = list(fragment(clients, ClientCompleteFrt.class));
        // The open and completed tabs load independently, so the test waits on both together.
        waitFor(() -> shown(open, R.id.tvName).contains("赵一") && shown(done, R.id.tvName).contains("李四"));
        assertFalse(shown(open, R.id.tvName).contains("李四") || shown(open, R.id.tvName).contains("周五"));
        assertFalse(shown(done, R.id.tvName).contains("赵一"));
        // Every row in the open tab must show 未完成.
        assertTrue(shown(open, R.id.tvStatus).stream().allMatch("未完成"::equals));

        click(clients, R.id.ivSearch);
        Activity searching = next(clients);
        search(searching, "李四");
        ListView found = searching.findViewById(R.id.mListView);
        // Searching by patient name returns only the completed client.
        waitFor(() -> shown(found, R.id.tvName).equals(Arrays.asList("李四")));
        assertEquals(Arrays.asList("已完成"), shown(found, R.id.tvStatus));
    }

    @Test
    public void aSalesRepSeesTheBookingsOfHisCustomers() throws Exception {
        logIn("13800000003", "123456");
        MainActivity main = mainOn(R.id.radioButtonE);
        View sales = mine(main).getView().findViewById(R.id.rvSaleBook);
        assertEquals(View.VISIBLE, sales.getVisibility());
        click(sales);
        Activity bookings = next(main);
        ListView list = bookings.findViewById(R.id.mListView);
        waitFor(() -> shown(list, R.id.tvOrderSn).contains("YY20240506001"));
        assertEquals("王芳", shown(list, R.id.tvName).get(shown(list, R.id.tvOrderSn).indexOf("YY20240506001")));
        // containsAll runs in this direction: every shown name must be one of the two, but both
        // need not appear.
        assertTrue(Arrays.asList("张明", "王芳").containsAll(shown(list, R.id.tvName)));   // his customers only
    }

    @Test
    public void opensAConsultationAndWritesItsReport() throws Exception {
        logIn("13800000001", "123456");
        Activity consults = start(MeConsultAty.class, new Intent());
        ListView open = fragment(consults, ConsultNotFrt.class).getView().findViewById(R.id.lvConsult);
        ListView done = fragment(consults, ConsultEndFrt.class).getView().findViewById(R.id.lvConsult);
        // Both consultation lists are read without waiting, so they are expected to be filled once
        // start returns.
        assertEquals(Arrays.asList("咨询完成", "咨询完成", "咨询完成"), shown(done, R.id.tvType));
        assertEquals(3, shown(open, R.id.tvType).size());
        // Tapping tvType inside an open row goes straight to WriteReportAty, without passing
        // through the details screen.
        click(row(open, 0).findViewById(R.id.tvType));
        assertEquals(WriteReportAty.class.getName(), shadowOf(consults).getNextStartedActivity().getComponent().getClassName());

        tapRow(done, 0);
        // For a completed consultation, the details screen hides tvSave.
        assertEquals(View.GONE, next(consults).findViewById(R.id.tvSave).getVisibility());
        tapRow(open, 0);
        Activity details = next(consults);
        assertEquals(ConsultDetailsAty.class, details.getClass());
        click(details, R.id.tvSave);
        assertEquals(WriteReportAty.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
