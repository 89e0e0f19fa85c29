/*
 * These tests drive the vault screens through Robolectric: adding accounts under a first or
 * repeated key, listing, deleting, decrypting with copy buttons, and resetting the key. After each
 * flow they read the server's copy directly with post(...), so the assertions check what was
 * actually stored and not only what a screen showed. stored() fetches an account through
 * account/accountUse and decrypts both fields with the given key and the salt bean from keyBean.
 * Each test that logs in registers its own phone number. addAcount and resetKey fill a screen's
 * fields in the order that screen needs before pressing its button.
 */
package com.dalvivia.jobs;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvivia.AppTestBase;
import com.dalvivia.R;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.ui.activity.AcountItem;
import com.dalvivia.ui.activity.AddAcount;
import com.dalvivia.ui.activity.ResetKey;
import com.dalvivia.ui.activity.SetMiyao;
import com.dalvivia.ui.activity.SetMiyaoAgain;
import com.dalvivia.ui.activity.UaP_Protect;
import com.dalvivia.ui.other.DecryptDialog;
import com.dalvivia.untils.AesAndroid;
import com.dalvivia.untils.Constant;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VaultJobsTest extends AppTestBase {

    /** The account as the server keeps it, decrypted with key. */
    private String[] stored(String key, String name) {
        // The bean carries the encryption salt, and decrypting needs both the key and that salt.
        // CryptoRulesTest shows that a different salt does not give the text back.
        SetKeyBean bean = keyBean(key);
        // Asks the server for the named account. The data object holds the stored ciphertexts
        // under "account" and "passWord".
        JsonObject data = post("account/accountUse", "token", Constant.getToken(), "accountName", name).getAsJsonObject("data");
        // Index 0 is the decrypted account id and index 1 the decrypted password. For example,
        // stored("key1", "邮箱")[1] is "pw" in the tests below.
        return new String[]{AesAndroid.decrypt(key, data.get("account").getAsString(), bean),
                AesAndroid.decrypt(key, data.get("passWord").getAsString(), bean)};
    }

    /**
     * Presses btn_China after the three fields are typed. The caller then takes the next screen:
     * SetMiyao for a user's first account, SetMiyaoAgain once a key exists, or no screen but a
     * toast when a field is empty.
     */
    private AddAcount addAcount(String name, String id, String password) {
        AddAcount addAcount = Robolectric.buildActivity(AddAcount.class).setup().get();
        type(addAcount, R.id.et_acountname, name);
        type(addAcount, R.id.et_acountid, id);
        type(addAcount, R.id.et_acountpassword, password);
        click(addAcount, R.id.btn_China);
        return addAcount;
    }

    /** ResetKey: the old key checked first (which enables the reset button), then the new ones. */
    private void resetKey(String oldKey, String newKey, String again) {
        ResetKey resetKey = Robolectric.buildActivity(ResetKey.class).setup().get();
        // The reset button starts disabled. The new keys can only be submitted after the old key
        // has been checked.
        assertFalse(resetKey.findViewById(R.id.btn_reset).isEnabled());
        type(resetKey, R.id.et_lastkey, oldKey);
        click(resetKey, R.id.btn_verifykey);
        // The old-key check is asynchronous, so the button's enabling is polled for rather than
        // asserted right after the click.
        waitFor("the reset button", () -> resetKey.findViewById(R.id.btn_reset).isEnabled());
        // This tip is what changedKeyReencryptsEveryAccount later reads back through
        // account/searchKeyTip.
        type(resetKey, R.id.et_registercode, "新提示");
        type(resetKey, R.id.et_newkey, newKey);
        type(resetKey, R.id.et_keyagain, again);
        // The result is left to the caller, which waits for the success or mismatch toast.
        click(resetKey, R.id.btn_reset);
    }

    /** The vault lists the accounts; a long press deletes; the buttons open their screens. */
    @Test
    public void vaultListsDeletesAndOpens() {
        register("13600000001");
        addVaultAccount("key1", "邮箱", "me@example.com", "pw");
        addVaultAccount("key1", "论坛", "me", "pw2");
        UaP_Protect vault = Robolectric.buildActivity(UaP_Protect.class).setup().get();
        RecyclerView list = vault.findViewById(R.id.rv_acount);
        // performLongClick returns true only if the row handled the press, and that handling is
        // what opens the delete confirmation.
        assertTrue(item(list, "论坛").performLongClick());
        // Confirms the deletion dialog. Without this click nothing is deleted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // Once the name is gone, the server refuses the lookup with code 400.
        assertEquals(400, post("account/accountUse", "token", Constant.getToken(), "accountName", "论坛").get("code").getAsInt());

        // A plain click on the remaining row opens AcountItem.
        click(item(list, "邮箱"));
        Intent open = nextIntent(AcountItem.class);
        // The row's name is passed as the aname extra, and the key tip the vault looked up is
        // passed as the value extra.
        assertEquals("邮箱", open.getStringExtra("aname"));
        assertEquals("我的提示", open.getStringExtra("value"));
        click(vault, R.id.ib_addacount);
        nextIntent(AddAcount.class);
        click(vault, R.id.resetKey);
        nextIntent(ResetKey.class);
    }

    /** Opened with an expired login, the vault toasts the failed tip lookup. */
    @Test
    public void expiredLoginToastsInVault() {
        // No register call is made, so no login token exists. The vault's tip lookup is refused
        // with the expired-login text.
        Robolectric.buildActivity(UaP_Protect.class).setup();
        waitForToast("登录已失效");
    }

    /** The first account sets the key; the next one is checked against it. */
    @Test
    public void addedAccountsAreStoredEncrypted() {
        register("13600000002");
        addAcount("邮箱", "me@example.com", "pw");
        // This is the user's first vault account, so the set-key screen follows. It takes a tip
        // and the key typed twice.
        SetMiyao setMiyao = next(SetMiyao.class);
        type(setMiyao, R.id.ed_passwordtip, "生日");
        type(setMiyao, R.id.et_key, "key1");
        type(setMiyao, R.id.et_inputagain, "key1");
        click(setMiyao, R.id.btn_jiami);
        waitForToast("加密成功");
        nextIntent(UaP_Protect.class);
        // The id decrypts under key1, which proves the stored value was encrypted with the key
        // just set.
        assertEquals("me@example.com", stored("key1", "邮箱")[0]);
        assertEquals("pw", stored("key1", "邮箱")[1]);

        addAcount("论坛", "me", "pw2");
        // With a key already set, the second account goes to SetMiyaoAgain. That screen shows the
        // tip "生日" saved with the first account and asks for the key only once.
        SetMiyaoAgain again = next(SetMiyaoAgain.class);
        assertEquals("生日", ((TextView) again.findViewById(R.id.ed_passwordtipagain)).getText().toString());
        type(again, R.id.et_keyagain, "key1");
        // Clears earlier toasts so that the first "加密成功" cannot satisfy the next wait.
        ShadowToast.reset();
        click(again, R.id.btn_jiamiagain);
        waitForToast("加密成功");
        nextIntent(UaP_Protect.class);
        assertEquals("pw2", stored("key1", "论坛")[1]);
    }

    /** An empty field toasts, and differing keys toast. */
    @Test
    public void emptyFieldAndDifferingKeysToast() {
        register("13600000003");
        // The name field is empty. The refusal toast comes instead of the set-key screen.
        addAcount("", "me@example.com", "pw");
        waitForToast("加密失败,名称或ID或密码都不能为空");
        // SetMiyao is built directly with an acountId extra, so the key comparison can be tested
        // without adding an account.
        SetMiyao setMiyao = Robolectric.buildActivity(SetMiyao.class, new Intent().putExtra("acountId", "a")).setup().get();
        type(setMiyao, R.id.ed_passwordtip, "生日");
        type(setMiyao, R.id.et_key, "key1");
        type(setMiyao, R.id.et_inputagain, "key2");
        click(setMiyao, R.id.btn_jiami);
        // The toast is read at once with no wait, so the mismatch must be reported synchronously
        // by the click.
        assertEquals("两次输入的密钥不同", ShadowToast.getTextOfLatestToast());
    }

    /** The key is checked, the account fetched, decrypted and shown with copy buttons. */
    @Test
    public void readAccountShowsItDecrypted() {
        register("13600000004");
        addVaultAccount("key1", "邮箱", "me@example.com", "pw");
        AcountItem acountItem = Robolectric.buildActivity(AcountItem.class,
                new Intent().putExtra("aname", "邮箱").putExtra("value", "我的提示")).setup().get();
        click(acountItem, R.id.btn_jiemi);
        // An empty key is refused immediately, before any request.
        assertEquals("密钥不能为空", ShadowToast.getTextOfLatestToast());
        type(acountItem, R.id.et_passwordkey, "key1");
        click(acountItem, R.id.btn_jiemi);
        waitForToast("正在解密");
        // Advances the main looper's clock by two seconds so that posts delayed after "正在解密" run
        // before the dialog is awaited.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor("the decrypted account", () -> ShadowDialog.getLatestDialog() instanceof DecryptDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("me@example.com", ((TextView) dialog.findViewById(R.id.tv_accountnumber)).getText().toString());
        // The password label carries a "密码 : " prefix, while the account id is shown bare.
        assertEquals("密码 : pw", ((TextView) dialog.findViewById(R.id.tv_password)).getText().toString());
        click(dialog.findViewById(R.id.btn_copyacount));
        // The copy button puts the bare account id on the system clipboard.
        assertEquals("me@example.com", app.getSystemService(ClipboardManager.class).getText().toString());
    }

    /** The old key is checked and every account is re-encrypted under the new key. */
    @Test
    public void changedKeyReencryptsEveryAccount() {
        register("13600000005");
        addVaultAccount("key1", "邮箱", "me@example.com", "pw");
        addVaultAccount("key1", "论坛", "me", "pw2");
        resetKey("key1", "key2", "key2");
        waitForToast("密钥修改成功");
        nextIntent(UaP_Protect.class);
        // Both accounts must decrypt under key2, so each one was re-encrypted and sent back, not
        // only the first.
        assertEquals("me@example.com", stored("key2", "邮箱")[0]);
        assertEquals("pw2", stored("key2", "论坛")[1]);
        // The new tip typed on the reset screen replaced the old one on the server.
        assertEquals("新提示", post("account/searchKeyTip", "token", Constant.getToken()).getAsJsonObject("data").get("tip").getAsString());
    }

    /** An empty or a wrong old key leaves the check button usable. */
    @Test
    public void emptyOrWrongOldKeyCanBeCheckedAgain() {
        register("13600000007");
        addVaultAccount("key1", "邮箱", "me@example.com", "pw");
        ResetKey resetKey = Robolectric.buildActivity(ResetKey.class).setup().get();
        click(resetKey, R.id.btn_verifykey);
        // An empty old key is refused with a toast and no request.
        assertEquals("验证失败,密钥不能为空", ShadowToast.getTextOfLatestToast());
        // After the refusal the check button must stay clickable so the user can try again.
        assertTrue(resetKey.findViewById(R.id.btn_verifykey).isClickable());
        type(resetKey, R.id.et_lastkey, "key2");
        click(resetKey, R.id.btn_verifykey);
        waitFor("the wrong-key dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A wrong key is reported through an alert dialog rather than a toast. The button stays
        // usable afterwards as well.
        assertEquals("密钥错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(resetKey.findViewById(R.id.btn_verifykey).isClickable());
    }

    /** Differing new keys toast and change nothing. */
    @Test
    public void differingNewKeysToast() {
        register("13600000006");
        addVaultAccount("key1", "邮箱", "me@example.com", "pw");
        resetKey("key1", "key2", "key3");
        // The two new keys differ, so the reset stops with a toast.
        waitForToast("两次密钥不一致");
        // The password still decrypts under key1, which shows that no account was re-encrypted.
        assertEquals("pw", stored("key1", "邮箱")[1]);
    }
}
