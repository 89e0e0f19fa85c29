/*
 * A screen that lists the user's accounts in a three-column grid so one can be chosen for a
 * code-based login. The intent's qrId and appId extras are read in onCreate, and appId is also
 * decoded into realAppId through ShareCodeUtil. QrListPresenter loads the accounts with the
 * current token. Tapping an item looks up the same position in qrListPresenter.getIdList(), shows
 * its name and sends its logo field, the raw appId, the token and qrId to
 * QrLoginPresenter.qrLogin.
 */
package com.dalvivia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.dalvivia.R;
import com.dalvivia.presenter.activity.QrListPresenter;
import com.dalvivia.presenter.activity.QrLoginPresenter;
import com.dalvivia.ui.adapter.LoginIdRecycleViewAdapter;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.ItemClickSupport;
import com.dalvivia.untils.ShareCodeUtil;

public class ChooseId extends Activity {

    @Bind(R.id.idacount)    RecyclerView idacount;
    @Bind(R.id.tv_taiidtitle)    TextView tvTaiidtitle;




    QrListPresenter qrListPresenter;
    LoginIdRecycleViewAdapter loginIdRecycleViewAdapter;
    QrLoginPresenter qrLoginPresenter;
    private String qrId,appId,realAppId;

    /**
     * Stays null until onCreate has decoded the appId extra.
     */
    public String getRealAppId() {
        return realAppId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_taiid);
        ButterKnife.bind(this);

        tvTaiidtitle.setText("请选择要扫码登录的账号");

        qrListPresenter = new QrListPresenter(this);
        qrLoginPresenter = new QrLoginPresenter(this);



        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        Intent intent = getIntent();
        qrId = intent.getStringExtra("qrId");
        appId = intent.getStringExtra("appId");

        // codeToId turns the appId extra into a numeric id, and String.valueOf stores its text
        // form.
        realAppId = String.valueOf(ShareCodeUtil.codeToId(appId));
        loginIdRecycleViewAdapter = new LoginIdRecycleViewAdapter(this);
        idacount.setAdapter(loginIdRecycleViewAdapter);
        // Three spans per row, so items fill the grid in rows of three.
        idacount.setLayoutManager(new GridLayoutManager(this,3));

        //存取数据
        qrListPresenter.storeIdAcount(Constant.getToken());
        // The click position indexes getIdList() directly. This only works if the adapter shows
        // that list in the same order, and only once the list has loaded.
        ItemClickSupport.addTo(idacount).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            private String appName;
            private String acountlogo;

            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                appName=qrListPresenter.getIdList().get(position).getId_name();
                acountlogo=qrListPresenter.getIdList().get(position).getAcountnumberlogo();

                Toast.makeText(ChooseId.this, appName, Toast.LENGTH_SHORT).show();


                String  token = Constant.getToken();
                String cid = PushManager.getInstance().getClientid(ChooseId.this);
                System.out.println("cid"+cid +" logo:"+acountlogo);

                qrLoginPresenter.qrLogin(acountlogo,appId,token,qrId);
            }
        });


    }



    /**
     * Returns the adapter created in onCreate. It is null if called before onCreate runs.
     */
    public LoginIdRecycleViewAdapter getLoginIdRecycleViewAdapter() {
        return loginIdRecycleViewAdapter;
    }
}
