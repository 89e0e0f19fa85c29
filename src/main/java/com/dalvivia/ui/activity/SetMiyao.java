/*
 * Encrypts an account id and password with a key the user chooses, in a chain driven by messages
 * to handle_AESEncryption. The click checks that hint, key and repeated key are filled and that
 * both key entries are equal, then sends the SHA hash of the key through setKeyPresenter. On code
 * 1000 the returned SetKeyBean and the raw key AES-encrypt the account id and password, which are
 * Base64-encoded and passed to setMiYaoPresenter. Code 6000 ends the screen and opens UaP_Protect,
 * 7000 shows a retry dialog, and 5000 sends the key hint.
 */
package com.dalvivia.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerSetMiYaoComponet;
import com.dalvivia.dagger.module.activity.SetMiYaoPresenterModule;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.activity.KeyTipPreseenter;
import com.dalvivia.presenter.activity.SetKeyPresenter;
import com.dalvivia.presenter.activity.SetMiYaoPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.AesAndroid;
import com.dalvivia.untils.Constant;

import javax.inject.Inject;

public class SetMiyao extends BaseActivity {

    @Bind(R.id.ed_passwordtip)
    EditText edPasswordtip;
    @Bind(R.id.et_key)
    EditText etKey;
    @Bind(R.id.et_inputagain)
    EditText etInputagain;
    @Bind(R.id.btn_jiami)
    Button btnJiami;
    /**
     * Plain account id and password come from the launching intent; the jiami fields hold their
     * encrypted, Base64 forms.
     */
    private String acountId;
    private String acountPassword;
    private String jiamiAcountId;
    private String jiamiAcountPassword;
    private String token;
    private SetKeyBean setKeyBean;
    /**
     * Hint and key as read at the last encrypt click; miYao stays raw because it is the AES key,
     * while only its hash goes to setKey.
     */
    public  String miYaoTip;
    private String miYao;
    private String miYaoAgain;
    /**
     * Injected in setComponet; onCreate then gives it the shared handler.
     */
    @Inject
    SetMiYaoPresenter setMiYaoPresenter;
    KeyTipPreseenter keyTipPresenter;
    SetKeyPresenter setKeyPresenter;
    private static final String TAG = "SetMiyao";

    @SuppressLint("HandlerLeak")
    private Handler handle_AESEncryption = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    setKeyBean = setKeyPresenter.getSetKeyBean();
                    // NO_WRAP keeps the Base64 output free of line breaks.
                    jiamiAcountId = Base64.encodeToString(AesAndroid.encrypt(miYao, acountId, setKeyBean), Base64.NO_WRAP);
                    jiamiAcountPassword = Base64.encodeToString(AesAndroid.encrypt(miYao, acountPassword, setKeyBean), Base64.NO_WRAP);
                    token = Constant.getToken();
                    try {
                        // Uses the token fetched just above; if encrypt throws, the message is
                        // shown and the button becomes clickable again.
                        setMiYaoPresenter.encrypt(token, AddAcount.acountName, jiamiAcountId, jiamiAcountPassword, 2);
                    } catch (Exception e) {
                        Toast.makeText(SetMiyao.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        btnJiami.setClickable(true);
                    }
                    break;
                // Code 7000: encryption failed, so the button is made clickable again and a dialog
                // whose single button just closes it asks for a retry.
                case 7000:
                    btnJiami.setClickable(true);
                    android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(SetMiyao.this);
                    builder.setTitle("加密失败")
                            .setMessage("请重试");
                    builder.setPositiveButton("确定",null);


                    builder.create().show();
                    break;
                // Code 6000: finishes this screen and starts UaP_Protect with
                // FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing UaP_Protect
                // instead of stacking a new one.
                case 6000:
                    Toast.makeText(SetMiyao.this, "加密成功", Toast.LENGTH_SHORT).show();
                    finish();
                    Intent intent = new Intent();
                    intent.setClass(SetMiyao.this, UaP_Protect.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                // Code 5000 sends the hint with whatever token the field last held, set either on
                // click or in case 1000.
                case 5000:
                    Log.d(TAG, "handleMessage: 发送了设置密钥提示的请求");

                        keyTipPresenter.setKeyTip(token, miYaoTip);

                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setmiyao);

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView title = (TextView) findViewById(R.id.barTitle);
        title.setText("账号密码加密");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setComponet must run before setHandler, since setMiYaoPresenter is null until injection.
        // Both hand-built presenters share the same handler.
        ButterKnife.bind(this);
        setComponet();
        setKeyPresenter=new SetKeyPresenter(handle_AESEncryption);
        keyTipPresenter=new KeyTipPreseenter(handle_AESEncryption);
        setMiYaoPresenter.setHandler(handle_AESEncryption);

        Intent intent = getIntent();
        acountId = intent.getStringExtra("acountId");
        acountPassword = intent.getStringExtra("acountPassword");
        // The extra "value" is kept in the static field value and only logged here.
        value = intent.getStringExtra("value");
        Log.d(TAG, "onCreate: 用户设置的密钥提示是："+value);

    }

    @Override
    public void next(View view) {

    }

    /**
     * Unlike next, pre closes the screen.
     */
    @Override
    public void pre(View view) {
        finish();
    }

    @Override
    public void setComponet() {
        DaggerSetMiYaoComponet.builder().setMiYaoPresenterModule(new SetMiYaoPresenterModule(this)).build().in(this);
    }

    public static String value;

    @OnClick(R.id.btn_jiami)
    public void onViewClicked() {

        miYaoTip=edPasswordtip.getText().toString();
        miYao = etKey.getText().toString();         //密钥
        miYaoAgain = etInputagain.getText().toString();


        // All three inputs must be non-empty and the two key entries equal before anything is
        // sent; otherwise only a toast is shown and the button stays clickable.
        if (miYao == null || miYao.isEmpty() || miYaoAgain == null || miYaoAgain.isEmpty()||miYaoTip==null||miYaoTip.isEmpty()) {
            Toast.makeText(this, "加密失败,提示或密钥不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (miYao.equals(miYaoAgain)) {
                btnJiami.setClickable(false); //使按钮进程完成前不可点击
                try {

                    token = Constant.getToken();
                    String sha256Password = Constant.shaEncrypt(miYao);
                    // The result arrives asynchronously at the handler, so the button stays
                    // unclickable until a failure path re-enables it.
                    setKeyPresenter.setKey(token, sha256Password);
                } catch (Exception e) {
                    Toast.makeText(SetMiyao.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    btnJiami.setClickable(true); //遇到错误立即结束该进程，使按钮重新可以使用
                }
            } else {
                Toast.makeText(this, "两次输入的密钥不同", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
