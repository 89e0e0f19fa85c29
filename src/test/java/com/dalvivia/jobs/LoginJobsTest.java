package com.dalvivia.jobs;

import android.content.Intent;
import android.widget.Button;

import com.dalvivia.AppTestBase;
import com.dalvivia.R;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.MainActivity;
import com.dalvivia.ui.activity.Register;
import com.dalvivia.ui.activity.UserHomePage;
import com.dalvivia.ui.activity.VerifyLogin;
import com.dalvivia.untils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoginJobsTest extends AppTestBase {

    /** A saved token is checked, the SRP login runs and a new token opens the home page. */
    @Test
    public void savedLoginOpensHomePageWithNewToken() {
        register("13800000001");
        String oldToken = Constant.getToken();
        Robolectric.buildActivity(MainActivity.class).setup();
        next(UserHomePage.class);
        assertNotEquals(oldToken, Constant.getToken());
        assertEquals(200, post("ts/tokenLogin", "token", Constant.getToken()).get("code").getAsInt());
    }

    /** A saved login goes on when the stored system version is missing. */
    @Test
    public void savedLoginWithoutStoredVersionOpensHomePage() {
        register("13800000007");
        app.deleteFile("systemVersion");
        Robolectric.buildActivity(MainActivity.class).setup();
        next(UserHomePage.class);
    }

    /** Without a valid token the app opens the login screen. */
    @Test
    public void noValidTokenOpensEnterPage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        next(EnterPage.class);
    }

    /** The code is sent and the button counts down; an invalid number toasts. */
    @Test
    public void smsCodeCountsDownAndInvalidNumberToasts() {
        EnterPage enterPage = Robolectric.buildActivity(EnterPage.class).setup().get();
        type(enterPage, R.id.et_enterphone, "13800000003");
        click(enterPage, R.id.btn_enter);
        waitForToast("发送成功");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Button button = enterPage.findViewById(R.id.btn_enter);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().startsWith("休息2"));
        assertEquals(6, server.lastCode("13800000003").length());

        Register register = Robolectric.buildActivity(Register.class).setup().get();
        type(register, R.id.et_registerphone, "1380000");
        register.findViewById(R.id.btn_resisterget).performClick();
        assertEquals("输入的手机号无效", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.btn_resisterget).isEnabled());
    }

    /** A registered user logs in with phone and SMS code and reaches the home page. */
    @Test
    public void loginWithCodeOpensHomePage() {
        register("13800000002");
        String oldToken = Constant.getToken();
        click(enterPageWithCode("13800000002"), R.id.btn_enterpage);
        next(UserHomePage.class);
        assertNotEquals(oldToken, Constant.getToken());
    }

    /** A server that does not prove the SRP key fails the login; the user may try again. */
    @Test
    public void unprovenServerFailsLoginAndAllowsRetry() {
        register("13800000008");
        EnterPage enterPage = enterPageWithCode("13800000008");
        server.impostor = true;
        click(enterPage, R.id.btn_enterpage);
        waitForSrpError(enterPage, R.id.btn_enterpage);
    }

    /** On another device a user with vault accounts is sent to the security check. */
    @Test
    public void loginOnNewDeviceOpensVerifyLogin() {
        register("13800000004");
        addVaultAccount("key1", "邮箱", "me@example.com", "pw");
        app.getSharedPreferences("push", 0).edit().clear().commit();
        click(enterPageWithCode("13800000004"), R.id.btn_enterpage);
        Intent intent = nextIntent(VerifyLogin.class);
        assertEquals("0", intent.getStringExtra("index"));
        assertEquals("1", intent.getStringExtra("flag"));
    }

    /** An empty field toasts and sends nothing. */
    @Test
    public void emptyCodeToasts() {
        EnterPage enterPage = Robolectric.buildActivity(EnterPage.class).setup().get();
        type(enterPage, R.id.et_enterphone, "13800000005");
        click(enterPage, R.id.btn_enterpage);
        assertEquals("请输入手机号码或验证码", ShadowToast.getTextOfLatestToast());
    }

    /** Register, then the SRP chain stores a token and opens the home page. */
    @Test
    public void registerOpensHomePageWithToken() {
        register("13800000006");
        assertEquals(200, post("ts/tokenLogin", "token", Constant.getToken()).get("code").getAsInt());
    }

    /** A server that does not prove the SRP key fails the registration; it may be retried. */
    @Test
    public void unprovenServerFailsRegisterAndAllowsRetry() {
        server.impostor = true;
        Register register = registerForm("13800000009");
        click(register, R.id.btn_finsh);
        waitForSrpError(register, R.id.btn_finsh);
    }

    /** Without a code the finish button toasts and stays usable. */
    @Test
    public void missingCodeToastsAndKeepsFinishUsable() {
        Register register = registerForm(null);
        click(register, R.id.btn_finsh);
        assertEquals("请先输入以上信息", ShadowToast.getTextOfLatestToast());
        assertTrue(register.findViewById(R.id.btn_finsh).isClickable());
    }

    /** Without the disclaimer agreed nothing is sent. */
    @Test
    public void unagreedDisclaimerToasts() {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        click(register, R.id.btn_finsh);
        assertEquals("请先同意免责协议", ShadowToast.getTextOfLatestToast());
    }
}
