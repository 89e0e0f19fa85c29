/*
 * Runs the phone-number login screen and the SRP exchange that follows it. One button starts a
 * 30-second countdown and asks the injected presenter for a verification code; another hashes the
 * entered code with a build time and sends phone, hash and push client id to LoginPresenter. Every
 * presenter receives the same Handler, and the later steps run as message codes on it: hardware
 * digest and init, registration of a value derived from file Q, system-version caching and login,
 * verification, H check with token save, and an error dialog. Later cases read fields that earlier
 * ones set, so 100 must precede 500 and 300 must precede 400.
 */
package com.dalvivia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerEnterPageComponet;
import com.dalvivia.dagger.module.activity.EnterPagePresenterModule;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.SRPLoginData;
import com.dalvivia.model.net.SRPVerifyBean;
import com.dalvivia.model.net.SRPVerifyData;
import com.dalvivia.presenter.activity.EnterPagePresenter;
import com.dalvivia.presenter.activity.LoginPresenter;
import com.dalvivia.presenter.activity.SRPInitPresenter;
import com.dalvivia.presenter.activity.SRPLoginPresenter;
import com.dalvivia.presenter.activity.SRPRegisterPresenter;
import com.dalvivia.presenter.activity.SRPVerifyPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.TtaiSrp;
import com.dalvivia.untils.getui.DemoIntentService;
import com.umeng.analytics.MobclickAgent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class EnterPage extends BaseActivity {

    private static final String TAG = "EnterPage";
    @Bind(R.id.et_enterphone)
    EditText etEnterphone;
    @Bind(R.id.et_entercode)
    EditText etEntercode;
    @Bind(R.id.btn_enter)
    Button btnEnter;
    @Bind(R.id.btn_enterpage)
    Button btnEnterpage;
    @Bind(R.id.btn_zhuce)
    Button btnZhuce;
    @Inject
    EnterPagePresenter enterPagePresenter;
    /**
     * Static and public; set on each button press and read by the handler as the phone number for
     * every SRP request, starting as "".
     */
    public static String enterphonenumber = "";
    /**
     * Time in ms of the back press that last showed the exit toast; starting at 0 makes the first
     * press always count as a first press.
     */
    private long exitTime = 0;
    public static String equipmentEnvir = "";
    private String mac;
    private String imei;
    private String imsi;
    public LoginPresenter loginPresenter;//登录
    private SRPRegisterPresenter srpRegisterPresenter;
    private SRPLoginPresenter srpLoginPresenter;
    private SRPInitPresenter srpInitPresenter;
    private SRPVerifyPresenter srpVerifyPresenter;
    //个推
    private Class userPushService = DemoIntentService.class;
    /**
     * Set only in case 100 and mixed into p in case 500.
     */
    private String stableParam;//硬件信息摘要
    public String token;
    private static final int REQUEST_PERMISSION = 0;
    private SRPLoginData srpLoginData;
    private SRPVerifyData srpVerifyData;
    private String cid;
    private SRPVerifyBean srpVerifyBean;
    /**
     * Built in case 500 and handed to SRPVerifyPresenter in case 300; null until case 500 has run.
     */
    private String p;
    private TtaiSrp ttaiSrp;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Toast.makeText(EnterPage.this, "SRP校验中", Toast.LENGTH_SHORT).show();
                    //由MEID、IMEI和SIM卡序列号生成硬件信息摘要
                    try {
                        String MEID = Constant.getMEID(EnterPage.this);
                        String IMEI = Constant.getIMEI(EnterPage.this);
                        // The digest is MD5(xor(xor(MEID, IMEI), MD5(SIM serial))), using
                        // Constant's string XOR and MD5 helpers.
                        String stableParam = Constant.twoStringXor(MEID, IMEI);
                        String temp = Constant.mD5Code(Constant.getSIMSerialNumber(EnterPage.this));
                        stableParam = Constant.twoStringXor(stableParam, temp);
                        stableParam = Constant.mD5Code(stableParam);
                        // The local variable shadows the field, so the result only becomes visible
                        // to other cases through this assignment.
                        EnterPage.this.stableParam = stableParam;
                        Log.d(TAG, "handleMessage: 已获取硬件信息");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // Outside the try this name means the field, so if hashing threw, init runs
                    // with the previous value, which is null before the first success.
                    srpInitPresenter.pInit(stableParam, enterphonenumber);
                    break;
                case 200:
                    //缓存系统版本
                    try {
                        // MODE_PRIVATE replaces any earlier systemVersion file on each run.
                        FileOutputStream fds = EnterPage.this.openFileOutput("systemVersion", MODE_PRIVATE);
                        fds.write(Constant.mD5Code(Constant.getSystemVersion()).getBytes("ISO8859-1"));
                        Log.d(TAG, "handleMessage: 读取到的用户的systemVersion为：" + Constant.mD5Code(Constant.getSystemVersion()));
                        fds.close();
                    } catch (IOException | NoSuchAlgorithmException e) {
                        Log.d(TAG, "handleMessage: 存入系统版本号出错" + e.getMessage());
                    }
                    Log.d(TAG, "handleMessage: 各个信息存储完毕，开始发送login接口");
                    // cid is assigned when btn_enterpage is pressed; before that press it is null.
                    srpLoginPresenter.login(cid, enterphonenumber);
                    break;
                case 300:
                    //login登录前的准备工作
                    srpLoginData = srpLoginPresenter.getSrpLoginData();
                    // p must already hold the case 500 result, otherwise null is passed to the
                    // verify presenter.
                    srpVerifyPresenter = new SRPVerifyPresenter(srpLoginData, enterphonenumber, p, handler);
                    //发送网络请求，返回M和K
                    srpVerifyPresenter.srp_verify();
                    break;
                case 400:
                    //在该位置判断一下H是否正确
                    srpVerifyBean = srpVerifyPresenter.getSrpVerifyBean();

                    srpVerifyData = srpVerifyPresenter.getSrpVerifyData();

                    // BigInteger(String) parses H from the verify response as base 10; dH is
                    // recomputed locally from A, M and K, and only equal values let the login
                    // proceed.
                    BigInteger H = new BigInteger(srpVerifyBean.getH());
                    BigInteger dH = ttaiSrp.getH(srpLoginData.getA(), srpVerifyData.getM(), srpVerifyData.getK());
                    //两个H值一致再继续下一步
                    if (H.equals(dH)) {
                        //保存token并进入用户主页
                        insertToken(srpVerifyBean.getToken());
                        Log.d(TAG, "handleMessage: 已获取token");
                        // Finishing before starting the home page keeps this screen out of the
                        // back stack.
                        EnterPage.this.finish();
                        Intent intent = new Intent();
                        intent.setClass(EnterPage.this, UserHomePage.class);
                        startActivity(intent);
                    } else {
                        // A server that does not prove the same key fails like any SRP error.
                        sendEmptyMessage(600);
                    }
                    break;
                case 500:
                    //注册操作
                    String originP = readFile("Q");
                    Log.d(TAG, "handleMessage: 已从文件当中读取到Q");
                    // p = MD5(xor(Q, stableParam)); if hashing throws, p keeps the unhashed XOR
                    // result.
                    p = Constant.twoStringXor(originP, stableParam);
                    try {
                        p = Constant.mD5Code(p);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    Log.d(TAG, "handleMessage: 开始发送P给服务器");
                    srpRegisterPresenter.register(p, enterphonenumber, cid);
                    break;
                case 600:
                    //告诉用户SRP校验错误
                    setbtnClickable(true);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(EnterPage.this);
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("SRP校验错误，请重试。");
                    // Both buttons only dismiss the dialog; nothing is retried automatically.
                    alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.create().show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterpage);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Adding and then clearing translucent status leaves only translucent navigation set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        //标题
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("选择我们，就是选择安全");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        PackageManager pkgManager = getPackageManager();
        // 读写 sd card 权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // read phone state 权限
        boolean phoneStatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Parses as (SDK >= M && !sdCard) || !phoneState: a missing phone-state permission
        // triggers the request on any version, missing storage only from M on, and push is
        // initialised only when no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !sdCardWritePermission || !phoneStatePermission) {
            requestPermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        }
        // 注册个推的 intentService 并启动
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        Intent service = new Intent(this, DemoIntentService.class);
        startService(service);

        // Must follow setContentView, because the binder looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        // Fills enterPagePresenter through Dagger; onViewClicked depends on it.
        setComponet();

        mac = Constant.getMacAddress();
        //获取用户手机的硬件信息
        imei = Constant.getIMEI(this);
        imsi = Constant.getIMSI(this);

        ttaiSrp = new TtaiSrp();

        // All four presenters share the handler; the verify presenter is built later in case 300
        // because it needs login data and p.
        loginPresenter = new LoginPresenter(this, handler);
        srpRegisterPresenter = new SRPRegisterPresenter(this, handler);
        srpLoginPresenter = new SRPLoginPresenter(handler);
        srpInitPresenter = new SRPInitPresenter(this, handler);
        //显示启动本界面时传来的提示信息
        String info = getIntent().getStringExtra("info");
        if (info != null)
            Toast.makeText(EnterPage.this, info, Toast.LENGTH_SHORT).show();
    }

    private void requestPermission() {
        // Both permissions are requested together under request code 0.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
    }

    @Override
    public void next(View view) {
    }

    @Override
    public void pre(View view) {

    }

    @Override
    public void setComponet() {
        DaggerEnterPageComponet.builder().enterPagePresenterModule(new EnterPagePresenterModule(this)).build()
                .in(this);
    }

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("登录界面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录界面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching btnEnter after the activity is gone.
        timer.cancel();
    }

    @OnClick({R.id.btn_enter, R.id.btn_enterpage, R.id.btn_zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Any exception in this branch, not only empty input, ends in the "cannot be empty"
            // toast.
            case R.id.btn_enter://倒计时30秒
                try {
                    enterphonenumber = etEnterphone.getText().toString();
                    if (!Constant.isMobile(enterphonenumber)) {
                        Toast.makeText(this, "输入的手机号无效", Toast.LENGTH_SHORT).show();
                    } else {
                        // The countdown and the code request are only for a number that passes
                        // isMobile.
                        timer.start();
                        enterPagePresenter.getVerifyCode(enterphonenumber, "1");
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_enterpage:
                // Only non-emptiness of both fields is checked before submitting.
                if (!etEnterphone.getText().toString().equals("") && !etEntercode.getText().toString().equals("")) {
                    enterphonenumber = etEnterphone.getText().toString();
                    //将验证码和时间戳拼接后摘要，获得Scode;并且将手机号码写到本地，供使用
                    String scode = getScode(etEntercode.getText().toString() + enterPagePresenter.buildTime.getBuildtime());
                    cid = PushManager.getInstance().getClientid(this);
                    // The phone number is saved to private file "phone", overwriting any earlier
                    // one.
                    writeFile("phone", enterphonenumber);
                    // Stays disabled until case 600 calls setbtnClickable(true), blocking repeat
                    // submissions meanwhile.
                    btnEnterpage.setClickable(false);
                    loginPresenter.getLoginInfo(enterphonenumber, scode, cid);
                } else {
                    Toast.makeText(this, "请输入手机号码或验证码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_zhuce:
                // Opens the register screen without finishing this one.
                Intent intent = new Intent(this, Register.class);
                startActivity(intent);
                break;
        }
    }

    //监听到返回按钮点击的时候的处理方法。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown; exit() alone decides whether to leave.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出函数
     */
    public void exit() {
        // Example: a press at 10000 ms stores 10000; a press at 11500 differs by 1500, not over
        // 2000, so the app finishes; a press at 12500 would instead show the toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();//将当前系统时间赋值给exitTime
        } else {
            finish();
            // finish() alone would only close this activity; System.exit(0) then ends the whole
            // process.
            System.exit(0);
        }
    }

    /**
     * Runs 30000 ms with 1000 ms ticks; each tick keeps btnEnter disabled and shows whole seconds
     * left, so 29500 ms remaining shows 休息29秒, and onFinish restores the button.
     */
    private CountDownTimer timer = new CountDownTimer(30000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnEnter.setEnabled(false);
            btnEnter.setText("休息" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            btnEnter.setEnabled(true);
            btnEnter.setText("获取验证码");
        }
    };

    private String getScode(String scode) {
        try {
            return Constant.mD5Code(scode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when hashing throws, so the caller then sends a null scode.
        return null;
    }

    public void insertToken(String accessToken) {
        //每次进行登录时候需要保存好token在本地
        DBHelper dbHelper = DBHelper.getInstance(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("token", accessToken);
        // A null where clause updates every row of tokenacount; update inserts nothing, so with an
        // empty table the token is not stored.
        db.update("tokenacount", values, null, null);
        Log.d(TAG, "insertToken: 已将Token插入数据库");
    }

    private void writeFile(String fileName, String writestr) {
        try {
            FileOutputStream fout = openFileOutput(fileName, MODE_PRIVATE);
            // ISO8859-1 writes one byte per char and turns chars outside Latin-1 into '?';
            // readFile decodes with the same charset, so Latin-1 text round-trips.
            byte[] bytes = writestr.getBytes("ISO8859-1");
            fout.write(bytes);
            fout.close();
        } catch (IOException e) {
            Log.d(TAG, "writeFile: 写文件出错" + e.getMessage());
            e.printStackTrace();
        }
    }

    private String readFile(String fileName) {
        try {
            FileInputStream fin = openFileInput(fileName);

            // The buffer is sized from available() and filled by one read call.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            fin.close();
            Log.d(TAG, "readFile: 文件:" + fileName + "  长度:" + length);

            return new String(buffer, "ISO8859-1");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "readFile: 读文件出错");
        }
        // The empty string on failure is what case 500 then XORs with stableParam.
        return "";
    }

    public void setbtnClickable(boolean isClickable) {
        // Affects only btnEnterpage; btnEnter is governed by the countdown timer.
        btnEnterpage.setClickable(isClickable);
    }
}
