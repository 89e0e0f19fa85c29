/*
 * Screen that decrypts one stored account entry. onCreate reads the account name, tip and image
 * url from the Intent, binds views and injects AcountItemPresenter. A decrypt click hashes the
 * typed key and hands it to KeyVerifyPresenter, which was built with handler_AccountItem. Messages
 * on that handler give AcountItemPresenter a SetKeyBean and start a two-second timer whose end
 * calls deCode. setText shows the presenter's account and password in a DecryptDialog under a
 * thirty-second countdown that closes the screen.
 */
package com.dalvivia.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerAcountItemComponet;
import com.dalvivia.dagger.module.activity.AcountItemPresenterModule;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.activity.AcountItemPresenter;
import com.dalvivia.presenter.activity.KeyVerifyPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.ui.other.DecryptDialog;
import com.dalvivia.untils.Constant;

import javax.inject.Inject;

public class AcountItem extends BaseActivity {

    private String aname;
    private String aphone;
    private String value;
    private String imgUrl;
    private String message = "";
    @Inject
    AcountItemPresenter acountItemPresenter;
    /**
     * Created only in setText and null until then, hence the null check in onDestroy.
     */
    DecryptDialog decryptDialog;
    KeyVerifyPresenter keyVerifyPresenter;
    SetKeyBean setKeyBean;

    @Bind(R.id.pb_bar)
    ProgressBar pbBar;
    @Bind(R.id.tv_passwordtip)
    EditText tvPasswordtip;
    @Bind(R.id.et_passwordkey)
    EditText etPasswordkey;
    @Bind(R.id.tb_key_visibility)
    ToggleButton tbKeyVisibility;
    @Bind(R.id.btn_jiemi)
    Button btnJiemi;
    /**
     * Key text read on each decrypt click; the handler checks it again before starting decryption.
     */
    public String secretKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acountcontext);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("账号密码解密");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        keyVerifyPresenter = new KeyVerifyPresenter(handler_AccountItem);
        setComponet();
        tbKeyVisibility.setOnCheckedChangeListener(new ToggleButtonClick());
        Intent intent = getIntent();
        aname = intent.getStringExtra("aname");
        aphone = intent.getStringExtra("aphone");
        value = intent.getStringExtra("value");
        imgUrl = intent.getStringExtra("img");
        // The tip is shown only when the extra is present and non-empty; TYPE_NULL then stops the
        // soft keyboard from editing it.
        if (!(value == null || value.isEmpty())) {
            tvPasswordtip.setText(value);
            tvPasswordtip.setInputType(InputType.TYPE_NULL);
        }

    }

    /**
     * Flips etPasswordkey between plain and masked text; moving the selection to the text length
     * keeps the cursor at the end after the change.
     */
    private class ToggleButtonClick implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {//选择状态 显示明文--设置为可见的密码
                etPasswordkey.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {//默认状态 隐藏密码
                etPasswordkey.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            etPasswordkey.setSelection(etPasswordkey.length());
        }
    }

    @Override
    public void next(View view) {

    }

    @Override
    public void pre(View view) {
        finish();
    }

    /**
     * Handler bound to the looper of the thread creating the activity. Code 2000 takes the
     * SetKeyBean held by keyVerifyPresenter, code 4000 builds a new one with a fixed salt, and
     * both hand it to acountItemPresenter. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler_AccountItem = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2000:
                    setKeyBean = keyVerifyPresenter.getKeyVerifyBean();
                    acountItemPresenter.setSetKeyBean(setKeyBean);
                    Toast.makeText(AcountItem.this, "正在解密", Toast.LENGTH_SHORT).show();
                    if (secretKey == null || secretKey.isEmpty()) {
                        Toast.makeText(AcountItem.this, "密钥不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        pbBar.setVisibility(View.VISIBLE);
                        bartime.start();
                    }
                    break;
                case 4000:
                    // Only this branch re-enables the button that onViewClicked disabled.
                    btnJiemi.setClickable(true);
                    setKeyBean = new SetKeyBean();
                    setKeyBean.setEncryptSalt("123123123123123");
                    acountItemPresenter.setSetKeyBean(setKeyBean);
                    Toast.makeText(AcountItem.this,"正在解密",Toast.LENGTH_SHORT).show();
                    if (secretKey == null || secretKey.isEmpty()) {
                        Toast.makeText(AcountItem.this, "密钥不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        pbBar.setVisibility(View.VISIBLE);
                        bartime.start();
                    }
                    break;

            }
        }
    };

    /**
     * Thirty-second countdown ticking each second; each tick writes the remaining whole seconds
     * into the dialog, e.g. 29400 ms left shows 29, and the end closes the activity.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            decryptDialog.getTvMessage().setText(
                    "本界面将在" + millisUntilFinished / 1000 + "秒后自动关闭,请尽快登录");

        }

        @Override
        public void onFinish() {
            finish();
        }
    };

    /**
     * Two-second delay with the progress bar visible before the decode request; its ticks do
     * nothing.
     */
    private CountDownTimer bartime = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            startpresenter();
            pbBar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Hides the soft keyboard, then asks the presenter to decode the entry named aname using the
     * current token.
     */
    private void startpresenter() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        String token = Constant.getToken();
        System.out.println("aname" + aname);
        acountItemPresenter.deCode(token, aname);
    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from calling finish or deCode after
        // destruction; dismissing the dialog avoids leaking its window.
        timer.cancel();
        bartime.cancel();
        if (decryptDialog != null)
            decryptDialog.dismiss();
    }


    @Override
    public void setComponet() {
        DaggerAcountItemComponet.builder()
                .acountItemPresenterModule(new AcountItemPresenterModule(this))
                .build()
                .in(this);
    }

    /**
     * Starts the closing countdown and shows a new DecryptDialog with the name, the presenter's
     * account and password, and the image url.
     */
    public void setText() {
        timer.start();
        decryptDialog = new DecryptDialog(this);
        decryptDialog.setAccountname(aname + ": ");
        decryptDialog.setAccountnumber(acountItemPresenter.getXorAcount());
        decryptDialog.setPassword("密码 : " + acountItemPresenter.getXorPassword());
        System.out.println("img  :" + imgUrl);
        decryptDialog.setImgUrl(imgUrl);
        decryptDialog.show();
    }

    @OnClick(R.id.btn_jiemi)
    public void onViewClicked() {
        secretKey = etPasswordkey.getText().toString();
        String sha256Password = Constant.shaEncrypt(secretKey);
        if (secretKey == null || secretKey.isEmpty()) {
            Toast.makeText(AcountItem.this, "密钥不能为空", Toast.LENGTH_SHORT).show();
        } else {
            btnJiemi.setClickable(false);
            keyVerifyPresenter.verifyKey(Constant.getToken(), sha256Password);
        }

    }

    /**
     * Lets code outside the activity enable or disable the decrypt button.
     */
    public void setbtnClickable(boolean tag) {
        btnJiemi.setClickable(tag);
    }

    /**
     * Shows a modal alert titled "Notice" reading "Network error, please retry." with an OK button
     * that only closes it.
     */
    public void showDialog() {


        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("网络错误，请重试。")
                .setPositiveButton("确定", null)
                .create()
                .show();
    }
}
