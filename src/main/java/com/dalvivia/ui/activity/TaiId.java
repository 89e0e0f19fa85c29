/*
 * Shows accounts in a three-column grid and, when one is tapped, requests a one-time password for
 * it. onCreate sets up the toolbar, creates TaiIdPresenter and OTPCreatePresenter with this
 * activity, attaches the adapter and asks TaiIdPresenter to load accounts for the current token.
 * The tap listener reads the chosen item from taiIdPresenter.getList(), so list positions and grid
 * positions must match. getOTP takes a password string and opens an activity named by a fixed
 * component, passing the password along.
 */
package com.dalvivia.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.dalvivia.R;
import com.dalvivia.presenter.activity.OTPCreatePresenter;
import com.dalvivia.presenter.activity.TaiIdPresenter;
import com.dalvivia.ui.adapter.LoginIdRecycleViewAdapter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.ItemClickSupport;

public class TaiId extends BaseActivity {
    LoginIdRecycleViewAdapter loginIdRecycleViewAdapter;
    @Bind(R.id.idacount)
    RecyclerView idacount;

    TaiIdPresenter taiIdPresenter;
    OTPCreatePresenter otpCreatePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_taiid);
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title= (TextView) findViewById(R.id.barTitle);
        title.setText("账号选择");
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
        taiIdPresenter = new TaiIdPresenter(this);
        otpCreatePresenter=new OTPCreatePresenter(this);
        // FLAG_SECURE keeps the account grid out of screenshots, screen recordings and the
        // recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // The adapter is attached and reachable through getLoginIdRecycleViewAdapter before
        // storeIdAcount is called, so it already exists for whatever fills it.
        loginIdRecycleViewAdapter = new LoginIdRecycleViewAdapter(this);
        idacount.setAdapter(loginIdRecycleViewAdapter);
        // A span count of 3 fills rows of three; for example, seven accounts take three rows of 3,
        // 3 and 1.
        idacount.setLayoutManager(new GridLayoutManager(this, 3));
        taiIdPresenter.storeIdAcount(Constant.getToken());
            //添加点击事件
        ItemClickSupport.addTo(idacount).setOnItemClickListener(
                    new ItemClickSupport.OnItemClickListener() {
                        private String appName;
                        private String acountlogo;
                        @Override
                        public void onItemClicked(RecyclerView recyclerView,
                                                  int position, View v) {
                            // The position indexes taiIdPresenter.getList() directly, so the
                            // adapter must show that list in the same order. appName is stored but
                            // not used further; only acountlogo goes to crateOTP, along with the
                            // token, the push client id and the fixed "1".
                            appName = taiIdPresenter.getList().get(position).getId_name();
                            acountlogo = taiIdPresenter.getList().get(position).getAcountnumberlogo();
                            String token = Constant.getToken();
                            String cid= PushManager.getInstance().getClientid(TaiId.this);
                            otpCreatePresenter.crateOTP(token,cid,acountlogo,"1");
                        }

                    });
    }
    @Override
    public void pre(View view) {

    }

    @Override
    public void next(View view) {

    }
    @Override
    public void setComponet() {
        finish();
    }


    public LoginIdRecycleViewAdapter getLoginIdRecycleViewAdapter() {
        return loginIdRecycleViewAdapter;
    }

    /**
     * Builds an explicit MAIN intent for a fixed package and class and puts the password under the
     * "otp" extra. startActivity throws ActivityNotFoundException if no such component is
     * installed.
     */
    public void getOTP(String otp) {
        Intent intent = new Intent("android.intent.action.MAIN");
        ComponentName componentName= new ComponentName("com.dalvivia.myapptest1","com.dalvivia.myapptest1.TaiLogin");
        intent.setComponent(componentName);
        intent.putExtra("otp", otp);
        startActivity(intent);
    }
}
