package com.dalvivia.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvivia.AppTestBase;
import com.dalvivia.R;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.UserHomePage;
import com.dalvivia.ui.activity.VerifyLogin;
import com.dalvivia.ui.activity.VerifyMiYao;
import com.dalvivia.untils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class NewDeviceJobsTest extends AppTestBase {

    /** Registers phone, runs setUp with its token, then logs in from another device. */
    private VerifyLogin loginOnNewDevice(String phone, Runnable setUp) {
        register(phone);
        setUp.run();
        app.getSharedPreferences("push", 0).edit().clear().commit();
        click(enterPageWithCode(phone), R.id.btn_enterpage);
        return next(VerifyLogin.class);
    }

    /** The key check that a user with a vault account reaches on another device. */
    private VerifyMiYao keyCheckOnNewDevice(String phone) {
        VerifyLogin verifyLogin = loginOnNewDevice(phone, () -> addVaultAccount("key1", "我的邮箱", "me@example.com", "pw"));
        click(item(verifyLogin.findViewById(R.id.detail_recycler_view), "我的邮箱"));
        click(verifyLogin, R.id.btn_verify);
        return next(VerifyMiYao.class);
    }

    /** A user with vault accounts picks one of them and goes on to the key check. */
    @Test
    public void pickedAccountOpensKeyCheck() {
        VerifyLogin verifyLogin = loginOnNewDevice("13900000001", () -> addVaultAccount("key1", "我的邮箱", "me@example.com", "pw"));
        click(verifyLogin, R.id.btn_verify);
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        click(item(verifyLogin.findViewById(R.id.detail_recycler_view), "我的邮箱"));
        click(verifyLogin, R.id.btn_verify);
        next(VerifyMiYao.class);
    }

    /** At most three picks are taken. */
    @Test
    public void fourthPickIsRefused() {
        VerifyLogin verifyLogin = loginOnNewDevice("13900000002", () -> addVaultAccount("key1", "我的邮箱", "me@example.com", "pw"));
        RecyclerView list = verifyLogin.findViewById(R.id.detail_recycler_view);
        for (String name : new String[]{"我的邮箱", "微博", "支付宝", "淘宝"}) {
            click(item(list, name));
        }
        assertEquals("最多选择三项", ShadowToast.getTextOfLatestToast());
        assertEquals(3, verifyLogin.checkedList.size());
        click(item(list, "微博"));
        assertEquals(List.of("我的邮箱", "支付宝"), verifyLogin.checkedList);
        click(item(list, "淘宝"));
        assertEquals(List.of("我的邮箱", "支付宝", "淘宝"), verifyLogin.checkedList);
    }

    /** A user with hosted ids and no vault key picks an id and is logged in. */
    @Test
    public void pickedIdLogsIn() {
        VerifyLogin verifyLogin = loginOnNewDevice("13900000003", () -> addHostedId("2", "me@mail"));
        click(item(verifyLogin.findViewById(R.id.detail_recycler_view), "me@mail"));
        click(verifyLogin, R.id.btn_verify);
        next(UserHomePage.class);
        assertEquals(200, post("ts/tokenLogin", "token", Constant.getToken()).get("code").getAsInt());
    }

    /** At three picks an id can be unpicked; after an SRP failure the picks start anew. */
    @Test
    public void idPicksChangeAfterFailedLogin() {
        VerifyLogin verifyLogin = loginOnNewDevice("13900000006", () -> addHostedId("2", "me@mail"));
        RecyclerView list = verifyLogin.findViewById(R.id.detail_recycler_view);
        for (String account : new String[]{"me@mail", "wb_20731", "zfb_58214", "wb_20731", "zfb_58214"}) {
            click(item(list, account));
        }
        assertEquals(List.of("me@mail"), verifyLogin.checkedAcountList);
        server.impostor = true;
        click(verifyLogin, R.id.btn_verify);
        waitForSrpError(verifyLogin, R.id.btn_verify);
        click(item(list, "me@mail"));
        click(verifyLogin, R.id.btn_verify);
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
    }

    /** The right key logs in on the new device. */
    @Test
    public void rightKeyLogsIn() {
        VerifyMiYao verifyMiYao = keyCheckOnNewDevice("13900000004");
        type(verifyMiYao, R.id.et_verifymiyao, "key1");
        click(verifyMiYao, R.id.btn_verifymiyao);
        next(UserHomePage.class);
    }

    /** A server that does not prove the SRP key fails the login; the key may be tried again. */
    @Test
    public void unprovenServerFailsKeyLoginAndAllowsRetry() {
        VerifyMiYao verifyMiYao = keyCheckOnNewDevice("13900000007");
        server.impostor = true;
        type(verifyMiYao, R.id.et_verifymiyao, "key1");
        click(verifyMiYao, R.id.btn_verifymiyao);
        waitForSrpError(verifyMiYao, R.id.btn_verifymiyao);
    }

    /** A wrong key toasts; the third try goes back to the login screen. */
    @Test
    public void thirdWrongKeyGoesBackToLogin() {
        VerifyMiYao verifyMiYao = keyCheckOnNewDevice("13900000005");
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            type(verifyMiYao, R.id.et_verifymiyao, "wrong");
            click(verifyMiYao, R.id.btn_verifymiyao);
            waitForToast("密钥错误,错误三次将返回");
        }
        click(verifyMiYao, R.id.btn_verifymiyao);
        Intent back = nextIntent(EnterPage.class);
        assertEquals(EnterPage.class.getName(), back.getComponent().getClassName());
    }
}
