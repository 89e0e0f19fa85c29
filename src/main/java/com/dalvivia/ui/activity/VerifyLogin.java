/*
 * Lets the user pick up to three accounts or ids from a grid, then drives a chain of SRP login
 * steps until a token is stored and the home page opens. The "index" extra picks the list: "0"
 * builds '#'-separated names, and "1" builds "name,account#" pairs. onViewClicked sends that
 * string to the injected VerifyAccountPresenter and disables the button. The rest runs as codes
 * arriving on the shared handler, which is handed to each presenter. Code 100 sets stableParam and
 * 500 derives p from it. Code 200 logs in with cid and 300 runs verify using p. Code 400 checks H,
 * and 600 shows the failure dialog and re-enables the button.
 */
package com.dalvivia.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerVerifyAcountComponet;
import com.dalvivia.dagger.module.activity.VerifyAcountPresenterModule;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.SRPLoginData;
import com.dalvivia.model.net.SRPVerifyBean;
import com.dalvivia.model.net.SRPVerifyData;
import com.dalvivia.model.net.VerifyAccountBean;
import com.dalvivia.model.net.VerifyIdBean;
import com.dalvivia.presenter.activity.SRPInitPresenter;
import com.dalvivia.presenter.activity.SRPLoginPresenter;
import com.dalvivia.presenter.activity.SRPRegisterPresenter;
import com.dalvivia.presenter.activity.SRPVerifyPresenter;
import com.dalvivia.presenter.activity.VerifyAccountPresenter;
import com.dalvivia.ui.adapter.VerifyIdRecycleViewAdapter;
import com.dalvivia.ui.adapter.VerifyLoginRecycleViewAdapter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.ItemClickSupport;
import com.dalvivia.untils.TtaiSrp;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.inject.Inject;

public class VerifyLogin extends BaseActivity {


    private static final String TAG = "VerifyLogin";
    /**
     * Backs the grid when index is "0"; each item's checked flag is toggled in place by the click
     * listener.
     */
    ArrayList<VerifyAccountBean.SellectListBean> accountArrayList = new ArrayList<>();
    ArrayList<VerifyIdBean.SellectListBean> idArrayList = new ArrayList<>();//传输数据
    @Inject
    VerifyAccountPresenter verifyAccountPresenter;
    @Bind(R.id.detail_recycler_view)
    RecyclerView detailRecyclerView;
    @Bind(R.id.btn_verify)
    Button btnVerify;
    private VerifyIdRecycleViewAdapter verifyIdRecycleViewAdapter;//recycleradapter
    private VerifyLoginRecycleViewAdapter verifyLoginRecycleViewAdapter;
    private String data = "";
    /**
     * Number of items currently picked in either list; kept between 0 and 3 by the click
     * listeners.
     */
    public int checkamount = 0;
    public ArrayList<String> checkedList = new ArrayList<>();
    /**
     * checkedAcountList and checkedNameList are filled in step for index "1", so position i in
     * both describes the same pick.
     */
    public ArrayList<String> checkedAcountList = new ArrayList<>();
    public ArrayList<String> checkedNameList = new ArrayList<>();
    public ArrayList<Integer> checkedPositionList = new ArrayList<>();
    /**
     * Set in onViewClicked from EnterPage.enterphonenumber and sent as the token argument of
     * verifyLogin.
     */
    private String token;
    private String index;
    public String flag;
    /**
     * Push client id, fetched in onViewClicked; code 200 sends it to login and code 500 sends it
     * to register, so a click must come first.
     */
    private String cid;
    private String phonenumber;

    /*SRP请求*/
    private SRPInitPresenter srpInitPresenter;
    private SRPRegisterPresenter srpRegisterPresenter;
    private SRPLoginPresenter srpLoginPresenter;
    private SRPLoginData srpLoginData;
    private SRPVerifyPresenter srpVerifyPresenter;
    private SRPVerifyBean srpVerifyBean;
    private SRPVerifyData srpVerifyData;
    private TtaiSrp ttaiSrp;
    /**
     * p is set by code 500 and read by code 300, so 500 has to arrive before 300 for verify to get
     * a value.
     */
    private String p;
    /**
     * Hash of hardware identifiers set by code 100; code 500 combines it with the stored Q.
     */
    private String stableParam;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    Toast.makeText(VerifyLogin.this, "SRP校验中", Toast.LENGTH_SHORT).show();
                    // 获取phonenumber
                    phonenumber = readFile("phone");

