/*
 * Runs the startup screen: it injects the home presenter, checks permissions, registers for push
 * messages and asks the home presenter for token data. It then drives a login handshake through a
 * Handler whose message codes advance it in stages. Code 200 derives a stable device value and
 * sends the login request; 300 rebuilds the stored Q if the system version changed and sends the
 * verify request; 400 compares the server's H with a locally computed one and stores the token;
 * 600 returns to the entry page. Case 200 sets the phone number, stableParam and tag that the
 * later cases read, so it has to run first.
 */
package com.dalvivia.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.igexin.sdk.PushManager;
import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerHomeFragmentComponet;
import com.dalvivia.dagger.module.activity.HomeFragmentModule;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.SRPLoginData;
import com.dalvivia.model.net.SRPVerifyBean;
import com.dalvivia.model.net.SRPVerifyData;
import com.dalvivia.presenter.activity.HomePresrenter;
import com.dalvivia.presenter.activity.SRPLoginPresenter;
import com.dalvivia.presenter.activity.SRPVerifyPresenter;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.TtaiSrp;
import com.dalvivia.untils.getui.DemoIntentService;
import com.dalvivia.untils.getui.DemoPushService;
import com.umeng.analytics.MobclickAgent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class MainActivity extends Activity {
    private static final String TAG="MainActivity";
    /**
     * Public and static, so other classes can read it; onCreate overwrites it with the intent
     * extra, which makes it null when the extra is absent.
     */
    public static String index="0";
    private TtaiSrp ttaiSrp;
    private SRPLoginPresenter srpLoginPresenter;
    private SRPVerifyPresenter srpVerifyPresenter;
    private SRPLoginData srpLoginData;
    private SRPVerifyBean srpVerifyBean;
    private SRPVerifyData srpVerifyData;
    private String phonenumber;
    private String p,stableParam;
    private String cid;

    private static final int REQUEST_PERMISSION = 0;//获取用户权限
    String token = "";

    private Class userPushService = DemoPushService.class;

    @Inject
    public  HomePresrenter homePresrenter;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 200:
                    Log.d(TAG, "handleMessage: 开始SRP登录");
                    /*先读出手机号id  目前还是用读取文件的方式*/
                    phonenumber=readFile("phone");
                    //获取硬件信息
                    try {
                        String MEID=Constant.getMEID(MainActivity.this);
                        String IMEI=Constant.getIMEI(MainActivity.this);
                        // The device value is built in steps: MEID XOR IMEI, then XOR with the MD5
                        // of the SIM serial, then MD5 of the result; if hashing throws,
                        // stableParam keeps its earlier value.
                        String hardwareXor=Constant.twoStringXor(MEID,IMEI);
                        hardwareXor=Constant.twoStringXor(hardwareXor,Constant.mD5Code(Constant.getSIMSerialNumber(MainActivity.this)));
                        stableParam=Constant.mD5Code(hardwareXor);
                        Log.d(TAG, "SRPforLogIn: 获取的硬件信息为："+stableParam);
                    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                        Toast.makeText(MainActivity.this,"获取硬件信息出错",Toast.LENGTH_SHORT).show();
                    }
                    /*判断系统版本是否发生变化，如果发生变化，
                     * 需要重新生成一个Q以弥补可变参数的不同*/
                    String systemVersion=null;
                    try{
                        // The file is read whole, using available() as its length; if the file is
                        // missing, the IOException is caught and systemVersion stays null.
                        FileInputStream in=openFileInput("systemVersion");
                        int len=in.available();
                        byte[] temp=new byte[len];
                        in.read(temp);
                        in.close();
                        systemVersion=new String(temp,"ISO8859-1");
                        Log.d(TAG, "handleMessage: 从文件当中读取到的用户的systemVersion是："+systemVersion);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //动态调整
                    tag=0;
                    try {
                        // With no stored version there is nothing to compare: Q stays as it is.
                        if(systemVersion != null && ! systemVersion.equals(Constant.mD5Code(Constant.getSystemVersion())))
                            tag++;
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // cid is the push client id read in onCreate; the handshake continues when a
                    // later message such as 300 arrives.
                    srpLoginPresenter.login(cid,phonenumber);
                    break;
                case 300:
                    Log.d(TAG, "handleMessage: 开始SRP校验");
                    //读取文件当中的数据即是原先的Q
                    String q=null;
                    try {
                        FileInputStream in=openFileInput("Q");
                        int len=in.available();
                        byte[] temp=new byte[len];
                        in.read(temp);
                        in.close();
                        q=new String(temp,"ISO8859-1");
                        Log.d(TAG, "handleMessage: 从文件当中提出的Q为："+q);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    /*针对tag值的变化情况，还需要进行重新计算P*/
                    Log.d(TAG, "handleMessage: count的值为："+tag);
                    // Example: if the stored version hash differs from the current one, tag is 1,
                    // so Q is cut at "ttai" and rebuilt; with tag 0, the stored Q is used
                    // unchanged.
                    if(tag !=0 ) {
                        Log.d(TAG, "handleMessage: 可变参数发生了变化");
                        String[] segments = q.split("ttai");
                        Log.d(TAG, "handleMessage: segments[0]" + segments[0]);
                        Log.d(TAG, "handleMessage: segments[1]" + segments[1]);
                        Log.d(TAG, "handleMessage: segments[2]" + segments[2]);
                        // Only the first segment survives: for a Q of the form "AttaiBttaiC", the
                        // new Q is "A" followed by getChangeSrpParam(tag).
                        q = segments[0] + Constant.getChangeSrpParam(tag);
                        Log.d(TAG, "handleMessage: 重新计算的Q:" + q);
                        //需要重新写入文件，
                        try {
                            FileOutputStream out = openFileOutput("Q", Context.MODE_PRIVATE);
                            out.write(q.getBytes("ISO8859-1"));
                            Log.d(TAG, "handleMessage: 可变参数变化之后，写入文本文件的数据为：" + q);
                            out.close();
                        } catch (IOException e) {
                            Log.d(TAG, "handleMessage: 存储修改后的p错误" + e.getMessage());
                        }
                     //更新版本号
                        try {
                            // Storing the current version hash means the next login finds a match
                            // and leaves tag at 0, so Q is rewritten only once per version change.
                            FileOutputStream out=openFileOutput("systemVersion",Context.MODE_PRIVATE);
                            out.write(Constant.mD5Code(Constant.getSystemVersion()).getBytes("ISO8859-1"));
                            Log.d(TAG, "handleMessage: 读取到的用户的systemVersion为："+Constant.mD5Code(Constant.getSystemVersion()));
                            out.close();
                        } catch (IOException | NoSuchAlgorithmException e) {
                            Log.d(TAG, "handleMessage: 存入系统版本号出错"+e.getMessage());
                        }

                    }
                    // p is the MD5 of stableParam XOR q, so it depends both on the hardware and on
                    // the stored Q; if MD5 throws, p stays the unhashed XOR.
                    p=Constant.twoStringXor(stableParam,q);
                    try {
                        p=Constant.mD5Code(p);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "handleMessage: 已重新生成P");

                    srpLoginData=srpLoginPresenter.getSrpLoginData();
                    // A new verify presenter is built on every pass, using the login data from the
                    // login presenter that handled case 200.
                    srpVerifyPresenter=new SRPVerifyPresenter(srpLoginData,phonenumber,p,handler);
                    srpVerifyPresenter.srp_verify();
                    break;
                case 400:
                    Log.d(TAG, "handleMessage: SRP校验成功");
                    srpVerifyBean=srpVerifyPresenter.getSrpVerifyBean();
                    srpVerifyData=srpVerifyPresenter.getSrpVerifyData();
                    //在这里进行本地的校验
                    String h2=srpVerifyBean.getH();
                    BigInteger h1=ttaiSrp.getH(srpLoginData.getA(),srpVerifyData.getM(),srpVerifyData.getK());
                    // BigInteger(String) parses base 10, so the server's H must be a decimal
                    // string; any other text throws NumberFormatException here.
                    BigInteger serverH=new BigInteger(h2);
                    if(serverH.equals(h1)){
                        insertToken(srpVerifyBean.getToken());
                        Log.d(TAG, "handleMessage: 已获取token");
                        // finish() is called before the home page starts, so the back key does not
                        // return to this screen.
                        finish();
                        Intent i = new Intent();
                        i.setClass(MainActivity.this,UserHomePage.class);
                        startActivity(i);
                    }else{
                        //提示重新登录
                        Toast.makeText(MainActivity.this,"认证失败,请重新登录",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 600:
                    Log.d(TAG, "handleMessage: SRP校验失败");
                    // The "info" extra carries the failure message for EnterPage to show.
                    Intent i = new Intent(MainActivity.this, EnterPage.class);
                    i.putExtra("info","SRP校验失败，请重新登录");
                    startActivity(i);
                    finish();
                    break;
            }
        }
    };
    /**
     * Set in case 200 and read in case 300; it lives on the activity because the two cases run in
     * separate handleMessage calls.
     */
    int tag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        index=getIntent().getStringExtra("index");
        System.out.println("index:"+index);
        // Injection must come first: homePresrenter is null until setComponet fills it, and the
        // next line uses it.
        setComponet();
        homePresrenter.setHandler(handler);
        srpLoginPresenter=new SRPLoginPresenter(handler);
        ttaiSrp=new TtaiSrp();
        PackageManager pkgManager = getPackageManager();
        // 读写 sd card 权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // read phone state用于获取 imei 设备信息
        boolean phoneStatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // In Java, && binds tighter than ||, so this asks for permissions when storage is missing
        // on API 23 or later, or when phone state is missing on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !sdCardWritePermission || !phoneStatePermission) {
            requestPermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        }
        // The intent service is registered on every start, whether or not initialize ran above.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
        cid = PushManager.getInstance().getClientid(MainActivity.this);
        //读取本地token，获取数据
        if (sdCardWritePermission && phoneStatePermission) {
            token=homePresrenter.getBeanToken();
            homePresrenter.getTokenData(token);
        }
    }
    /**
     * The module is built around this activity, and in(this) writes the injected presenter into
     * the homePresrenter field.
     */
    private void setComponet() {
        DaggerHomeFragmentComponet.builder()
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .in(this);
    }
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("欢迎界面"); //统计页面
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("欢迎界面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because onStop finishes the activity, it is destroyed whenever it leaves the foreground
        // rather than kept in the back stack.
        finish();
    }
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Indexes 0 and 1 follow the order of the array in requestPermission: storage
                // first, then phone state.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
                    PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
                    //读取本地token，获取数据
                    token=homePresrenter.getBeanToken();
                    homePresrenter.getTokenData(token);
                } else {
                    Toast.makeText(this,"拒绝可能会导致一部分功能无法使用",Toast.LENGTH_SHORT).show();
                    //即使没有权限，也需要初始化
                    PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
                    PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
                }
                break;
        }
    }
    /**
     * Returns the whole file as ISO-8859-1 text, or an empty string when the file cannot be opened
     * or read.
     */
    private String readFile(String filename)
    {
        FileInputStream in;
        String phone="";
        try {
            in=openFileInput(filename);
            int len=in.available();
            byte[] temp=new byte[len];
            in.read(temp);
            in.close();
            phone=new String(temp,"ISO8859-1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  phone;
    }
    public void insertToken(String token) {
        DBHelper dbHelper = DBHelper.getInstance(this);
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues contentValues=new ContentValues();
        contentValues.put("token", token);
        // With a null where clause, this updates every row of tokenacount; if the table has no
        // rows, nothing is written.
        db.update("tokenacount", contentValues, null, null);
        Log.d(TAG, "insertToken: Token已插入数据库");
    }
}
