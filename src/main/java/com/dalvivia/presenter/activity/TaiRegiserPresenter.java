/*
 * Registers the user with one app in a single step and then returns to the LoginId screen. regiser
 * enqueues the request with the token and app id. On success parseJson toasts, re-enables the
 * AddIdAcount button and restarts LoginId. On error showError toasts and re-enables the button so
 * the user can submit again.
 */
package com.dalvivia.presenter.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.AddIdAcount;
import com.dalvivia.ui.activity.LoginId;

import retrofit2.Call;

public class TaiRegiserPresenter extends BasePresenter {
   private AddIdAcount addIdAcount;


    public TaiRegiserPresenter(AddIdAcount addIdAcount) {
        this.addIdAcount = addIdAcount;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(addIdAcount, message, Toast.LENGTH_SHORT).show();
        addIdAcount.setbtnClickable(true);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Toast.makeText(addIdAcount, "一键注册成功", Toast.LENGTH_SHORT).show();
        addIdAcount.setbtnClickable(true);
        addIdAcount.finish();
        Intent intent = new Intent();
        intent.setClass(addIdAcount, LoginId.class);
        // If LoginId is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the activities above
        // it, so it is not stacked twice.
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        addIdAcount.startActivity(intent);

    }



    public void regiser(String token,String appId) {
        Call<ResponseInfo> regiserInfo = responseInfoApi.taiRegiser(token,appId);
        regiserInfo.enqueue(new CallBackAdapter());
    }

}
