/*
 * Drives the login screen against the test backend: password login, the missing-phone and
 * wrong-password failures, SMS-code login with the send button's countdown, and a request the
 * server rejects. Success is judged by a non-empty token in SessionUtils and failure by an empty
 * one, alongside the toasts, button state and whether the screen finishes.
 */
package com.dalrevex.panoramic;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalrevex.panoramic.config.Constant;
import com.dalrevex.panoramic.model.bean.CodeBean;
import com.dalrevex.panoramic.tools.ReflectUtils;
import com.dalrevex.panoramic.tools.SessionUtils;
import com.dalrevex.panoramic.view.ui.LoginAty;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Test;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobTest extends JobTest {

    @Test
    public void logsInWithThePassword() {
        // The assertions read only the session that logIn leaves behind, not any screen.
        logIn("13800000001", "123456");
        assertFalse(SessionUtils.getToken().isEmpty());
        assertEquals("13800000001", SessionUtils.getUserPhone());
    }

    @Test
    public void emptyPhoneIsAskedForAndAWrongPasswordGetsTheServersMessage() {
        LoginAty login = start(LoginAty.class, new Intent().putExtra("from", 1));
        type(login, R.id.etPwd, "123456");
        // Only the password is filled, so the phone check fires first; its toast is read at once,
        // without waiting, because this check runs before any request.
        click(login, R.id.tvSave);
        assertEquals("请输入您的手机", toast());
        type(login, R.id.etPhone, "13800000001");
        type(login, R.id.etPwd, "654321");
        click(login, R.id.tvSave);
        // A wrong password does reach the server, so the test waits for the server's own message
        // instead of asserting straight away.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertTrue(SessionUtils.getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    /** Also the SMS button's countdown: disabled from Constant.COUNT_NUM seconds, enabled again at the end. */
    @Test
    public void logsInWithAnSmsCode() {
        LoginAty login = start(LoginAty.class, new Intent().putExtra("from", 1));
        // lvCode switches the form to code login, which makes tvCode and etCode the fields in use.
        click(login, R.id.lvCode);
        type(login, R.id.etPhone, "13800000003");
        TextView send = login.findViewById(R.id.tvCode);
        // The idle label is kept so it can be compared once the countdown ends.
        String label = send.getText().toString();
        click(send);
        waitFor(() -> !send.isEnabled());
        assertEquals(Constant.COUNT_NUM + "s", send.getText().toString());
        // COUNT_NUM − 2 seconds keeps the button inside its countdown; the next 3 seconds bring
        // the total to COUNT_NUM + 1, just past the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Constant.COUNT_NUM - 2));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(label, send.getText().toString());
        assertTrue(send.isEnabled());

        // The code is read back from what the backend issued for this number, so the test relies
        // on no fixed code.
        type(login, R.id.etCode, BackendServer.smsCode("13800000003"));
        click(login, R.id.tvSave);
        waitFor(login::isFinishing);
        assertFalse(SessionUtils.getToken().isEmpty());
        assertEquals("13800000003", JPushInterface.getAlias(login));
    }

    /** A request that fails itself (here the server answers HTTP 404) reaches the screen's showErrorMessage. */
    @Test
    public void aFailedRequestReachesTheScreensErrorMessage() {
        LoginAty login = start(LoginAty.class, new Intent());
        // The handler that ReflectUtils builds for LoginAty, CodeBean and "sendSmsCode" is posted
        // directly to a path that returns 404, with no screen action involved.
        new AsyncHttpClient().post("http://app.service-host.example/none",
                ReflectUtils.constructHttpResponse(login, CodeBean.class, "sendSmsCode"));
        waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
    }
}
