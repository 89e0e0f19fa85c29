/*
 * A login screen where the user picks a name from a spinner, types an account number and password,
 * and then either checks the login or starts a registration. onCreate has to bind the views and
 * inject AddIdAcountPresenter before it can ask that presenter for the spinner entries. The login
 * button hashes the password with Constant.mD5Code and sends the appId for the chosen name, a
 * token, the number and the hash to the presenter. The register button creates a
 * TaiRegiserPresenter for the chosen appId. Each button disables itself when pressed, and
 * setbtnClickable turns both back on.
 */
package com.dalvivia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerAddIdAcountComponet;
import com.dalvivia.dagger.module.activity.AddIdAcountPresenterModule;
import com.dalvivia.presenter.activity.AddIdAcountPresenter;
import com.dalvivia.presenter.activity.TaiRegiserPresenter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.ui.other.MessageDialog;
import com.dalvivia.untils.Constant;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.inject.Inject;

public class AddIdAcount extends  BaseActivity  {

    private static final String TAG = "AddIdAcount";
    @Inject    AddIdAcountPresenter addIdAcountPresenter;
    @Bind(R.id.sp_list)        Spinner spList;
    @Bind(R.id.ed_idacountnumber)        EditText edIdacountnumber;
    @Bind(R.id.ed_idacountpassword)        EditText edIdacountpassword;
    @Bind(R.id.btn_logincheck)        Button btnLogincheck;
    @Bind(R.id.btn_regiser)        Button btnRegiser;
    public String nameNumber;
    private String appId;
    public String mynumber,myPassword,jiamiPassword;
        TaiRegiserPresenter taiRegiserPresenter ;



    public ArrayList<String> idList = new ArrayList<>();
    public ArrayAdapter<String> adapter = null;

    public MessageDialog messageDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idaccount);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The status-bar flag is cleared right after it was added. The net effect is a translucent
        // navigation bar only.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //最工具栏的标题特殊处理
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.barTitle);
        textView.setText("托管登录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        ButterKnife.bind(this);
        setComponet();
        // FLAG_SECURE stops the window from being captured in screenshots or shown on non-secure
        // displays, because this screen holds a password field.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);



         // This replaces the empty list created at the field. The adapter below wraps whatever
         // list is returned here.
         idList = addIdAcountPresenter.getListData();


        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,idList);
        adapter .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spList.setAdapter(adapter);
        spList.setVisibility(View.VISIBLE);
    }



        @Override
    public void next(View view) {

    }

    @Override
    public void pre(View view) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart always runs after onCreate, so adapter is set by now. This call redraws the
        // spinner from the current contents of the wrapped list each time the activity comes back
        // to the foreground.
        adapter .notifyDataSetChanged();
    }






    @Override
    public void setComponet() {
        // The module receives this activity. in(this) runs the members injector, which assigns
        // addIdAcountPresenter.
        DaggerAddIdAcountComponet.builder().addIdAcountPresenterModule(new AddIdAcountPresenterModule(this)).build().in(this);
    }




    /**
     * Each call creates a new dialog and keeps it in messageDialog, so the listeners dismiss that
     * latest instance. Both buttons only close the dialog.
     */
    public void showMessageDialog(String message) {
        messageDialog = new MessageDialog(this);
        messageDialog.setTitle("提示");
        messageDialog.setMessage(message);
        messageDialog.setYesOnclickListener(("确定"), new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.setNoOnclickListener("取消", new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }
    /**
     * Sets both buttons together. This is the way to re-enable the button that onViewClicked
     * disabled.
     */
    public void setbtnClickable(boolean tag){
        btnLogincheck.setClickable(tag);
        btnRegiser.setClickable(tag);
    }

    @OnClick({R.id.btn_logincheck, R.id.btn_regiser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_logincheck:

                                 // The button is disabled first so that repeated taps cannot send
                                 // the same check twice. It stays off until setbtnClickable(true)
                                 // is called.
                                 btnLogincheck.setClickable(false);
                                // This needs a selected spinner item. If idList is empty,
                                // getSelectedItem() returns null and toString() throws.
                                nameNumber = spList.getSelectedItem().toString();
                                appId = addIdAcountPresenter.getAPPId(nameNumber);
                                 mynumber = edIdacountnumber.getText().toString();
                                 myPassword = edIdacountpassword.getText().toString();
                try {
                    // If hashing throws, the exception is only printed. jiamiPassword then keeps
                    // its previous value, which is null on the first attempt, and check is still
                    // called with it.
                    jiamiPassword = Constant.mD5Code(myPassword);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }


                       String  token = Constant.getToken();

                                System.out.println("appId:"+appId+" mynumber:"+mynumber);

                                addIdAcountPresenter.check(appId, token, mynumber, jiamiPassword);

                break;
            case R.id.btn_regiser:

                                nameNumber = spList.getSelectedItem().toString();
                                appId = addIdAcountPresenter.getAPPId(nameNumber);
                Log.d(TAG, "onViewClicked: AAPId是："+appId);

                    // Registration only goes ahead when the presenter maps the selected name to an
                    // appId. Otherwise a toast appears and the button stays clickable.
                    if(appId!=null){
                        btnRegiser.setClickable(false);
                            System.out.println("appId:"+appId);
                         // A new TaiRegiserPresenter is created on every successful tap and kept
                         // in the field.
                         taiRegiserPresenter = new TaiRegiserPresenter(this );
                         taiRegiserPresenter.regiser(Constant.getToken(),appId);
                    }else{
                        Toast.makeText(this,"账号已存在",Toast.LENGTH_SHORT).show();
                    }

                break;
        }
    }
}
