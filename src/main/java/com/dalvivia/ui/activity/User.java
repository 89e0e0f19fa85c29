/*
 * Account screen: onCreate sets up the toolbar, injects the presenter, shows the phone number read
 * from the app's private file "phone", and wires the logout button to the presenter.
 */
package com.dalvivia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerUserComponet;
import com.dalvivia.dagger.module.activity.UserPresenterModule;
import com.dalvivia.presenter.activity.UserPresenter;
import com.dalvivia.ui.base.BaseActivity;

import java.io.FileInputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * The account screen: the logged-in phone number and the logout.
 */
public class User extends BaseActivity {
    @Inject
    UserPresenter userPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("我的账户");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter must be injected before the logout button can be tapped, since the handler
        // uses it.
        setComponet();
        ((TextView) findViewById(R.id.tv_phone)).setText(readFile("phone"));
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read before clearTokenAcount runs, so logOut still gets the stored
                // value.
                userPresenter.logOut(userPresenter.getToken());
                userPresenter.clearTokenAcount();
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
        DaggerUserComponet.builder()
                .userPresenterModule(new UserPresenterModule(this))
                .build()
                .in(this);
    }

    /**
     * Returns empty text when the file can't be opened or read, for example when no phone number
     * has been saved.
     */
    private String readFile(String fileName) {
        try {
            FileInputStream in = openFileInput(fileName);
            // The buffer is sized by available(), which for a local file is its remaining length;
            // a single read is then used to fill it.
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            // ISO8859-1 maps each byte to one char, so the text has exactly as many chars as the
            // file has bytes.
            return new String(buffer, "ISO8859-1");
        } catch (IOException e) {
            return "";
        }
    }
}
