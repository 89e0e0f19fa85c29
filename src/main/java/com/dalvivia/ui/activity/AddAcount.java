/*
 * Screen for entering an account's name, id and password. After layout and Dagger setup, either of
 * two buttons copies the three inputs into fields and calls the presenter's storeTipAcount with
 * the current token. The pressed button stays disabled until setbtnClickable re-enables it. The
 * window is marked secure, and the password field can be toggled between masked and plain text.
 */
package com.dalvivia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerAddAcountComponet;
import com.dalvivia.dagger.module.activity.AddAcountPresenterModule;
import com.dalvivia.presenter.activity.AddAcountPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;

import javax.inject.Inject;

public class AddAcount extends BaseActivity {
    @Inject
    AddAcountPresenter addAcountPresenter;
    @Bind(R.id.et_acountname)
    EditText etAcountname;
    @Bind(R.id.et_acountid)
    EditText etAcountid;
    @Bind(R.id.et_acountpassword)
    EditText etAcountpassword;
    @Bind(R.id.tb_password_visibility)
    ToggleButton tbPasswordVisibility;
    @Bind(R.id.btn_China)
    Button btnChina;
    @Bind(R.id.btn_America)
    Button btnAmerica;
    /**
     * Static, so it is shared by every instance and outlives the activity; each button press
     * overwrites it.
     */
    public static String acountName = "";
    public String acountId;
    public String acountPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addacount);
        // Adding then clearing the status flag leaves only translucent navigation set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView barTitle = (TextView) findViewById(R.id.barTitle);
        barTitle.setText("账号密码加密");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Binding happens here, before the toggle listener below uses tbPasswordVisibility; the
        // toolbar above is found by findViewById, not by binding.
        ButterKnife.bind(this);
        tbPasswordVisibility.setOnCheckedChangeListener(new ToggleButtonClick());
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setComponet();
    }

    /**
     * Shows the password as plain text when checked and masked otherwise, then puts the cursor
     * back at the end of the text.
     */
    private class ToggleButtonClick implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {//选择状态 显示明文--设置为可见的密码
                etAcountpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {//默认状态 隐藏密码
                etAcountpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            etAcountpassword.setSelection(etAcountpassword.length());
        }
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
        DaggerAddAcountComponet.builder()
                .addAcountPresenterModule(new AddAcountPresenterModule(this))
                .build()
                .in(this);
            }

    @OnClick({R.id.btn_America, R.id.btn_China})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_America:
                btnAmerica.setClickable(false);
                acountName = etAcountname.getText().toString();
                acountId = etAcountid.getText().toString();
                acountPassword = etAcountpassword.getText().toString();
                addAcountPresenter.storeTipAcount(Constant.getToken());
                break;
            case R.id.btn_China:
                btnChina.setClickable(false);
                acountName = etAcountname.getText().toString();
                acountId = etAcountid.getText().toString();
                acountPassword = etAcountpassword.getText().toString();
                addAcountPresenter.storeTipAcount(Constant.getToken());
                break;
        }
    }

    /**
     * Sets both buttons together, so one call undoes whichever one the click disabled.
     */
    public void setbtnClickable(boolean tag) {
        btnChina.setClickable(tag);
        btnAmerica.setClickable(tag);
    }
}
