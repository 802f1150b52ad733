/*
 * Robolectric tests of the account flows (registration, password reset, certification, profile,
 * bound phone, password change and settings) driven through the screens against the stub
 * BackendServer. Most tests start from newDoctor, which registers a fresh phone through
 * RegisterAty and logs in, so each test gets an account with no earlier changes. SMS codes are
 * read from the server once a screen's code button starts counting down, and results are checked
 * through toasts, the server rows returned by stored(), and the session held by SessionUtils.
 * Screens that return a result are chained with giveBack, which delivers a finished screen's
 * result to the one that started it.
 */
package com.dalrevex.panoramic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.tools.MD5Util;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.AccountBindingAty;
import com.dalrevex.panoramic.view.ui.CertificationAty;
import com.dalrevex.panoramic.view.ui.ChangeName;
import com.dalrevex.panoramic.view.ui.ChangePhone;
import com.dalrevex.panoramic.view.ui.ChangePwd;
import com.dalrevex.panoramic.view.ui.ForgetPwdAty;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.dalrevex.panoramic.view.ui.PersonInfoAty;
import com.dalrevex.panoramic.view.ui.RegisterAty;
import com.dalrevex.panoramic.view.ui.SetingAty;
import com.dalrevex.panoramic.view.ui.dialog.RLAlertDialog;
import com.dalrevex.panoramic.view.ui.TailorAty;
import com.dalrevex.panoramic.view.ui.dialog.ContentSelectedDialog;
import com.dalrevex.panoramic.view.ui.phone.MultiImageSelectorActivity;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import cn.jpush.android.api.JPushInterface;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, reset the password, certification, profile, bound phone, password, settings. */
public class AccountJobsTest extends JobTest {

    /**
     * Starts at 13790000000 plus a random even offset below 8000000; each call increments from
     * there, so phones stay distinct within a run and differ between runs.
     */
    private static final AtomicLong PHONES = new AtomicLong(13790000000L + new Random().nextInt(4000000) * 2L);

    private static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    private static String md5(String text) {
        return MD5Util.MD5Encode(text, "UTF-8");
    }

    /** Taps the screen's SMS button and gives the code the server made once the button counts down. */
    private static String sendCode(Activity screen, String phone) {
        click(screen, R.id.tvCode);
        // The button is disabled only once the code request has gone out, so the server has a code
        // to give by then.
        waitFor(() -> !screen.findViewById(R.id.tvCode).isEnabled());
        return BackendServer.smsCode(phone);
    }

    /** Fills in the registration form (the first centre of the server's list, the phone, the password twice) and
     * sends the SMS code; gives the code. */
    private static String fillIn(RegisterAty register, String phone, String password) {
        // Retries the tap until the centre dialog shows, since the list of centres first has to
        // come from the server.
        waitFor(() -> {
            register.findViewById(R.id.llSelectorCenter).performClick();
            idle();
            return dialog(ContentSelectedDialog.class) != null;
        });
        // The first centre is picked; the registration test checks it against the first company
        // row.
        tapRow(dialog(ContentSelectedDialog.class).findViewById(R.id.lvSelectContent), 0);
        type(register, R.id.etPhone, phone);
        type(register, R.id.etPwd, password);
        type(register, R.id.etEndPwd, password);
        // The phone is typed before the code is sent, because the request uses the phone in the
        // form.
        return sendCode(register, phone);
    }

    /** A new doctor (not certified), logged in with password 123456; gives the phone. */
    private static String newDoctor() {
        String phone = newPhone();
        RegisterAty register = start(RegisterAty.class, new Intent());
        // No gender or role is chosen here, so the form's defaults apply, giving an uncertified
        // account.
        type(register, R.id.etCode, fillIn(register, phone, "123456"));
        click(register, R.id.tvSave);
        waitFor(register::isFinishing);
        logIn(phone, "123456");
        return phone;
    }

