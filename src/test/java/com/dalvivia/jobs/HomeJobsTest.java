/*
 * Robolectric tests that drive the home page, the fingerprint screen ZhiWen and the account screen
 * User against the test server set up in AppTestBase. Most tests start from register or
 * recognisedFinger and then follow the intents each screen starts. Some of the state they rely on
 * is static and shared across tests: MainActivity.index, the token held by Constant, and the
 * pending crypto object kept by ShadowFingerprintManager.
 */
package com.dalvivia.jobs;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.dalvivia.AppTestBase;
import com.dalvivia.R;
import com.dalvivia.ui.activity.LoginId;
import com.dalvivia.ui.activity.MainActivity;
import com.dalvivia.ui.activity.TaiId;
import com.dalvivia.ui.activity.UaP_Protect;
import com.dalvivia.ui.activity.User;
import com.dalvivia.ui.activity.UserHomePage;
import com.dalvivia.ui.activity.VerifyModeModel;
import com.dalvivia.ui.activity.ZhiWen;
import com.dalvivia.untils.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobsTest extends AppTestBase {

    /** The banner shows and the four buttons open their screens. */
    @Test
    public void homePageButtonsOpenTheirScreens() {
        UserHomePage home = register("13700000001");
        // The banner's current slider must carry the expected description text right after
        // registration, before any button is tapped.
        assertEquals("态安全宣传", ((SliderLayout) home.findViewById(R.id.sl_slider)).getCurrentSlider().getDescription());
        click(home, R.id.btn_loginid);
        // The two fingerprint buttons both open ZhiWen and differ only in the "value" extra, which
        // later decides where a recognised finger leads.
        assertEquals("idcard", nextIntent(ZhiWen.class).getStringExtra("value"));
        click(home, R.id.btn_userpassword);
        assertEquals("userpassword", nextIntent(ZhiWen.class).getStringExtra("value"));
        click(home, R.id.btn_user);
        nextIntent(User.class);
        click(home, R.id.btn_idcard);
        // Unlike the other buttons, this one is followed into the started activity, so its title
        // bar can be checked.
        VerifyModeModel verifyMode = next(VerifyModeModel.class);
        assertEquals("验证模式", ((TextView) verifyMode.findViewById(R.id.barTitle)).getText().toString());
    }

    /** A recognised finger opens the screen that the caller asked for. */
    @Test
    public void recognisedFingerOpensTheAskedScreen() {
        // Each call starts a fresh ZhiWen, and the "value" extra picks the target: "idcard" leads
        // to LoginId and "userpassword" leads to UaP_Protect.
        recognisedFinger(new Intent(app, ZhiWen.class).putExtra("value", "idcard"));
        nextIntent(LoginId.class);
        recognisedFinger(new Intent(app, ZhiWen.class).putExtra("value", "userpassword"));
        nextIntent(UaP_Protect.class);
        // With no "value" extra, the target comes from the static MainActivity.index, and "1"
        // leads to TaiId.
        MainActivity.index = "1";
        recognisedFinger(new Intent(app, ZhiWen.class));
        nextIntent(TaiId.class);
    }

    /** The scan is bound to the key's cipher. */
    @Test
    public void scanIsBoundToTheKeysCipher() throws Exception {
        recognisedFinger(new Intent(app, ZhiWen.class).putExtra("value", "idcard"));
        // The shadow keeps the CryptoObject passed to the last authenticate call in a private
        // static field, so it is read by reflection with a null receiver.
        Field pending = ShadowFingerprintManager.class.getDeclaredField("pendingCryptoObject");
        pending.setAccessible(true);
        assertNotNull(((FingerprintManager.CryptoObject) pending.get(null)).getCipher());
    }

    /** Without a fingerprint service the lock screen is asked, and its answer comes back. */
    @Test
    public void withoutFingerprintServiceTheLockScreenAnswers() {
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).removeSystemService(Context.FINGERPRINT_SERVICE);
        // With no fingerprint service and a secure keyguard, ZhiWen falls back to asking for the
        // lock-screen credential.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ActivityController<ZhiWen> controller = Robolectric.buildActivity(ZhiWen.class,
                new Intent(app, ZhiWen.class).putExtra("value", "idcard")).setup();
        Intent lockScreen = shadowOf(app).getNextStartedActivity();
        assertNotNull(lockScreen);
        // Pausing and stopping imitates the lock screen covering ZhiWen; the next assert checks
        // that ZhiWen does not finish on stop, because it would then miss the result.
        controller.pause().stop();
        assertFalse(controller.get().isFinishing());
        // Returning RESULT_OK for the lock-screen intent must produce the success toast.
        shadowOf(controller.get()).receiveResult(lockScreen, Activity.RESULT_OK, null);
        assertEquals("识别成功", ShadowToast.getTextOfLatestToast());
    }

    /** For Register the finger is answered as a result. */
    @Test
    public void recognisedFingerAnswersRegister() {
        // For "register", ZhiWen sets an activity result instead of starting a screen, with
        // return_data "1".
        ShadowActivity zhiWen = shadowOf(recognisedFinger(new Intent(app, ZhiWen.class).putExtra("value", "register")));
        assertEquals(Activity.RESULT_OK, zhiWen.getResultCode());
        assertEquals("1", zhiWen.getResultIntent().getStringExtra("return_data"));
    }

    /** The account screen shows the phone; logout revokes and clears the token. */
    @Test
    public void logoutClearsToken() {
        register("13700000002");
        String token = Constant.getToken();
        User user = Robolectric.buildActivity(User.class).setup().get();
        assertEquals("13700000002", ((TextView) user.findViewById(R.id.tv_phone)).getText().toString());
        click(user, R.id.btn_logout);
        waitForToast("注销成功");
        assertTrue(user.isFinishing());
        assertEquals("", Constant.getToken());
        // The token saved before logout must now be rejected, with code 400.
        assertEquals(400, post("ts/tokenLogin", "token", token).get("code").getAsInt());
    }
}
