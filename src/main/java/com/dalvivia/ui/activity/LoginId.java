/*
 * Shows stored ID accounts in a three-column grid and lets the user open, delete, add or scan
 * entries. onCreate binds views, injects loginIdPresenter, creates the other presenters and
 * attaches tap and long-press listeners that read rows from insertIdAcountPresenter.getList() by
 * position. A tap forwards the row to IdItem. A confirmed long press removes the row and calls
 * loginIdPresenter.idDelete. The scan button asks for permissions and launches a QR capture, whose
 * result onActivityResult decodes and hands to ChooseId. appName, appAcount and appid are shared
 * across these handlers and hold the last touched row.
 */
package com.dalvivia.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerLoginIdComponet;
import com.dalvivia.dagger.module.activity.LoginIdPresenterModule;
import com.dalvivia.presenter.activity.AppNamePresenter;
import com.dalvivia.presenter.activity.HomePresrenter;
import com.dalvivia.presenter.activity.InsertIdAcountPresenter;
import com.dalvivia.presenter.activity.LoginIdPresenter;
import com.dalvivia.ui.adapter.LoginIdRecycleViewAdapter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.ItemClickSupport;
import com.dalvivia.untils.ShareCodeUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LoginId extends BaseActivity  {
    private final static String TAG="LoginId";
    @Inject
    LoginIdPresenter loginIdPresenter;
    /**
     * Each tap or long press overwrites appName, appAcount and appid with the touched row's
     * values. The delete confirmation reads appid and appAcount from these fields, not from the
     * row.
     */
    public String appName;
    public String appAcount;
    public String appid;
    /**
     * Set only when a delete is confirmed, from the first non-empty of HomePresrenter.myPhone and
     * Register.phonenumber, otherwise from EnterPage.enterphonenumber.
     */
    private String phonenumber;
    LoginIdRecycleViewAdapter loginIdRecycleViewAdapter;
    @Bind(R.id.btn_saomiao)
    Button btnSaomiao;
    @Bind(R.id.ib_addidacount)
    Button ibAddidacount;
    @Bind(R.id.rv_idlist)
    RecyclerView rvIdlist;
    InsertIdAcountPresenter insertIdAcountPresenter;
    private AppNamePresenter appNamePresenter;
    /**
     * Passed to startActivityForResult for the scanner. onActivityResult acts only when its
     * requestCode equals this value (111).
     */
    private int REQUEST_CODE_SCAN = 111;

    @Override
    public void next(View v) {


    }

    @Override
    public void pre(View v) {
        //返回上一级Activity
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Builds the Dagger component around a module holding this activity and hands the activity to
     * in(this). Nothing else in this class assigns loginIdPresenter, so it stays null until this
     * runs.
     */
    @Override
    public void setComponet() {
        DaggerLoginIdComponet.builder()
                .loginIdPresenterModule(new LoginIdPresenterModule(this))
                .build()
                .in(this);

    }

    /**
     * Returns null until onCreate has created the adapter.
     */
    public LoginIdRecycleViewAdapter getLoginIdRecycleViewAdapter() {
        return loginIdRecycleViewAdapter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginid);
        // TRANSLUCENT_STATUS is added here and cleared two lines later, so of these three calls
        // only the translucent navigation bar stays in effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("托管登录身份验证");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This must come before rvIdlist is used below, because the field is null until the view
        // binder sets it.
        ButterKnife.bind(this);
        setComponet();
        insertIdAcountPresenter = new InsertIdAcountPresenter(this);
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        appNamePresenter = new AppNamePresenter(this);
        appNamePresenter.getAppName();
        loginIdRecycleViewAdapter = new LoginIdRecycleViewAdapter(this);
        rvIdlist.setAdapter(loginIdRecycleViewAdapter);
        // Three columns per row, so seven accounts, for example, fill rows of 3, 3 and 1.
        rvIdlist.setLayoutManager(new GridLayoutManager(this, 3));
        insertIdAcountPresenter.storeIdAcount(Constant.getToken());
        // On a long press, copies the row's name, account number and appid into the shared fields,
        // then shows a confirm/cancel dialog. Returns true to report the long press as handled.
        ItemClickSupport.addTo(rvIdlist).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, final int position, View v) {
                appName = insertIdAcountPresenter.getList().get(position).getId_name();
                appAcount = insertIdAcountPresenter.getList().get(position).getId_acountnumber();
                appid = insertIdAcountPresenter.getList().get(position).getAppid();
                AlertDialog.Builder builder = new AlertDialog.Builder(LoginId.this);
                builder.setMessage("确定删除?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row leaves the presenter's list before the delete call.
                        // List.remove(int) returns the removed element, so the branch is skipped
                        // only if that element was null. An out-of-range position throws instead.
                        if (insertIdAcountPresenter.getList().remove(position) != null) {
                            String token = Constant.getToken();
                            // Phone source order: HomePresrenter.myPhone if non-empty, else
                            // Register.phonenumber if non-empty, else EnterPage.enterphonenumber,
                            // even if that is null or empty.
                            if (HomePresrenter.myPhone != null && !HomePresrenter.myPhone.isEmpty()) {
                                phonenumber = HomePresrenter.myPhone;
                            } else if (Register.phonenumber != null && !Register.phonenumber.isEmpty()) {
                                phonenumber = Register.phonenumber;
                            } else {
                                phonenumber = EnterPage.enterphonenumber;
                            }
                            // Uses the appid and appAcount fields set by the long press that
                            // opened this dialog.
                            loginIdPresenter.idDelete(token, appid, appAcount);

                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                return true;
            }
        });
        // On a tap, reads the row at position from the same list the long-press handler uses and
        // sends its name, logo, account number and appid to IdItem under the keys idname,
        // acountnumberlogo, accountnumber and appid.
        ItemClickSupport.addTo(rvIdlist).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            private String acountlogo;

            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                appName = insertIdAcountPresenter.getList().get(position).getId_name();
                acountlogo = insertIdAcountPresenter.getList().get(position).getAcountnumberlogo();
                Log.d(TAG, "onItemClicked: accountlog的值是："+acountlogo);
                appAcount = insertIdAcountPresenter.getList().get(position).getId_acountnumber();
                appid = insertIdAcountPresenter.getList().get(position).getAppid();
                Log.d(TAG, "onItemClicked: 取出的appid为：");

                Intent intent = new Intent();
                intent.putExtra("idname", appName);
                intent.putExtra("acountnumberlogo",acountlogo);
                intent.putExtra("accountnumber", appAcount);
                intent.putExtra("appid", appid);
                intent.setClass(LoginId.this, IdItem.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Handles both buttons through the view binder. The view id picks the branch, and any other id
     * does nothing.
     */
    @OnClick({R.id.btn_saomiao, R.id.ib_addidacount})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_saomiao:
                // Requests camera and storage read access together. If granted, opens
                // CaptureActivity for a result with REQUEST_CODE_SCAN. If denied, opens this app's
                // system settings page in a new task and shows a long toast.
                AndPermission.with(this).permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(LoginId.this, CaptureActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Uri packageURI = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toast.makeText(LoginId.this, "没有权限无法扫描", Toast.LENGTH_LONG).show();
                    }
                }).start();
                break;
            case R.id.ib_addidacount:
                Intent intent = new Intent();
                intent.setClass(this, AddIdAcount.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**处理扫描结果*/
        if (requestCode == REQUEST_CODE_SCAN) {
            // Only a scan result with RESULT_OK and non-null data is handled; a cancelled or any
            // other result is ignored without a message.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    try {
                        // The scanned text is Base64-decoded and split on commas. The first part
                        // becomes qrId, the second appId, and any further parts are ignored. For
                        // example, a decoded "abc,xyz,9" gives qrId "abc" and appId "xyz".
                        String decoded = Constant.getFromBASE64(content);
                        System.out.println("decoded"+decoded);
                        List<String> info = Arrays.asList(decoded.split(","));
                        String qrId = info.get(0);
                        // A decoded text with no comma yields one element, so info.get(1) throws
                        // and the catch shows the invalid-QR toast instead of opening ChooseId.
                        String appId = info.get(1);
                        System.out.println("qrId"+qrId+" appId"+appId);
                        // codeToId is only logged, but it runs inside the try, so an exception
                        // from it also keeps ChooseId from starting.
                        System.out.println("flag:"+ShareCodeUtil.codeToId(appId));
                        Intent intent = new Intent(this, ChooseId.class);
                        intent.putExtra("qrId",qrId);
                        intent.putExtra("appId",appId);
                        startActivity(intent);
                    } catch (Exception e) {
                        // Any exception from decoding, splitting or codeToId ends here. The user
                        // sees a short invalid-QR toast and stays on this screen.
                        Toast.makeText(this, "无效二维码", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        }

    }
}
