/*
 * Drives phone registration: the user requests an SMS code, accepts the terms, enables fingerprint
 * checking and submits, and a chain of SRP steps then stores a token and opens UserHomePage.
 * Clicks call presenters, and a shared handler passed to those presenters answers numbered
 * messages, each case starting the next request or ending the flow. The cases share state through
 * fields: stableParam from case 100, p from case 500, srpLoginData and srpVerifyPresenter from
 * case 300. Each case therefore relies on the cases that fill those fields having already run.
 */
package com.dalvivia.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerRegisterComponet;
import com.dalvivia.dagger.module.activity.RegisterPresenterModule;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.SRPLoginData;
import com.dalvivia.model.net.SRPVerifyBean;
import com.dalvivia.model.net.SRPVerifyData;
import com.dalvivia.presenter.activity.RegisterPresenter;
import com.dalvivia.presenter.activity.SRPInitPresenter;
import com.dalvivia.presenter.activity.SRPLoginPresenter;
import com.dalvivia.presenter.activity.SRPRegisterPresenter;
import com.dalvivia.presenter.activity.SRPVerifyPresenter;
import com.dalvivia.presenter.activity.SigninPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.ui.other.RegisterDialog;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.TtaiSrp;
import com.umeng.analytics.MobclickAgent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class Register extends BaseActivity {
    @Inject
    RegisterPresenter registerPresenter;
    @Bind(R.id.et_registerphone)
    EditText etRegisterphone;
    @Bind(R.id.et_registercode)
    EditText etRegistercode;
    @Bind(R.id.btn_resisterget)
    Button btnResisterget;
    @Bind(R.id.btn_finsh)
    Button btnFinsh;
    @Bind(R.id.cb_controller)
    CheckBox cbController;
    @Bind(R.id.btn_controller)
    Button btnController;
    @Bind(R.id.cb_zhiwen)
    CheckBox cbZhiwen;
    @Bind(R.id.iv_finger)
    ImageView ivFinger;
    /**
     * Built in onCreate with this activity and the shared handler; its register call is made from
     * the finish click.
     */
    SigninPresenter signinPresenter;
    RegisterDialog registerDialog;
    private SRPInitPresenter srpInitPresenter;
    private SRPRegisterPresenter srpRegisterPresenter;
    private SRPLoginPresenter srpLoginPresenter;
    private SRPLoginData srpLoginData;
    private SRPVerifyPresenter srpVerifyPresenter;
    private SRPVerifyData srpVerifyData;
    private SRPVerifyBean srpVerifyBean;
    private TtaiSrp ttaiSrp;
    /**
     * scode and cid are set on the finish click; the client id from PushManager kept in cid is
     * reused by handler cases 200 and 500.
     */
    private String scode;
    private String cid;
    private static final String TAG = "Register";


    /**
     * Created while the activity is constructed on the main thread, so messages are handled on
     * that thread and can touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 100:
                    //调用SRP接口中的p初始化接口
                    Toast.makeText(Register.this, "SRP校验中", Toast.LENGTH_SHORT)
                            .show();
                    // Stores the number captured at the get-code click in the private file named
                    // phone before the init request is sent.
                    writeFile("phone",phonenumber);
                    try {
                        // If hashing throws, the exception is only printed, stableParam keeps its
                        // earlier value (null on a first pass), and pInit is still called below.
                        String MEID = Constant.getMEID(Register.this);
                        String IMEI = Constant.getIMEI(Register.this);
                        String result = Constant.twoStringXor(MEID, IMEI);    //把IMEI号和MEID号进行异或计算
                        String simSerialNumber = Constant.getSIMSerialNumber(Register.this);   //获取SIM卡的序列号
                        String md5SimSerialNumber = Constant.mD5Code(simSerialNumber);    //把SIM卡的序列号计算MD5值
                        result = Constant.twoStringXor(result, md5SimSerialNumber);    //把硬件信息的三个值进行异或得到稳定因子
                        stableParam = Constant.mD5Code(result);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    srpInitPresenter.pInit(stableParam, phonenumber);
                    break;

                case 200:
                    //存入系统版本号
                    try {
                        // MODE_PRIVATE replaces any earlier systemVersion file. A write or hashing
                        // failure is only logged, so the login request below is sent either way.
                        FileOutputStream outputStream = openFileOutput("systemVersion",Context.MODE_PRIVATE);
                        outputStream.write((Constant.mD5Code(Constant.getSystemVersion())).getBytes("ISO8859-1"));
                        Log.d(TAG, "handleMessage: 读取到的用户的systemVersion为："+Constant.mD5Code(Constant.getSystemVersion()));
                        outputStream.close();
                    }catch (IOException | NoSuchAlgorithmException e){
                        Log.d(TAG, "handleMessage: 存入系统版本号出错"+e.getMessage());
                    }
                    Log.d(TAG, "handleMessage: 各个信息存储完毕，开始发送login接口");
                    srpLoginPresenter.login(cid, phonenumber);
                    break;

                case 300:

                    // Uses p, which only case 500 sets. A new verify presenter is built on each
                    // pass with the latest login data and the same handler, and case 400 reads its
                    // results.
                    srpLoginData = srpLoginPresenter.getSrpLoginData();
                    srpVerifyPresenter = new SRPVerifyPresenter(srpLoginData,
                            phonenumber, p, handler);
                    srpVerifyPresenter.srp_verify();
                    break;

                case 400:
                    srpVerifyBean = srpVerifyPresenter.getSrpVerifyBean();
                    srpVerifyData = srpVerifyPresenter.getSrpVerifyData();
                    // H arrives as a decimal string. The token is stored only when it equals the
                    // value TtaiSrp derives from login A and verify M and K; any mismatch posts
                    // 600 for the retry dialog.
                    BigInteger bigInteger = new BigInteger(srpVerifyBean.getH());
                    if (bigInteger.equals(ttaiSrp.getH(srpLoginData.getA(),
                            srpVerifyData.getM(), srpVerifyData.getK()))) {
                        insertToken(srpVerifyBean.getToken());
                        Log.d(TAG, "handleMessage: 已获取token");
                        // finish only schedules teardown, so the startActivity call that follows
                        // still runs from this activity.
                        Register.this.finish();
                        Intent intent = new Intent();
                        intent.setClass(Register.this, UserHomePage.class);
                        startActivity(intent);
                    } else {
                        sendEmptyMessage(600);
                    }
                    break;
                case 500:
                    // p = MD5(Q xor stableParam). Q comes from the private file named Q, and
                    // readFile gives an empty string if that file cannot be read. stableParam is
                    // set only in case 100.
                    String Q = readFile("Q");
                    p = Constant.twoStringXor(Q, stableParam);
                    try {
                        p = Constant.mD5Code(p);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    srpRegisterPresenter.register(p, phonenumber, cid);
                    break;
                case 600:
                    // Re-enables the finish button that the submit click disabled so the user can
                    // retry; both dialog buttons only dismiss the dialog.
                    setbtnClickable(true);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Register.this);
                    builder.setTitle("提示");
                    builder.setMessage("SRP校验错误，请重试。");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;


            }
        }
    };
    /**
     * Static, so the value outlives this activity instance. It is set only when the get-code
     * button is tapped, and every later step uses that value even if the text field is edited
     * afterwards.
     */
    public static String phonenumber;
    private String p;
    private String stableParam;
    /**
     * Holds the fingerprint screen's result and stays "0" until that screen returns OK with a
     * value. onResume unchecks cbZhiwen while it is still "0".
     */
    private String returnData = "0";


    /**
     * 30-second cooldown with one-second ticks. With 25400 ms left, integer division gives 25 and
     * the button reads 休息25秒; onFinish re-enables the button and restores its label.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {


        @Override
        public void onTick(long millisUntilFinished) {
            btnResisterget.setEnabled(false);
            btnResisterget.setText("休息" + millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            btnResisterget.setEnabled(true);
            btnResisterget.setText("获取验证码");
        }



    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


        ButterKnife.bind(this);

        // Adding both flags and then clearing the status-bar one leaves only the navigation bar
        // translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("选择我们，就是选择安全");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        cbZhiwen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("00", "onClick: satus:" + cbZhiwen.isChecked());
                if (cbZhiwen.isChecked()) {
                    Intent intent = new Intent(Register.this, ZhiWen.class);
                    intent.putExtra("value", "register");
                    startActivityForResult(intent, 1);
                } else {
                    ivFinger.setBackgroundResource(R.drawable.register_fingerprint_no);
                    cbZhiwen.setChecked(false);
                }
            }
        });


        //对注册接口的presenter进行初始化
        signinPresenter = new SigninPresenter(this, handler);

        //srp各接口的presenter
        srpInitPresenter = new SRPInitPresenter(this, handler);
        // Every SRP presenter receives the same handler, so each numbered case in handleMessage is
        // served by this one switch.
        srpRegisterPresenter = new SRPRegisterPresenter(this, handler);
        srpLoginPresenter = new SRPLoginPresenter(handler);
        ttaiSrp = new TtaiSrp();


        // Injects registerPresenter through Dagger. The get-code and finish clicks read that
        // field, so this call must come before either can fire.
        setComponet();
        btnController.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册界面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching btnResisterget after the activity is
        // destroyed.
        timer.cancel();
    }




    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册界面");
        MobclickAgent.onResume(this);
        // onResume also runs after onActivityResult when the fingerprint screen closes. While no
        // OK result has set returnData, the check the click just placed is undone.
        if (returnData.equals("0")) {
            cbZhiwen.setChecked(false);
        }
    }


    @Override
    public void setComponet() {
        DaggerRegisterComponet.builder()
                .registerPresenterModule(new RegisterPresenterModule(this)).build()
                .in(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the fingerprint screen launched from cbZhiwen. Only a return_data of
        // "1" checks the box and switches to the enabled fingerprint image.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                returnData = data.getStringExtra("return_data");
                System.out.println("returnData:" + returnData);
                if (returnData.equals("1")) {
                    ivFinger.setBackgroundResource(R.drawable.register_fingerprint);
                    cbZhiwen.setChecked(true);
                }
            }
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
     * One handler serves three buttons, told apart by view id; the ViewBinder's debounced
     * listeners also call it.
     */
    @OnClick({R.id.btn_controller, R.id.btn_finsh, R.id.btn_resisterget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_controller:
                registerDialog = new RegisterDialog(this);
                registerDialog.setTitle("免责协议");
                registerDialog.setMessage(Constant.TAI_TOS);
                registerDialog.setYesOnclickListener("同意", new RegisterDialog.onYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        cbController.setChecked(true);
                        registerDialog.dismiss();
                    }
                });
                registerDialog.setNoOnclickListener("不同意", new RegisterDialog.onNoOnclickListener() {

                    @Override
                    public void onNoClick() {
                        cbController.setChecked(false);
                        registerDialog.dismiss();

                    }
                });
                registerDialog.show();

                break;

            case R.id.btn_finsh:
                // Submission needs both the terms box and the fingerprint box checked. The terms
                // box is set only through the agreement dialog's buttons.
                if (!cbController.isChecked()){
                    Toast.makeText(this, "请先同意免责协议", Toast.LENGTH_SHORT).show();
                }else if (!cbZhiwen.isChecked()){
                    Toast.makeText(this, "请先勾选指纹验证", Toast.LENGTH_SHORT).show();
                }else {
                    // The button is made unclickable to block a second submission. It is turned
                    // back on in the catch below or by handler case 600 through setbtnClickable.
                    btnFinsh.setClickable(false);
                    try {
                        // scode = MD5(entered code followed by the build time from
                        // registerPresenter); getScode returns null if hashing fails.
                        scode = getScode(etRegistercode.getText().toString() + registerPresenter.buildTime.getBuildtime());
                        cid = PushManager.getInstance().getClientid(this);
                        signinPresenter.register(scode,phonenumber,cid);
                    }catch (Exception e){
                        Toast.makeText(this, "请先输入以上信息", Toast.LENGTH_SHORT).show();
                        btnFinsh.setClickable(true);
                    }
                }

                break;

            case R.id.btn_resisterget:
                // The number is captured only here. The cooldown timer and the code request start
                // only when Constant.isMobile accepts it.
                phonenumber = etRegisterphone.getText().toString();
                Constant.getMacAddress();
                if (!Constant.isMobile(phonenumber)) {
                    Toast.makeText(Register.this, "输入的手机号无效", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    timer.start();
                    registerPresenter.getVerifyCode(phonenumber, "0");
                }

                break;


        }
    }


    /**
     * Returns null when MD5 throws, because both exceptions are only printed.
     */
    private String getScode(String str) {
        String scode = null;
        try {
            scode = Constant.mD5Code(str);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return scode;
    }

    /**
     * update with a null where clause writes the token into every existing row of tokenacount.
     * When the table has no rows, nothing is stored, since no insert is made.
     */
    public void insertToken(String token) {
        DBHelper dbHelper = DBHelper.getInstance(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("token", token);
        db.update("tokenacount", values, null, null);
        Log.d(TAG, "insertToken: Token已插入数据库");
    }


    /**
     * MODE_PRIVATE overwrites any existing file. ISO8859-1 maps each character to one byte, so
     * readFile's matching decoding returns the same string for characters in that range. Errors
     * are only printed.
     */
    private void writeFile(String filename, String content) {

        try {

            FileOutputStream fos = this.openFileOutput(filename,
                    Context.MODE_PRIVATE);

            fos.write(content.getBytes("ISO8859-1"));// 这是ISO8859-1

            fos.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

    }

    /**
     * Reads available() bytes with a single read call and decodes them as ISO8859-1. On any
     * IOException, including a missing file, it returns an empty string.
     */
    private String readFile(String filename) {

        try {

            FileInputStream fis = this.openFileInput(filename);

            int length = fis.available();

            byte[] temp = new byte[length];

            fis.read(temp);

            fis.close();

            return new String(temp, "ISO8859-1");// 这是ISO8859-1

        } catch (IOException e) {

            e.printStackTrace();

        }

        return "";

    }
    /**
     * Called by handler case 600 to allow another submission after a failed SRP check.
     */
    public void setbtnClickable(boolean tag) {

        btnFinsh.setClickable(tag);

    }



}