                    // 获取IMEI号/MEID号与SIM卡序列号
                    try {
                        // MEID and IMEI are XORed, then XORed with the MD5 of the SIM serial, and
                        // the result is hashed again. If hashing throws, stableParam keeps its
                        // earlier value, which is null on first use.
                        String meid = Constant.getMEID(VerifyLogin.this);
                        String imei = Constant.getIMEI(VerifyLogin.this);
                        String hardwareXor = Constant.twoStringXor(meid, imei);
                        String simSerialNumber = Constant.getSIMSerialNumber(VerifyLogin.this);
                        hardwareXor = Constant.twoStringXor(hardwareXor, Constant.mD5Code(simSerialNumber));
                        stableParam = Constant.mD5Code(hardwareXor);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    //向服务器申请预计算的p
                    srpInitPresenter.pInit(stableParam, phonenumber);
                    break;
                case 200:
                    // 本地存放systemVersion
                    try {
                        // MODE_PRIVATE replaces any earlier file, so the file always holds the
                        // hash of the current system version.
                        FileOutputStream fos = openFileOutput("systemVersion", Context.MODE_PRIVATE);
                        fos.write(Constant.mD5Code(Constant.getSystemVersion()).getBytes("ISO8859-1"));
                        Log.d(TAG, "handleMessage: 读取到的用户的systemVersion为：" + Constant.mD5Code(Constant.getSystemVersion()));
                        fos.close();
                    } catch (IOException | NoSuchAlgorithmException e) {
                        Log.d(TAG, "handleMessage: 存入系统版本号出错" + e.getMessage());
                    }
                    Log.d(TAG, "handleMessage: 各个信息存储完毕，开始发送login接口");
                    // 向服务器申请登录
                    srpLoginPresenter.login(cid, phonenumber);
                    break;
                case 300:
                    // Reads the login result that SRPLoginPresenter kept from the request made in
                    // code 200.
                    srpLoginData = srpLoginPresenter.getSrpLoginData();
                    // 获取LoginData,进行verify过程
                    srpVerifyPresenter = new SRPVerifyPresenter(srpLoginData, phonenumber, p, handler);
                    // 校验登录密码的正确性和合法性
                    srpVerifyPresenter.srp_verify();
                    break;
                case 400:
                    // The verify presenter came from code 300; if 400 arrived without it,
                    // srpVerifyPresenter would be null here.
                    srpVerifyBean = srpVerifyPresenter.getSrpVerifyBean();
                    srpVerifyData = srpVerifyPresenter.getSrpVerifyData();
                    // 比较h和H(A,M,K)的值确定K的一致性
                    if (new BigInteger(srpVerifyBean.getH()).equals(ttaiSrp.getH(srpLoginData.getA(), srpVerifyData.getM(), srpVerifyData.getK()))) {
                        // insert  Token
                        insertToken(srpVerifyBean.getToken());
                        Log.d(TAG, "handleMessage: 已获取token");
                        // finish runs first, and NEW_TASK with CLEAR_TASK empties the back stack,
                        // so Back from UserHomePage cannot return to this screen.
                        finish();
                        Intent intent = new Intent();
                        intent.setClass(VerifyLogin.this, UserHomePage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // A mismatch is handled through the same error path as any other failure
                        // posted as 600.
                        sendEmptyMessage(600);
                    }
                    break;
                case 500:
                    // readFile returns "" if Q cannot be read, so p is then derived from
                    // stableParam alone.
                    String Q = readFile("Q");
                    p = Constant.twoStringXor(Q, stableParam);
                    try {
                        // If MD5 throws, p keeps the raw XOR value from the line above.
                        p = Constant.mD5Code(p);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    /*SRP验证*/
                    // 将p发送至服务器注册
                    srpRegisterPresenter.register(p, phonenumber, cid);
                    break;
                case 600:
                    // Undoes the setbtnClickable(false) from onViewClicked so the user can send
                    // again; both dialog buttons only dismiss.
                    setbtnClickable(true);
                    AlertDialog.Builder builder = new AlertDialog.Builder(VerifyLogin.this); // 先得到构造器
                    builder.setTitle("提示"); // 设置标题
                    builder.setMessage("SRP校验错误，请重试。"); // 设置内容
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss(); //关闭dialog
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    //参数都设置完成了，创建并显示出来
                    builder.create().show();
                    break;
            }
        }
    };

