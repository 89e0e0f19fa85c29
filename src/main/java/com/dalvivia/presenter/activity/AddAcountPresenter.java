/*
 * Asks the server for the user's stored tip, then opens the next key-setup screen with the new
 * account's id and password. storeTipAcount queues the request. parseJson reads the tip and checks
 * that the static name and the AddAcount screen's id and password fields are all non-empty. It
 * then finishes AddAcount and starts one of two activities.
 */
package com.dalvivia.presenter.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.TipAcountBean;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.AddAcount;
import com.dalvivia.ui.activity.SetMiyao;
import com.dalvivia.ui.activity.SetMiyaoAgain;

import retrofit2.Call;

public class AddAcountPresenter extends BasePresenter {
    private AddAcount addAcount;
    private static final String TAG = "AddAcountPresenter";
    private String phonenumber;
    private String value;

    public AddAcountPresenter(AddAcount addAcount) {
        this.addAcount = addAcount;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(addAcount, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson=new Gson();
        TipAcountBean tipAcountBean=gson.fromJson(json,TipAcountBean.class);
        String taiAccount = tipAcountBean.getTaiAccount();
         value = tipAcountBean.getTip();
        String name = AddAcount.acountName;
        // Returning here skips the navigation and leaves AddAcount open with only a toast.
        if (name==null||name.isEmpty()||addAcount.acountId==null||addAcount.acountId.isEmpty()||addAcount.acountPassword==null||addAcount.acountPassword.isEmpty())
        {
            Toast.makeText(addAcount, "加密失败,名称或ID或密码都不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(TAG, "parseJson: 从服务器接收到的Tip是："+value);
        Intent intent = new Intent();
        intent.putExtra("acountId", addAcount.acountId);
        intent.putExtra("value",value);
        intent.putExtra("acountPassword", addAcount.acountPassword);
        // An empty or missing tip picks SetMiyao, and any other tip picks SetMiyaoAgain. Both
        // receive the tip under the extra key value, so SetMiyao gets null or an empty string
        // there.
        if (value==null||value.isEmpty())
        {
            intent.setClass(addAcount, SetMiyao.class);
            addAcount.setbtnClickable(true);
            addAcount.finish();
            addAcount.startActivity(intent);
        }else
        {
            addAcount.setbtnClickable(true);
            intent.setClass(addAcount,SetMiyaoAgain.class);
            addAcount.finish();
            addAcount.startActivity(intent);
        }
    }

    public void storeTipAcount(String token) {
        Call<ResponseInfo> tipAcountInfo = responseInfoApi.restoreTipAcount(token);
        tipAcountInfo.enqueue(new CallBackAdapter());
    }



}