    /** Picks a photo for a slot not picked before: the picker opens with none of the other slots' photos chosen. */
    private static void pickPhoto(Activity screen, int slot) throws Exception {
        click(screen, slot);
        // Peeked, not taken, so the picker request is still pending when picked() answers it.
        Intent picker = shadowOf(screen).peekNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getStringArrayListExtra("default_list").isEmpty());
        picked(screen, photo());
    }

    @Test
    public void registersWithAnSmsCodeFromTheBookingTabsGate() throws Exception {
        // When logged out, the Booking tab opens the login and finishes Main.
        MainActivity main = mainOn(R.id.radioButtonC);   // not logged in: the gate finishes Main for the login
        assertTrue(main.isFinishing());
        LoginAty login = (LoginAty) next(main);
        click(login, R.id.tvRegister);
        RegisterAty register = (RegisterAty) next(login);
        choose(register, R.id.rbWoman);   // non-medical
        String phone = newPhone();
        String code = fillIn(register, phone, "abc123");
        click(register, R.id.tvSave);
        // Validation order: the missing code is reported before the passwords are compared.
        assertEquals("请输入短信验证码", toast());
        type(register, R.id.etCode, code);
        type(register, R.id.etEndPwd, "abc124");
        click(register, R.id.tvSave);
        assertEquals("两次输入的密码不一致", toast());
        type(register, R.id.etEndPwd, "abc123");
        click(register, R.id.tvSave);
        waitFor(register::isFinishing);
        assertEquals("注册已成功，欢迎使用全景医疗", toast());
        giveBack(login, register);
        assertTrue(login.isFinishing());
        // After a registration the login finishes and starts Main with from=0 (Home).
        Intent back = shadowOf(login).getNextStartedActivity();   // where the login would go: Home
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("from", -1));
        // Registering also logs in: the session holds a token and the new phone.
        assertFalse(SessionUtils.getToken().isEmpty());
        assertEquals(phone, SessionUtils.getUserPhone());

        JsonObject account = stored("accounts", "phone", phone);
        assertEquals("5", account.get("userType").getAsString());
        // The server keeps the MD5 of the password, never the plain text.
        assertEquals(md5("abc123"), account.get("password").getAsString());
        JsonObject centre = BackendServer.rows("companies").get(0);
        assertEquals(centre.get("name").getAsString(), text(register, R.id.tvCenter));
        assertEquals(centre.get("id").getAsString(), account.get("companyId").getAsString());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        String phone = newDoctor();
        // from=1 is passed so the login does not start Main, leaving this test on the login
        // screen.
        LoginAty login = start(LoginAty.class, new Intent().putExtra("from", 1));
        click(login, R.id.tvForgetPwd);
        ForgetPwdAty forget = (ForgetPwdAty) next(login);
        type(forget, R.id.etPhone, phone);
        type(forget, R.id.etCode, sendCode(forget, phone));
        type(forget, R.id.etPwd, "abc789");
        type(forget, R.id.etEndPwd, "abc789");
        click(forget, R.id.tvSave);
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", toast());

        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, "123456");
        click(login, R.id.tvSave);
        // The old password must now be refused before the new one is tried.
        waitFor(() -> "账号或密码错误".equals(toast()));
        type(login, R.id.etPwd, "abc789");
        click(login, R.id.tvSave);
        waitFor(login::isFinishing);
        assertFalse(SessionUtils.getToken().isEmpty());
    }

    @Test
    public void certifiesADoctorFromItsGates() throws Exception {
        String phone = newDoctor();
        // the Booking tab's gate
        MainActivity main = mainOn(R.id.radioButtonC);
        answerAlert(R.id.tvAlertRight);   // 去认证
        // The Booking tab's gate opens certification with type "0".
        assertEquals("0", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        // Mine, Settings' gate
        main = mainOn(R.id.radioButtonE);
        click(main, R.id.rvSet);
        SetingAty settings = (SetingAty) next(main);
        click(settings, R.id.rvCertification);
        // The Settings entry opens certification with type "1".
        assertEquals("1", shadowOf(settings).getNextStartedActivity().getStringExtra("type"));
        // Home's "Booking" gate, where the photos go in
        choose(main, R.id.radioButtonA);
        click(main, R.id.lvMake);
        answerAlert(R.id.tvAlertRight);
        CertificationAty certification = (CertificationAty) next(main);
        click(certification, R.id.tvSave);
        // Saving without photos is refused with a prompt.
        assertEquals("请上传您的手持工牌照或身份证正反面照片", toast());
        pickPhoto(certification, R.id.ivIdentityCard);
        pickPhoto(certification, R.id.ivIdentityCard1);
        pickPhoto(certification, R.id.ivWorkCard);
        click(certification, R.id.tvSave);
        waitFor(certification::isFinishing);
        assertEquals("资质认证已提交，请耐心等待", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(certification).getResultCode());
        JsonObject account = stored("accounts", "phone", phone);
        // Submitting sets authState to "1" and uploads the card image to the server.
        assertEquals("1", account.get("authState").getAsString());
        assertNotNull(BackendServer.file(account.get("cardNoImg").getAsString()));

        choose(main, R.id.radioButtonE);
        ImageView badge = main.findViewById(R.id.ivCertification);
        waitFor(() -> badge.getDrawable() != null
                && shadowOf(badge.getDrawable()).getCreatedFromResId() == R.mipmap.icon_certification_a);
        click(main, R.id.rvSet);
        click(next(main), R.id.rvCertification);
        // While a review is pending, Settings only shows a message instead of the form.
        assertEquals("认证正在审核中，请耐心等待", toast());
    }

    @Test
    public void changesTheAvatarAndTheNickname() throws Exception {
        String phone = newDoctor();
        PersonInfoAty info = start(PersonInfoAty.class, new Intent());
        waitFor(() -> phone.equals(text(info, R.id.tvPhone)));
        click(info, R.id.rvName);
        ChangeName name = (ChangeName) next(info);
        click(name, R.id.tvSave);
        // An empty nickname is refused.
        assertEquals("请输入昵称", toast());
        type(name, R.id.etName, "林医生");
        click(name, R.id.tvSave);
        waitFor(name::isFinishing);
        giveBack(info, name);
        // giveBack delivers the new name to the screen that opened the editor.
        assertEquals("林医生", text(info, R.id.tvName));
        PersonInfoAty reopened = start(PersonInfoAty.class, new Intent());
        // A freshly opened screen reads the name from the server, which proves it was stored.
        waitFor(() -> "林医生".equals(text(reopened, R.id.tvName)));

        pickPhoto(info, R.id.rvHead);
        // After a pick the avatar goes through the crop screen before upload.
        TailorAty crop = (TailorAty) next(info);
        click(crop, R.id.tvSave);
        giveBack(info, crop);
        waitFor(() -> "上传成功".equals(toast()));
        String head = stored("accounts", "phone", phone).get("headImg").getAsString();
        assertNotNull(BackendServer.file(head));
        start(PersonInfoAty.class, new Intent());
        // Reopening the profile must load the uploaded avatar, found in the image loader's memory
        // cache under the server's image URL plus headImg.
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri("http://app.imagehost.example/" + head,
                ImageLoader.getInstance().getMemoryCache()).isEmpty());
    }

    @Test
    public void changesTheBoundPhone() throws Exception {
        String old = newDoctor();
        String phone = newPhone();
        PersonInfoAty info = start(PersonInfoAty.class, new Intent());
        click(info, R.id.rvPhone);
        AccountBindingAty binding = (AccountBindingAty) next(info);
        assertEquals(old, text(binding, R.id.tvPhone));
        // The old phone is verified by SMS before the new one can be set.
        type(binding, R.id.etCode, sendCode(binding, old));
        click(binding, R.id.tvSave);
        // The next screen starts only once the server accepts the code.
        waitFor(() -> shadowOf(binding).peekNextStartedActivity() != null);
        ChangePhone change = (ChangePhone) next(binding);
        type(change, R.id.etPhone, phone);
        type(change, R.id.etCode, sendCode(change, phone));
        click(change, R.id.tvSave);
        waitFor(change::isFinishing);
        assertEquals("手机号修改成功", toast());
        giveBack(binding, change);
        // The binding screen finishes once the change screen returns.
        assertTrue(binding.isFinishing());
        giveBack(info, binding);
        assertEquals(phone, text(info, R.id.tvPhone));
        // The account is now found by the new phone, while loginName still holds the old one.
        assertEquals(old, stored("accounts", "phone", phone).get("loginName").getAsString());
    }

    @Test
    public void changesThePasswordBySms() throws Exception {
        String phone = newDoctor();
        SetingAty settings = start(SetingAty.class, new Intent().putExtra("authState", "0"));
        click(settings, R.id.rvChangePwd);
        ChangePwd change = (ChangePwd) next(settings);
        assertEquals(phone, text(change, R.id.tvPhone));
        type(change, R.id.etCode, sendCode(change, phone));
        type(change, R.id.etPwd, "abc456");
        type(change, R.id.etEndPwd, "abc456");
        click(change, R.id.tvSave);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals(md5("abc456"), stored("accounts", "phone", phone).get("password").getAsString());
        // The session keeps the MD5 of the password, as the login stores it.
        assertEquals(md5("abc456"), SessionUtils.getPwd());   // kept as the login keeps it, not in plain text
    }

    /** The page of the server's system config that WebViewAty loads, signed over the type it sends. */
    private static String page(String type) {
        // The sign is the MD5 of "type=<type>&key=" plus Constant.key; the page URLs are compared
        // as whole strings.
        return "http://app.medimage.example/app/systemConfigInfo/htmlView?type=" + type + "&sign="
                + md5("type=" + type + "&key=" + Constant.key);
    }

    @Test
    public void settingsPagesServicePhoneVersionAndLogOut() throws Exception {
        logIn("13800000004", "123456");
        // A one-second server lag means the service phone has not arrived when the entry is first
        // tapped.
        BackendServer.lag(1000);
        SetingAty settings = start(SetingAty.class, new Intent().putExtra("authState", "0"));
        click(settings, R.id.rvService);   // before the service phone has come: nothing to call yet
        // With no number loaded, the tap shows no call dialog.
        assertNull(dialog(RLAlertDialog.class));
        BackendServer.lag(0);
        click(settings, R.id.rvVersion);
        waitFor(() -> "暂无更新".equals(toast()));
        // Waits until no dialog shown for the version check is still open, so later dialogs are
        // not confused with it.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        click(settings, R.id.rvAbout);
        Activity about = next(settings);
        assertEquals("关于我们", text(about, R.id.tvTitle));
        assertEquals(page("about"), url(about));
        click(settings, R.id.rvQuestion);
        Activity faq = next(settings);
        assertEquals("常见问题", text(faq, R.id.tvTitle));
        assertEquals(page("brank"), url(faq));
        click(settings, R.id.btn_protocol);
        assertTrue(CentreJobsTest.page(url(next(settings))).contains("<p>服务协议："));
        click(settings, R.id.btn_private);
        assertTrue(CentreJobsTest.page(url(next(settings))).contains("<p>隐私政策："));

        // Retries the tap until the number has loaded and the call dialog appears.
        waitFor(() -> {
            click(settings, R.id.rvService);
            return dialog(RLAlertDialog.class) != null;
        });
        assertEquals("400-800-1234", alert());
        answerAlert(R.id.tvAlertRight);
        Intent dial = shadowOf(settings).getNextStartedActivity();
        // Confirming dials rather than calls, so no permission to call is needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(settings, R.id.rvLoginOut);
        answerAlert(R.id.tvAlertLeft);   // 取消
        // Cancelling the logout keeps the token, the push alias and the saved password.
        assertFalse(SessionUtils.getToken().isEmpty());
        assertEquals("13800000004", JPushInterface.getAlias(settings));
        assertFalse(SessionUtils.getPwd().isEmpty());
        click(settings, R.id.rvLoginOut);
        answerAlert(R.id.tvAlertRight);
        // A confirmed logout clears the token, the saved password and the push alias, then opens
        // the login and finishes Settings.
        assertTrue(SessionUtils.getToken().isEmpty());
        assertTrue(SessionUtils.getPwd().isEmpty());
        assertNull(JPushInterface.getAlias(settings));
        assertEquals(LoginAty.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
