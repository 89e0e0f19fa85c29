/*
 * Adds an encrypted account and closes the SetMiyaoAgain screen. encrypt sends the account. On its
 * reply, a key tip is also sent if the screen's value is empty, then the presenter toasts,
 * finishes the screen and opens UaP_Protect. Errors toast the message and make the button
 * clickable again so the user can retry.
 */
package com.dalvivia.presenter.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.SetMiyaoAgain;
import com.dalvivia.ui.activity.UaP_Protect;
import com.dalvivia.untils.Constant;

import retrofit2.Call;

public class SetMiYaoAgainPresenter extends BasePresenter {
    SetMiyaoAgain setMiyaoAgain;
    private String token;
    /**
     * Once true, every later reply on this presenter is ignored, including one for a second
     * account add.
     */
    private boolean tipSent;

    public SetMiYaoAgainPresenter(SetMiyaoAgain setMiyaoAgain) {
        this.setMiyaoAgain = setMiyaoAgain;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(setMiyaoAgain, message, Toast.LENGTH_SHORT).show();
        setMiyaoAgain.setbtnClickable( true );
    }

    @Override
    protected void parseJson(JsonObject json) {
        // The tip's own reply comes here too; the account add was already answered.
        if (tipSent) return;
        // The token for the tip is read from Constant, not the one given to encrypt.
        token=Constant.getToken();
        if (setMiyaoAgain.value == null || setMiyaoAgain.value.isEmpty()){
            // Set before the request is queued, so the tip's reply already finds it true.
            tipSent = true;
            setKeyTip( token, setMiyaoAgain.acountTip);
        }
        Toast.makeText(setMiyaoAgain, "加密成功", Toast.LENGTH_SHORT).show();
        setMiyaoAgain.finish();//关闭自身，跳转到UaPProtect界面
        Intent intent = new Intent();
        intent.setClass(setMiyaoAgain, UaP_Protect.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除目标界面上方的activity
        setMiyaoAgain.startActivity(intent);
    }
    public void setKeyTip(String token,String acountTip){
        Call<ResponseInfo> setKeyTipInfo=responseInfoApi.setkeytip(token,acountTip);
        setKeyTipInfo.enqueue(new CallBackAdapter());
    }

    public void encrypt(String token,String accountName,String account,String password,int encryption){
        Call<ResponseInfo> acountAdd=responseInfoApi.acountadd(token,accountName,account,password,encryption);
        acountAdd.enqueue(new CallBackAdapter());
    }
}