    @Override
    public void pre(View v) {

    }

    @Override
    public void next(View v) {

    }

    @Override
    public void setComponet() {
        // Injects verifyAccountPresenter; it must run before onCreate calls setHandler on that
        // presenter.
        DaggerVerifyAcountComponet.builder().verifyAcountPresenterModule(new VerifyAcountPresenterModule(this)).build().in(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifysecurity);
        // Views are bound first so detailRecyclerView exists when the switch below configures it.
        ButterKnife.bind(this);
        setComponet();
        phonenumber = new String();
        // All three SRP presenters share this handler, which is how their results come back as
        // codes 100 to 600.
        srpRegisterPresenter = new SRPRegisterPresenter(this, handler);
        srpLoginPresenter = new SRPLoginPresenter(handler);
        srpInitPresenter = new SRPInitPresenter(this, handler);
        Intent intent = getIntent();
        //得到需要展示的数据
        index = intent.getStringExtra("index");
        flag = intent.getStringExtra("flag");
        ttaiSrp = new TtaiSrp();
        //进行初始化
        verifyAccountPresenter.setHandler(handler);
        // index must be present: switching on a null String throws NullPointerException, and any
        // value other than "0" or "1" leaves the grid unset.
        switch (index) {
            case "0":
                accountArrayList = (ArrayList<VerifyAccountBean.SellectListBean>) intent.getSerializableExtra("accoutnList");
                detailRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                verifyLoginRecycleViewAdapter = new VerifyLoginRecycleViewAdapter(this, accountArrayList);
                detailRecyclerView.setAdapter(verifyLoginRecycleViewAdapter);
                ItemClickSupport.addTo(detailRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        System.out.println("我点击了" + position);
                        // flag is the state the item would take: true means this tap picks it,
                        // false means it unpicks it.
                        boolean flag = !accountArrayList.get(position).getCheckedFlag();
                        // At three picks a new pick is refused; unpicking is always taken.
                        if (checkamount < 3 || !flag)
                            accountArrayList.get(position).setCheckedFlag(flag);
                        System.out.println("name:" + accountArrayList.get(position).getAccountname() + "flag" + accountArrayList.get(position).getCheckedFlag());

                        // checkamount counts selected items. Only while it is below 3, or when an
                        // item is unpicked, does a toggle change the background and checkedList.
                        if (checkamount < 3 || !flag) {
                            if (accountArrayList.get(position).getCheckedFlag()) {
                                v.setBackgroundResource(R.drawable.encryption_choice);
                                checkedList.add(accountArrayList.get(position).getAccountname());
                                checkamount++;
                            } else {
                                v.setBackgroundColor(Color.WHITE);
                                // remove(Object) drops the first equal name, matching the one
                                // added when the item was picked.
                                checkedList.remove(accountArrayList.get(position).getAccountname());
                                checkamount--;
                            }
                            Toast.makeText(VerifyLogin.this, "已选择" + checkedList.size() + "项,最多选择三项", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after the toggle, so picking a third item shows both the count
                        // toast and this limit toast.
                        if (checkamount >= 3) {
                            Toast.makeText(VerifyLogin.this, "最多选择三项", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case "1":
                idArrayList = (ArrayList<VerifyIdBean.SellectListBean>) intent.getSerializableExtra("idList");
                detailRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                verifyIdRecycleViewAdapter = new VerifyIdRecycleViewAdapter(this, idArrayList);
                detailRecyclerView.setAdapter(verifyIdRecycleViewAdapter);
                ItemClickSupport.addTo(detailRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Same three-pick rule as index "0", but picks add to two parallel lists
                        // instead of one.
                        boolean flag = !idArrayList.get(position).getCheckedFlag();
                        if (checkamount < 3 || !flag)
                            idArrayList.get(position).setCheckedFlag(flag);
                        System.out.println("name:" + idArrayList.get(position).getAccountname() + "flag" + idArrayList.get(position).getCheckedFlag());

                        if (checkamount < 3 || !flag) {
                            if (idArrayList.get(position).getCheckedFlag()) {
                                v.setBackgroundResource(R.drawable.encryption_choice);
                                checkedNameList.add(idArrayList.get(position).getAccountname());
                                checkedAcountList.add(idArrayList.get(position).getAccount());
                                checkamount++;
                            } else {
                                v.setBackgroundColor(Color.WHITE);
                                checkedNameList.remove(idArrayList.get(position).getAccountname());
                                checkedAcountList.remove(idArrayList.get(position).getAccount());
                                checkamount--;
                            }
                            Toast.makeText(VerifyLogin.this, "已选择" + checkedAcountList.size() + "项,最多选择三项", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VerifyLogin.this, "最多选择三项", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    @OnClick(R.id.btn_verify)
    public void onViewClicked() {

        // cid and token are read on every click, so each request uses the current push id and
        // phone number.
        cid = PushManager.getInstance().getClientid(this);
        token = EnterPage.enterphonenumber;
        switch (index) {
            case "0":
                data = getData();
                // With nothing picked, getData leaves data as the empty string, so no request is
                // sent and the button stays enabled.
                if (data == "") {
                    Toast.makeText(this, "请至少选择一项", Toast.LENGTH_SHORT).show();
                } else {
                    // Blocks further clicks while the request runs; case 600 re-enables the button
                    // on failure.
                    setbtnClickable(false);
                    verifyAccountPresenter.verifyLogin(flag, data, token, cid);
                }
                break;
            case "1":
                data = getIdData();
                if (data == "") {
                    Toast.makeText(this, "请至少选择一项", Toast.LENGTH_SHORT).show();
                } else {
                    setbtnClickable(false);
                    verifyAccountPresenter.verifyLogin(flag, data, token, cid);
                }
                break;
        }
    }

    /**
     * Builds data anew with one "name,account#" entry per selection. For example, names [n1] and
     * accounts [a1] give "n1,a1#".
     */
    private String getIdData() {
        data = "";
        // The loop is bounded by checkedAcountList, and checkedNameList.get(i) relies on both
        // lists having equal length.
        for (int i = 0; i < checkedAcountList.size(); i++) {
            data += checkedNameList.get(i) + "," + checkedAcountList.get(i) + "#";
        }
        return data;
    }

    /**
     * Builds data anew with one "name#" entry per selection. For example, [x, y] gives "x#y#".
     */
    public String getData() {
        data = "";
        for (int i = 0; i < checkedList.size(); i++) {
            data += checkedList.get(i) + "#";
        }
        return data;
    }

    /**
     * 存取Token
     *
     * @param token
     */
    public void insertToken(String token) {
        // 向数据库存储Token
        DBHelper dbHelper = DBHelper.getInstance(this);
        // update with a null where clause changes the token column in every existing row; if
        // tokenacount has no rows, nothing is stored.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("token", token);
        db.update("tokenacount", contentValues, null, null);
        Log.d(TAG, "insertToken: Token已插入数据库");
    }

    // 写文件
    private void writeFile(String filename, String text) {
        try {
            FileOutputStream fout = openFileOutput(filename, Context.MODE_PRIVATE);
            // ISO8859-1 maps each char below 256 to one byte, so readFile, which uses the same
            // charset, gets the text back unchanged.
            byte[] bytes = text.getBytes("ISO8859-1");
            fout.write(bytes);
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 读文件
    private String readFile(String strFilePath) {
        String content = "";             //文件内容字符串
        //打开文件
        try {
            FileInputStream finstr = openFileInput(strFilePath);
            // available() is taken as the whole file size, and a single read fills the buffer.
            int length = finstr.available();
            byte[] buff = new byte[length];
            finstr.read(buff);
            finstr.close();
            content = new String(buff, "ISO8859-1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    public void setbtnClickable(boolean tag) {
        // Changes only clickability, not the enabled state.
        this.btnVerify.setClickable(tag);

    }
}
