/*
 * Asks for a key, verifies it through KeyVerifyPresenter, and then encrypts the account id and
 * password from the launching intent before handing them to SetMiYaoAgainPresenter. onCreate binds
 * the views, injects the presenter, reads the extras and builds KeyVerifyPresenter around the
 * private handler. A tap hashes the typed key, disables the button and starts verification. The
 * handler then reacts to message codes: 2000 encrypts and submits, while 4000 and 7000 show a
 * dialog and re-enable the button. miYao, acountId and acountPassword are shared between the click
 * and the handler, so the click must come before a 2000 message.
 */
package com.dalvivia.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerSetMiYaoAgainComPonet;
import com.dalvivia.dagger.module.activity.SetMiYaoAgainPresenterModule;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.activity.KeyVerifyPresenter;
import com.dalvivia.presenter.activity.SetMiYaoAgainPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.AesAndroid;
import com.dalvivia.untils.Constant;

import javax.inject.Inject;

public class SetMiyaoAgain extends BaseActivity {

    /**
     * Filled from keyVerifyPresenter only when a 2000 message arrives, then passed to both encrypt
     * calls. It stays null until then.
     */
    SetKeyBean keyVerifyBean;
    private String acountId;
    private String acountPassword;
    public String value;
    private String miYao;
    public String jiamiAcountId;
    public String jiamiAcountPassword;

    public String acountTip;
    public String phonenumber;
    KeyVerifyPresenter keyVerifyPresenter;

    @Inject
    SetMiYaoAgainPresenter setMiYaoAgainPresenter;
    @Bind(R.id.ed_passwordtipagain)
    EditText edPasswordtipagain;
    @Bind(R.id.et_keyagain)
    EditText etKeyagain;
    @Bind(R.id.tb_keyagain_visibility)
    ToggleButton tbKeyagainVisibility;
    @Bind(R.id.btn_jiamiagain)
    Button btnJiamiagain;
    /**
     * The handler is private and handed out only to KeyVerifyPresenter, so the messages it handles
     * arrive through that presenter. It is bound to the looper of the thread that constructs the
     * activity, the main thread, which is why it may touch views and show dialogs.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2000:
                    keyVerifyBean = keyVerifyPresenter.getKeyVerifyBean();
                    // Encrypts with the key typed at click time and the bean just fetched. Base64
                    // NO_WRAP keeps each ciphertext on a single line with no inserted newlines.
                    // The account name is read from the static AddAcount.acountName, not from this
                    // screen's intent.
                    jiamiAcountId = Base64.encodeToString(AesAndroid.encrypt(miYao, acountId, keyVerifyBean), Base64.NO_WRAP);
                    jiamiAcountPassword = Base64.encodeToString(AesAndroid.encrypt(miYao, acountPassword, keyVerifyBean), Base64.NO_WRAP);
                    setMiYaoAgainPresenter.encrypt(Constant.getToken(), AddAcount.acountName, jiamiAcountId, jiamiAcountPassword,2);
                    break;
                case 4000:
                    // The button was disabled in onViewClicked, so it must be re-enabled here or
                    // the user could not try another key. Both dialog buttons only dismiss.
                    btnJiamiagain.setClickable(true);
                    AlertDialog.Builder builder = new AlertDialog.Builder(SetMiyaoAgain.this);
                    builder.setTitle("提示");
                    builder.setMessage("密钥错误");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    break;
                case 7000:
                    // Re-enables the button for a retry. The positive button has a null listener,
                    // so AlertDialog simply closes when it is pressed.
                    btnJiamiagain.setClickable(true);
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SetMiyaoAgain.this);
                    builder1.setTitle("加密失败")
                            .setMessage("请重试");
                    builder1.setPositiveButton("确定", null);
                    builder1.create().show();
                    break;
                default:
                    break;
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setmiyaoagain);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ButterKnife.bind(this);
        // Injection runs here, after the views are bound and before any click can happen, so
        // setMiYaoAgainPresenter is set by the time the handler uses it.
        setComponet();
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title= (TextView) findViewById(R.id.barTitle);
        title.setText("账号密码加密");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent in = getIntent();
        acountId = in.getStringExtra("acountId");
        acountPassword = in.getStringExtra("acountPassword");
        value = in.getStringExtra("value");
        // FLAG_SECURE keeps the window's content, including the typed key, out of screenshots,
        // screen recordings and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        tbKeyagainVisibility.setOnCheckedChangeListener(new ToggleButtonClick());
        acountTip = edPasswordtipagain.getText().toString();
        keyVerifyPresenter = new KeyVerifyPresenter(handler);
        // A non-empty value extra prefills the tip field, and TYPE_NULL stops the soft keyboard
        // from opening for it. A missing or empty extra leaves the field editable.
        if (value != null && !value.isEmpty()) {
            edPasswordtipagain.setText(value);
            edPasswordtipagain.setInputType(InputType.TYPE_NULL);
        }
    }

    @Override
    public void pre(View view) {
        finish();
    }

    @Override
    public void next(View view) {
    }

    @Override
    public void setComponet() {
        DaggerSetMiYaoAgainComPonet
                .builder()
                .setMiYaoAgainPresenterModule(
                        new SetMiYaoAgainPresenterModule(this)).build()
                .in(this);

    }

    @OnClick(R.id.btn_jiamiagain)
    public void onViewClicked() {
        // The plain key is kept in miYao for the handler's 2000 case; only the hash from
        // Constant.shaEncrypt goes to verifyKey. For example, an empty field shows a toast and
        // leaves the button clickable. Otherwise the button stays disabled until a 4000 or 7000
        // message arrives, verifyKey throws, or setbtnClickable(true) is called.
        miYao = etKeyagain.getText().toString();
        if (miYao != null && !miYao.isEmpty()) {
            btnJiamiagain.setClickable(false);
            String sha256Password = Constant.shaEncrypt(miYao);
            String token = Constant.getToken();
            Log.i("4", "onViewClicked");
            try {
                keyVerifyPresenter.verifyKey(token, sha256Password);
            } catch (Exception e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                btnJiamiagain.setClickable(true);
            }
        } else {
            Toast.makeText(this, "加密失败,密钥不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Lets code holding this activity enable or disable the encrypt button.
     */
    public void setbtnClickable(boolean tag) {
        btnJiamiagain.setClickable(tag);
    }

    /**
     * When checked, the key is shown in plain text; when unchecked, it is masked. After either
     * switch the cursor is put at the end of the text so typing continues from there.
     */
    private class ToggleButtonClick implements
            CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                etKeyagain.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            } else {
                etKeyagain.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }
            etKeyagain.setSelection(etKeyagain.length());
        }

    }
}
