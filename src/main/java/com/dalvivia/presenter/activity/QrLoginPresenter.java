/*
 * Sends the confirmation of a QR login. Once the server accepts it, it shows a toast and opens
 * UserHomePage; errors only show the server message as a toast.
 */
package com.dalvivia.presenter.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.ChooseId;
import com.dalvivia.ui.activity.UserHomePage;

import retrofit2.Call;

public class QrLoginPresenter extends BasePresenter {
    ChooseId chooseId;
    public QrLoginPresenter(ChooseId chooseId) {
        this.chooseId = chooseId;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(chooseId,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * 确认登录成功后跳转到首界面
     */
    @Override
    protected void parseJson(JsonObject json) {
        // The reply body is not read, so any successful reply counts as confirmation.
        Toast.makeText(chooseId,"确认成功",Toast.LENGTH_SHORT).show();
        // If UserHomePage is not already in the back stack, CLEAR_TOP removes nothing and a new
        // instance is simply started on top.
        Intent intent=new Intent(chooseId,UserHomePage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//跳转到首界面，清除其上方的activity
        chooseId.startActivity(intent);
    }

    public void qrLogin(String accountflag,String appid,String token,String sessionId){
        Call<ResponseInfo> qrLogin=responseInfoApi.qrLogin(accountflag,appid,token,sessionId);
        qrLogin.enqueue(new CallBackAdapter());
    }
}
