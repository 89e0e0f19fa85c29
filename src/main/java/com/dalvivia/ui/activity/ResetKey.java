/*
 * Lets the user change the key in two steps: the old key is hashed and checked through
 * keyVerifyPresenter, and a success message enables the reset button. handler_resetKey receives
 * code 2000 (verified), 4000 (wrong key) and 3000 (posted by the reset click itself), so the
 * follow-up work runs on the main thread. On success the returned SetKeyBean is handed to a new
 * GetaccountPresenter, and the reset click triggers its account request. getJson then checks that
 * both new entries match and passes the old and new key hashes, the parameter JSON and the key
 * hint to resetKeyPresenter.
 */
package com.dalvivia.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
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
import com.dalvivia.dagger.componet.activity.DaggerResetKeyComponet;
import com.dalvivia.dagger.module.activity.ResetKeyPresenterModule;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.activity.GetaccountPresenter;
import com.dalvivia.presenter.activity.KeyVerifyPresenter;
import com.dalvivia.presenter.activity.ResetKeyPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;

import javax.inject.Inject;

public class ResetKey extends BaseActivity {


    /**
     * Filled by the Dagger component in setComponet, so it is null until onCreate has made that
     * call.
     */
    @Inject
    ResetKeyPresenter resetKeyPresenter;
    @Bind(R.id.et_lastkey)
    EditText etLastkey;
    @Bind(R.id.btn_verifykey)
    Button btnVerifykey;
    @Bind(R.id.et_registercode)
    EditText etRegistercode;
    @Bind(R.id.et_newkey)
    EditText etNewkey;
    @Bind(R.id.et_keyagain)
    EditText etKeyagain;
    @Bind(R.id.btn_reset)
    Button btnReset;
    /**
     * Start as empty strings so getMiYao and the comparison in getJson never see null before the
     * user has typed anything.
     */
    private String miYao = "";
    private String newMiYao = "";
    private String newMiYaoAgain = "";
    private String keyTip = "";
    private String parmjson;
    GetaccountPresenter getaccountPresenter;
    KeyVerifyPresenter keyVerifyPresenter;
    private String token;   //登录令牌

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetkey);

        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView title = (TextView) findViewById(R.id.barTitle);
        title.setText("修改密钥");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Injection runs before view binding, and keyVerifyPresenter gets the handler so its
        // results come back as messages.
        setComponet();
        keyVerifyPresenter=new KeyVerifyPresenter(handler_resetKey);
        ButterKnife.bind(this);
    }
    /**
     * Result bean from key verification; it stays null until a 2000 message arrives.
     */
    private SetKeyBean setKeyBean;
    @SuppressLint("HandlerLeak")
    private Handler handler_resetKey =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 2000: the old key matched. The bean read from keyVerifyPresenter goes into
                // a new GetaccountPresenter, and case 3000 depends on the presenter created here.
                case 2000:
                    Toast.makeText(ResetKey.this,"验证成功",Toast.LENGTH_SHORT).show();
                    setKeyBean = keyVerifyPresenter.getKeyVerifyBean();
                    startButton(); //使按钮可以点击，其实是引导使用者进行下一步操作
                    getaccountPresenter=new GetaccountPresenter(ResetKey.this,setKeyBean);
                    break;
                // Code 3000 is posted by the reset click and requests the account with the token
                // saved at the last verify click.
                case 3000:
                    getaccountPresenter.getAccount(token);
                    break;
                // The verify button is made clickable again so the user can retry; both dialog
                // buttons only dismiss the dialog.
                case 4000:  //密钥验证错误参数
                    btnVerifykey.setClickable(true);
                    final AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(ResetKey.this);
                    normalDialog.setTitle("提示");
                    normalDialog.setMessage("密钥错误");
                    normalDialog.setCancelable(true);
                    normalDialog.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    // 显示
                    normalDialog.create().show();
                    break;
            }
        }
    };
    /**
     * Returns the raw old key as last typed, not its hash.
     */
    public String getMiYao(){
       return miYao;
    }


    @Override
    public void next(View view) {

    }

    @Override
    public void pre(View view) {

    }

    /**
     * Builds the component with a module wrapping this activity and injects resetKeyPresenter.
     */
    @Override
    public void setComponet() {
        DaggerResetKeyComponet.builder()
                .resetKeyPresenterModule(new ResetKeyPresenterModule(this))
                .build()
                .in(this);
    }

    @OnClick({R.id.btn_verifykey, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verifykey:
                btnVerifykey.setClickable(false); //使按钮进程完成前不可点击
                token = Constant.getToken();
                miYao=etLastkey.getText().toString();
                // An empty key is rejected locally and the button made clickable again; only
                // non-empty input is hashed with Constant.shaEncrypt and sent.
                if (!miYao.isEmpty()){
                    String sha256Password = Constant.shaEncrypt(miYao);
                    keyVerifyPresenter.verifyKey(token,sha256Password);
                }else {
                    Toast.makeText(ResetKey.this,"验证失败,密钥不能为空",Toast.LENGTH_SHORT).show();
                    btnVerifykey.setClickable(true);
                }


                break;
            // This branch only checks that the hint and both new entries are filled; whether the
            // two new keys match is checked later in getJson.
            case R.id.btn_reset:

                keyTip = etRegistercode.getText().toString(); //新密钥的提示
                newMiYao = etNewkey.getText().toString();
                newMiYaoAgain = etKeyagain.getText().toString();

                System.out.println("keyTip" + keyTip);
                if (keyTip.isEmpty()||newMiYao.isEmpty()||newMiYaoAgain.isEmpty()){
                    Toast.makeText(ResetKey.this,"密钥提示,新密钥不能为空",Toast.LENGTH_SHORT).show();
                }else {

                    // The account request goes through the handler as code 3000 rather than being
                    // called directly.
                    Message msg=new Message();
                    msg.what=3000;
                    handler_resetKey.sendMessage(msg);
                }

        break;
    }




    }

    /**
     * Stores the given parameter JSON, then, if both new-key entries are equal, sends the token,
     * the hashes of the old and new key, the JSON and the hint to resetKeyPresenter, showing any
     * exception as a toast. Example: entries "abc" and "abd" only produce the mismatch toast.
     */
    public void getJson(String parmJson){
        parmjson=parmJson;
        if (newMiYao.equals(newMiYaoAgain)) {

            try {
                resetKeyPresenter.resetEncrypt(Constant.getToken(), Constant.shaEncrypt(miYao), Constant.shaEncrypt(newMiYao), parmjson, keyTip);
            } catch (Exception e) {
                Toast.makeText(ResetKey.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(ResetKey.this, "两次密钥不一致", Toast.LENGTH_SHORT).show();
        }

    }

    public void startButton(){
        btnReset.setEnabled(true);

    }
    /**
     * Re-reads the new-key field, overwriting the value saved at the last reset click, and returns
     * the raw text.
     */
    public String getNewMiYao(){
        newMiYao = etNewkey 	//重置密钥
                .getText()
                .toString();
        return newMiYao;
    }
}
