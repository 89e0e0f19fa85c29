/*
 * Activity where the user enters a secret key, sends its hash for verification, and then drives an
 * SRP exchange through one Handler. The presenters built in onCreate are given this handler. Each
 * switch case reads fields that earlier cases filled: 100 sets phonenumber and stableParam, 500
 * needs stableParam to build p, 200 logs in with phonenumber, 300 needs p, and 400 needs what 300
 * stored. So these cases must arrive in that dependency order. If the server's H matches the
 * locally computed H, the token is saved and UserHomePage replaces the task. Otherwise case 600
 * re-enables the button and shows an error dialog.
 */
package com.dalvivia.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerVerifyMiYaoComponet;
import com.dalvivia.dagger.module.activity.VerifyMiYaoPresenterModule;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.SRPLoginData;
import com.dalvivia.model.net.SRPVerifyBean;
import com.dalvivia.model.net.SRPVerifyData;
import com.dalvivia.presenter.activity.SRPInitPresenter;
import com.dalvivia.presenter.activity.SRPLoginPresenter;
import com.dalvivia.presenter.activity.SRPRegisterPresenter;
import com.dalvivia.presenter.activity.SRPVerifyPresenter;
import com.dalvivia.presenter.activity.VerifyMiYaoPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.TtaiSrp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class VerifyMiYao extends BaseActivity {

    private static final String TAG = "VerifyMiYao";
    @Inject
    VerifyMiYaoPresenter verifyMiYaoPresenter;
    @Bind(R.id.detail_title)
    TextView detailTitle;
    @Bind(R.id.et_verifymiyao)
    EditText etVerifymiyao;
    @Bind(R.id.btn_verifymiyao)
    Button btnVerifymiyao;
    private String cid;
    private String secretKey;
    /**
     * MD5 of the combined device identifiers, set in case 100. It stays null if case 500 runs
     * first or if hashing threw on the first run.
     */
    private String stableParam;
    /**
     * Built in case 500 from the stored Q and stableParam, then handed to SRPVerifyPresenter in
     * case 300.
     */
    private String p;
    private String phonenumber;
    private SRPRegisterPresenter srpRegisterPresenter;
    private SRPLoginPresenter srpLoginPresenter;
    private SRPInitPresenter srpInitPresenter;
    private SRPVerifyBean srpVerifyBean;
    private SRPLoginData srpLoginData;
    private SRPVerifyPresenter srpVerifyPresenter;
    private SRPVerifyData srpVerifyData;
    private TtaiSrp ttaiSrp;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread here. That is why the cases can touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Toast.makeText(VerifyMiYao.this, "SRP校验中", Toast.LENGTH_SHORT).show();
                    // readFile returns "" when the private file "phone" is missing or unreadable.
                    phonenumber = readFile("phone");
                    try {
                        String s1 = Constant.getMEID(VerifyMiYao.this);//S1
                        String s2 = Constant.getIMEI(VerifyMiYao.this);//S2
                        String s3 = Constant.twoStringXor(s1, s2);//S3 = S1 XOR S2
                        s3 = Constant.twoStringXor(s3, Constant.mD5Code(Constant.getSIMSerialNumber(VerifyMiYao.this)));//S3 XOR md5(SIM序列号)
                        // If either exception is thrown, stableParam keeps its previous value and
                        // is still passed to pInit.
                        stableParam = Constant.mD5Code(s3);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    srpInitPresenter.pInit(stableParam, phonenumber);
                    break;
                case 200:
                    /**
                     *获取md5加密后的systemVersion，并存入文件
                     * */
                    FileOutputStream fos;
                    try {
                        fos = openFileOutput("systemVersion", Context.MODE_PRIVATE);
                        // The hash is written as ISO8859-1 bytes, the same charset readFile
                        // decodes with, so each char maps to exactly one byte.
                        fos.write(Constant.mD5Code(Constant.getSystemVersion()).getBytes("ISO8859-1"));
                        Log.d(TAG, "handleMessage: 读取到的用户的systemVersion为："+Constant.mD5Code(Constant.getSystemVersion()));
                        fos.close();
                    } catch (IOException | NoSuchAlgorithmException e) {
                        Log.d(TAG, "handleMessage: 存入系统版本号出错"+e.getMessage());
                    }
                    Log.d(TAG, "handleMessage: 各个信息存储完毕，开始发送login接口");
                    // cid comes from onCreate, and phonenumber must already have been set by case
                    // 100.
                    srpLoginPresenter.login(cid, phonenumber);
                    break;
                case 300:
                    // Stored in a field because case 400 later reads its A value.
                    srpLoginData = srpLoginPresenter.getSrpLoginData();
                    // A new verify presenter is created for each login response and kept, so case
                    // 400 can read its bean and data.
                    srpVerifyPresenter = new SRPVerifyPresenter(srpLoginData, phonenumber, p, handler);
                    srpVerifyPresenter.srp_verify();
                    break;
                case 400:
                    srpVerifyBean = srpVerifyPresenter.getSrpVerifyBean();
                    srpVerifyData = srpVerifyPresenter.getSrpVerifyData();
                    // BigInteger(String) parses decimal digits. A non-numeric H throws
                    // NumberFormatException here and stops the handler.
                    BigInteger h = new BigInteger(srpVerifyBean.getH());
                    BigInteger h2 = ttaiSrp.getH(srpLoginData.getA(), srpVerifyData.getM(), srpVerifyData.getK());
                    // BigInteger.equals compares numeric values, so leading zeros in the server
                    // string do not matter.
                    if (h.equals(h2)) {
                        insertToken(srpVerifyBean.getToken());
                        Log.d(TAG, "handleMessage: 已获取token");
                        finish();
                        // finish plus NEW_TASK|CLEAR_TASK removes the back stack, so Back from
                        // UserHomePage cannot return to this screen.
                        Intent it = new Intent().setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        it.setClass(VerifyMiYao.this, UserHomePage.class);
                        VerifyMiYao.this.startActivity(it);
                    } else {
                        // A mismatch goes through case 600 as a new message instead of showing the
                        // dialog inline.
                        sendEmptyMessage(600);
                    }
                    break;
                case 500:
                    String q = readFile("Q");
                    p = Constant.twoStringXor(q, stableParam);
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
                    // Re-enables the button that onViewClicked disabled before sending the key.
                    setbtnClickable(true);
                    AlertDialog.Builder builder = new AlertDialog.Builder(VerifyMiYao.this);
                    builder.setTitle("提示");
                    builder.setMessage("SRP校验错误，请重试。");
                    // Both dialog buttons only dismiss it. A retry is a fresh tap on the verify
                    // button.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifymiyao);
        // This must follow setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        setComponet();
        // setComponet must run first, because it injects verifyMiYaoPresenter. Without it this
        // line dereferences null.
        verifyMiYaoPresenter.setHandler(handler);

        cid = PushManager.getInstance().getClientid(this);

        // All three presenters share the one handler, so their results arrive as cases of the same
        // switch.
        srpRegisterPresenter = new SRPRegisterPresenter(this, handler);
        srpLoginPresenter = new SRPLoginPresenter(handler);
        srpInitPresenter = new SRPInitPresenter(this, handler);
        ttaiSrp = new TtaiSrp();


    }

    @Override
    public void pre(View view) {

    }

    @Override
    public void next(View view) {

    }

    @Override
    public void setComponet() {
        // Builds the component with a module tied to this activity; in(this) fills the @Inject
        // field.
        DaggerVerifyMiYaoComponet.builder().verifyMiYaoPresenterModule(new VerifyMiYaoPresenterModule(this)).build().in(this);
    }

    @OnClick(R.id.btn_verifymiyao)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_verifymiyao:
                // The phone number comes from a static field on EnterPage, not from this screen.
                String phone = EnterPage.enterphonenumber;
                String miyao = etVerifymiyao.getText().toString();
                // Only the SHA hash of the typed key is kept and sent.
                secretKey = Constant.shaEncrypt(miyao);

                // This local cid shadows the field and is fetched again on every click.
                String cid = PushManager.getInstance().getClientid(this);
                Log.i("55", "onViewClicked: " + verifyMiYaoPresenter.attemptCount);
                System.out.println("cid:" + cid + " token:" + phone);

                // attemptCount is read from the presenter and never changed here. Once it reaches
                // 3, the activity closes and EnterPage opens instead of sending.
                if (verifyMiYaoPresenter.attemptCount < 3) {
                    // The button stays unclickable until case 600 or setbtnClickable(true)
                    // re-enables it.
                    btnVerifymiyao.setClickable(false);
                    verifyMiYaoPresenter.verifyMiyao(cid, secretKey, phone);
                    etVerifymiyao.setText("");
                    etVerifymiyao.setFocusable(true);
                } else {
                    finish();
                    Intent intent = new Intent(this, EnterPage.class);
                    startActivity(intent);
                    break;
                }
        }
    }

    /**
     * Reads the whole private file in one read and decodes it as ISO8859-1. Any IOException,
     * including a missing file, makes it return "".
     */
    private String readFile(String name) {
        FileInputStream fis = null;
        /* 文件输入流 */
        try {
            fis = openFileInput(name);
            int length = fis.available();
            /* available 方法="将可以读取的字节数赋值给length" */
            byte[] buffer = new byte[length];
            /* buffer="缓存区" */
            fis.read(buffer);
            /* 将数据读取到缓存区中 */
            fis.close();
            return new String(buffer, "ISO8859-1");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    public void insertToken(String token) {
        DBHelper dbHelper = DBHelper.getInstance(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("token", token);
        // A null where clause updates the token in every row of tokenacount. If the table is
        // empty, nothing is written.
        db.update("tokenacount", values, null, null);
        Log.d(TAG, "insertToken: Token已插入数据库");
    }

    /**
     * Changes only clickability; the button stays visible.
     */
    public void setbtnClickable(boolean tag){
        btnVerifymiyao.setClickable(tag);
    }
}
