/*
 * Sends an account add with a token, name, account, password and encryption flag. Success posts
 * message 5000 to the Handler; errors are only logged.
 */
package com.dalvivia.presenter.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.SetMiyao;

import retrofit2.Call;

public class SetMiYaoPresenter extends BasePresenter {
    SetMiyao setMiyao;
    private Handler handler;
    private static final String TAG = "SetMiYaoPresenter";
    public String phonenumber;

    public SetMiYaoPresenter(SetMiyao setMiyao) {
        this.setMiyao = setMiyao;
    }

    @Override
    protected void showError(String message) {
        Log.d(TAG, "showError: 上传用户的密钥hash错误：" + message);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Message msg = new Message();
        msg.what = 5000;
        // setHandler must be called before the reply comes back, since the constructor leaves
        // handler unset.
        handler.sendMessage(msg);
    }

    public void encrypt(String token, String accountName, String account, String password, int encryption) {
        Call<ResponseInfo> acountAdd = responseInfoApi.acountadd(token, accountName, account, password, encryption);
        // enqueue returns at once.
        acountAdd.enqueue(new CallBackAdapter());
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }


}
