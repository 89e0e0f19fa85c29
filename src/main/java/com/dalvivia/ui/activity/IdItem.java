/*
 * Shows one hosted id and fetches a one-time password for it. onCreate sets up the toolbar,
 * injects the presenter, then reads the id's name, account, logo value and app id from the
 * starting intent. The button sends the stored token, this install's push client id and those last
 * two values to the presenter. getOTP and initOTP put a password into the view or clear it.
 */
package com.dalvivia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerIdItemComponet;
import com.dalvivia.dagger.module.activity.IdItemPresenterModule;
import com.dalvivia.presenter.activity.IdItemPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;
import com.igexin.sdk.PushManager;

import javax.inject.Inject;

/**
 * One hosted id: its app and account, and a one-time password for it on request.
 */
public class IdItem extends BaseActivity {
    @Inject
    IdItemPresenter idItemPresenter;
    private TextView tvOtp;
    private String acountnumberlogo;
    private String appid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iditem);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("动态密码");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Injection has to happen before the click listener can fire, because the handler calls
        // the injected presenter.
        setComponet();

        Intent intent = getIntent();
        // Missing extras come back as null, and these two are then passed on to the presenter as
        // null.
        acountnumberlogo = intent.getStringExtra("acountnumberlogo");
        appid = intent.getStringExtra("appid");
        ((TextView) findViewById(R.id.tv_idname)).setText(intent.getStringExtra("idname"));
        ((TextView) findViewById(R.id.tv_idaccount)).setText(intent.getStringExtra("accountnumber"));
        tvOtp = (TextView) findViewById(R.id.tv_otp);
        findViewById(R.id.btn_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client id is read on each tap, so an id that is assigned after the screen
                // opened is still sent.
                String cid = PushManager.getInstance().getClientid(IdItem.this);
                // Constant.getToken reads the last stored token row, or empty text when none is
                // stored.
                idItemPresenter.crateOTP(Constant.getToken(), cid, acountnumberlogo, appid);
            }
        });
    }

    @Override
    public void next(View view) {
    }

    @Override
    public void pre(View view) {
        finish();
    }

    @Override
    public void setComponet() {
        DaggerIdItemComponet.builder()
                .idItemPresenterModule(new IdItemPresenterModule(this))
                .build()
                .in(this);
    }

    public void getOTP(String otp) {
        tvOtp.setText(otp);
    }

    public void initOTP() {
        tvOtp.setText("");
    }
}
