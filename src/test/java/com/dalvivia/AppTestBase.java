package com.dalvivia;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import android.util.Base64;

import com.dalvivia.host.StandInServer;
import com.dalvivia.host.Start;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.activity.HomePresrenter;
import com.dalvivia.ui.activity.AddAcount;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.MainActivity;
import com.dalvivia.ui.activity.Register;
import com.dalvivia.ui.activity.UserHomePage;
import com.dalvivia.ui.activity.ZhiWen;
import com.dalvivia.untils.AesAndroid;
import com.dalvivia.untils.Constant;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the server stand-in, as a user would: taps, types, and lets
 * the main looper run until the server's answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StandInServer server;
    protected Application app;

    @Before
    public void startHost() throws Exception {
        server = Start.prepareHost();
        server.reset();
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((DBHelper) instance.get(null)).close();
            instance.set(null, null);
        }
        // ButterKnife ignores clicks until the looper of the last clicked screen has run once.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        app = RuntimeEnvironment.getApplication();
        MainActivity.index = "0";
        EnterPage.enterphonenumber = "";
        Register.phonenumber = null;
        HomePresrenter.myPhone = "";
        AddAcount.acountName = "";
    }

    /**
     * Lets the main looper run until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        ShadowLooper.idleMainLooper();
        assertEquals(true, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The next screen that the app started: its intent is checked and the screen is built.
     */
    protected <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextIntent(screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected Intent nextIntent(Class<? extends Activity> screen) {
        waitFor(screen.getSimpleName() + " to start", () -> peek() != null && screen.getName().equals(peek().getComponent().getClassName()));
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent peek() {
        return shadowOf(app).peekNextStartedActivity();
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * The login screen with phone typed in and the SMS code that the server sent it.
     */
    protected EnterPage enterPageWithCode(String phone) {
        EnterPage enterPage = Robolectric.buildActivity(EnterPage.class).setup().get();
        type(enterPage, R.id.et_enterphone, phone);
        click(enterPage, R.id.btn_enter);
        waitForToast("发送成功");
        type(enterPage, R.id.et_entercode, server.lastCode(phone));
        return enterPage;
    }

    /**
     * Registers phone through the Register screen (disclaimer agreed, fingerprint box ticked) and
     * returns the home page that it opens, with the new token stored.
     */
    protected UserHomePage register(String phone) {
        click(registerForm(phone), R.id.btn_finsh);
        return next(UserHomePage.class);
    }

    /**
     * The Register screen with the disclaimer agreed, the fingerprint box ticked and, unless phone
     * is null, phone and its SMS code typed in.
     */
    protected Register registerForm(String phone) {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        if (phone != null) {
            type(register, R.id.et_registerphone, phone);
            click(register, R.id.btn_resisterget);
            waitForToast("发送成功");
            type(register, R.id.et_registercode, server.lastCode(phone));
        }
        click(register, R.id.btn_controller);
        click(latestDialog().findViewById(R.id.btn_yes));
        click(register, R.id.cb_zhiwen);
        Intent zhiwen = nextIntent(ZhiWen.class);
        shadowOf(register).receiveResult(zhiwen, Activity.RESULT_OK, new Intent().putExtra("return_data", "1"));
        return register;
    }

    /** Waits until the screen's button can be tapped again, as the SRP error dialog leaves it. */
    protected static void waitForSrpError(Activity screen, int button) {
        waitFor("the button back", () -> screen.findViewById(button).isClickable());
        assertEquals("SRP校验错误，请重试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * A form POST straight to the server stand-in, for data that a test needs before its job
     * starts; answers the whole {code, info, data}.
     */
    protected JsonObject post(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return new JsonParser().parse(answer.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected SetKeyBean keyBean(String key) {
        JsonObject answer = post("account/keyVerify", "token", Constant.getToken(), "key", Constant.shaEncrypt(key));
        SetKeyBean bean = new SetKeyBean();
        bean.setEncryptSalt(answer.getAsJsonObject("data").get("encryptSalt").getAsString());
        return bean;
    }

    /**
     * Sets the vault key (the first time) and stores one account encrypted under it, with a tip.
     */
    protected void addVaultAccount(String key, String name, String account, String password) {
        post("account/setKey", "token", Constant.getToken(), "key", Constant.shaEncrypt(key));
        SetKeyBean bean = keyBean(key);
        post("account/accountAdd", "token", Constant.getToken(), "accountName", name,
                "account", Base64.encodeToString(AesAndroid.encrypt(key, account, bean), Base64.NO_WRAP),
                "password", Base64.encodeToString(AesAndroid.encrypt(key, password, bean), Base64.NO_WRAP), "encryption", "2");
        post("account/setKeyTip", "token", Constant.getToken(), "keyTip", "我的提示");
    }

    /**
     * Hosts an id of the user at app appId; answers its account flag.
     */
    protected String addHostedId(String appId, String account) {
        return post("newTs/add", "appId", appId, "token", Constant.getToken(), "account", account, "password", "pw")
                .getAsJsonObject("data").get("flag").getAsString();
    }

    /**
     * The shown item of a list that holds the text, once the list has laid it out.
     */
    protected static View item(RecyclerView list, String text) {
        waitFor("an item " + text, () -> find(list, text) != null);
        return find(list, text);
    }

    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens ZhiWen with the intent on a device with a fingerprint and a secure lock screen, and
     * lays a recognised finger on the sensor.
     */
    protected ZhiWen recognisedFinger(Intent intent) {
        ShadowFingerprintManager fingerprint = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ZhiWen zhiWen = Robolectric.buildActivity(ZhiWen.class, intent).setup().get();
        fingerprint.authenticationSucceeds();
        return zhiWen;
    }
}
