/*
 * Robolectric tests for the hosted-id screens: listing, adding, one-time passwords, QR login by
 * scanning, and handing a password to the partner app. Ids are created through AddIdAcount or the
 * server helper, and the results are checked on the screens, in the local appacount table and
 * through the server's refresh endpoint. The scan helper routes a code through the CaptureActivity
 * result into LoginId. It passes the code in a system property, which the @After method clears so
 * that it cannot carry over to the next test.
 */
package com.dalvivia.jobs;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvivia.AppTestBase;
import com.dalvivia.R;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.ui.activity.AddIdAcount;
import com.dalvivia.ui.activity.ChooseId;
import com.dalvivia.ui.activity.IdItem;
import com.dalvivia.ui.activity.LoginId;
import com.dalvivia.ui.activity.MainActivity;
import com.dalvivia.ui.activity.TaiId;
import com.dalvivia.ui.activity.UserHomePage;
import com.dalvivia.ui.activity.ZhiWen;
import com.dalvivia.untils.Constant;
import com.google.gson.JsonArray;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HostedIdJobsTest extends AppTestBase {

    /**
     * Removes the scan code that scan sets, so a later test does not reuse it.
     */
    @After
    public void noCode() {
        System.clearProperty("dalvivia.scan");
    }

    /**
     * Returns the server's current list of hosted ids for the saved token, read from data.account.
     */
    private JsonArray hostedIds() {
        return post("newTs/refreashNewTs", "token", Constant.getToken()).getAsJsonObject("data").getAsJsonArray("account");
    }

    /**
     * Counts the rows in the local appacount table, which holds the app names synced from the
     * server; the tests expect three.
     */
    private int appRows() {
        Cursor cursor = DBHelper.getInstance(app).getWritableDatabase().rawQuery("select * from appacount", null);
        int rows = cursor.getCount();
        cursor.close();
        return rows;
    }

    /** Taps scan on LoginId with code in front of the camera and hands the scanner's answer back. */
    private void scan(LoginId loginId, String code) {
        // The code is handed to the scanner through the dalvivia.scan system property.
        System.setProperty("dalvivia.scan", code);
        click(loginId, R.id.btn_saomiao);
        Intent scanner = nextIntent(CaptureActivity.class);
        ShadowActivity capture = shadowOf(Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get());
        // The scanner's result code and intent are delivered back to LoginId as if the camera
        // screen had returned.
        shadowOf(loginId).receiveResult(scanner, capture.getResultCode(), capture.getResultIntent());
    }

    /** App names synced, ids listed, a tap opens the id, a long press deletes it. */
    @Test
    public void hostedIdsListedOpenedAndDeleted() {
        register("13500000001");
        String flag = addHostedId("2", "me@mail");
        addHostedId("100", "me@forum");
        LoginId loginId = Robolectric.buildActivity(LoginId.class).setup().get();
        RecyclerView list = loginId.findViewById(R.id.rv_idlist);
        click(item(list, "me@mail"));
        Intent open = nextIntent(IdItem.class);
        assertEquals("邮箱", open.getStringExtra("idname"));
        assertEquals("me@mail", open.getStringExtra("accountnumber"));
        assertEquals("2", open.getStringExtra("appid"));
        // The flag returned by addHostedId must come back unchanged in the acountnumberlogo extra.
        assertEquals(flag, open.getStringExtra("acountnumberlogo"));
        assertEquals(3, appRows());

        // performLongClick returning true shows the list handled the long press; the confirm
        // dialog's positive button then deletes the id.
        assertTrue(item(list, "me@forum").performLongClick());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // Of the two ids added, only the one that was not deleted remains on the server.
        assertEquals(1, hostedIds().size());
        click(loginId, R.id.ib_addidacount);
        nextIntent(AddIdAcount.class);
    }

    /** An app is picked; its account is checked and added, or registered in one tap. */
    @Test
    public void addedIdsGoBackToTheList() {
        register("13500000002");
        Robolectric.buildActivity(LoginId.class).setup();
        // LoginId is started only for its sync of app names. The test waits until the table holds
        // three rows before opening AddIdAcount, whose idList is then searched for the app name.
        waitFor("the app names", () -> appRows() == 3);
        AddIdAcount add = Robolectric.buildActivity(AddIdAcount.class).setup().get();
        Spinner apps = add.findViewById(R.id.sp_list);
        apps.setSelection(add.idList.indexOf("邮箱"));
        type(add, R.id.ed_idacountnumber, "me@mail");
        type(add, R.id.ed_idacountpassword, "pw");
        click(add, R.id.btn_logincheck);
        waitForToast("校验成功");
        // Masking the flags with FLAG_ACTIVITY_CLEAR_TOP yields that flag only when it is set, so
        // the return to LoginId must clear the screens above it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent(LoginId.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        add = Robolectric.buildActivity(AddIdAcount.class).setup().get();
        ((Spinner) add.findViewById(R.id.sp_list)).setSelection(add.idList.indexOf("论坛"));
        click(add, R.id.btn_regiser);
        waitForToast("一键注册成功");
        nextIntent(LoginId.class);
        assertEquals(2, hostedIds().size());
        // The one-tap account is listed second and carries appid 100.
        assertEquals(100, hostedIds().get(1).getAsJsonObject().get("appid").getAsInt());
    }

    /** The id's one-time password shows; an error clears it. */
    @Test
    public void oneTimePasswordShowsAndErrorClearsIt() {
        register("13500000003");
        String flag = addHostedId("2", "me@mail");
        IdItem idItem = Robolectric.buildActivity(IdItem.class, new Intent().putExtra("idname", "邮箱")
                .putExtra("accountnumber", "me@mail").putExtra("appid", "2").putExtra("acountnumberlogo", flag)).setup().get();
        TextView otp = idItem.findViewById(R.id.tv_otp);
        click(idItem, R.id.btn_otp);
        // The password is fetched asynchronously, so the test waits until six characters show.
        waitFor("the password", () -> otp.getText().length() == 6);
        // Deleting the id on the server makes the next password request fail, and that failure
        // must empty the field.
        post("newTs/delete", "token", Constant.getToken(), "appId", "2", "account", "me@mail");
        click(idItem, R.id.btn_otp);
        waitFor("the password cleared", () -> otp.getText().length() == 0);
    }

    /** A scanned code lists the ids of its app; the picked id confirms the login. */
    @Test
    public void qrLoginConfirmedByPickedId() {
        register("13500000004");
        addHostedId("100", "me@forum");
        addHostedId("2", "me@mail");
        // The server issues a login code for app 100, so only the matching hosted id should be
        // offered.
        String qr = server.requestQrLogin("100");
        LoginId loginId = Robolectric.buildActivity(LoginId.class).setup().get();
        scan(loginId, qr);
        ChooseId chooseId = next(ChooseId.class);
        click(item(chooseId.findViewById(R.id.idacount), "me@forum"));
        // Of the two hosted ids, only the one for app 100 appears.
        assertEquals(1, ((RecyclerView) chooseId.findViewById(R.id.idacount)).getAdapter().getItemCount());
        waitForToast("确认成功");
        nextIntent(UserHomePage.class);
        // The QR id is the part before the first comma of the Base64-decoded code, and it is used
        // to ask the server which account confirmed the login.
        String qrId = new String(android.util.Base64.decode(qr, 0)).split(",")[0];
        assertEquals("me@forum", server.qrLoginAccount(qrId));
    }

    /** A code that is not a QR login toasts. */
    @Test
    public void badCodeToasts() {
        register("13500000005");
        LoginId loginId = Robolectric.buildActivity(LoginId.class).setup().get();
        // A code that does not decode as a QR login must leave the invalid-code toast.
        scan(loginId, "bad");
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
    }

    /** Started for the partner app, the picked id's password is handed to it. */
    @Test
    public void partnerAppGetsThePickedIdsPassword() {
        register("13500000006");
        addHostedId("1", "me@tai");
        // Starting MainActivity with index "1" passes through the home page and ZhiWen, and a
        // recognised finger then opens TaiId.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("index", "1")).setup();
        next(UserHomePage.class);
        recognisedFinger(nextIntent(ZhiWen.class));
        TaiId taiId = next(TaiId.class);
        click(item(taiId.findViewById(R.id.idacount), "me@tai"));
        // The partner app is started asynchronously after the id is picked, so the test waits for
        // a started activity before taking it.
        waitFor("the partner app", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent partner = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalvivia.myapptest1.TaiLogin", partner.getComponent().getClassName());
        // The partner intent must carry a six-character one-time password in its "otp" extra.
        assertEquals(6, partner.getStringExtra("otp").length());
    }
}
