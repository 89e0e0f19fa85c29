/*
 * Requests a verification code for a phone number and records the build time the server returns.
 * getVerifyCode sends the phone number and a way string. A successful reply shows a toast and
 * fills the public buildTime field, which stays null until then; an error only shows the message.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.BuildTime;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.EnterPage;

import retrofit2.Call;

public class EnterPagePresenter extends BasePresenter {
    EnterPage enterPage = null;

    public EnterPagePresenter(EnterPage enterPage) {
        this.enterPage = enterPage;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(enterPage, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Toast.makeText(enterPage, "发送成功", Toast.LENGTH_SHORT).show();
        Gson gson=new Gson();
        buildTime = gson.fromJson(json,BuildTime.class);
    }

    public BuildTime buildTime;

    public void getVerifyCode(String phone, String way) {
        Call<ResponseInfo> codeInfo = responseInfoApi.verifyCode(phone, way);
        codeInfo.enqueue(new CallBackAdapter());
    }

}
