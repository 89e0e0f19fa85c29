/*
 * Requests a verification code for a phone number and language. On success it shows a toast and
 * keeps the reply as a BuildTime; errors show the server message.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.BuildTime;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.Register;

import retrofit2.Call;

public class RegisterPresenter extends BasePresenter {

    /**
     * Null until the first successful reply, and getVerifyCode only enqueues the request, so it
     * can't be read right after that call.
     */
    public BuildTime buildTime;
    Register register;
    public RegisterPresenter( Register register ) {

        this.register = register;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(register,message,Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void parseJson(JsonObject json) {
        Toast.makeText(register,"发送成功",Toast.LENGTH_SHORT).show();
        Gson gson=new Gson();
        buildTime=gson.fromJson(json,BuildTime.class);
    }

    public void getVerifyCode(String number,String lang){
        Call<ResponseInfo> codeInfo=responseInfoApi.verifyCode(number, lang);
        codeInfo.enqueue(new CallBackAdapter());
    }
}
