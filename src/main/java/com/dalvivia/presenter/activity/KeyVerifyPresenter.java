/*
 * Verifies a key tip against the server and reports back through the handler given at
 * construction. Success parses the reply as SetKeyBean and posts message 2000; failure keeps the
 * error text and posts 4000. The handler's code reads the result with getKeyVerifyBean or
 * getErrorMessage after the matching message arrives. For that reason, each field is set before
 * its message is sent.
 */
package com.dalvivia.presenter.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.base.CryptoBasePresenter;

import retrofit2.Call;

public class KeyVerifyPresenter extends CryptoBasePresenter {
    private Handler handler;
    private String errorMessage;
    private SetKeyBean keyVerifyBean;
    private static final String TAG = "KeyVerifyPresenter";

    public KeyVerifyPresenter(Handler handler) {
        this.handler = handler;
    }


    @Override
    protected void showError(String WrongMessage) {
        Log.d(TAG, "showError: 验证密钥请求错误：" + WrongMessage);
        errorMessage = WrongMessage;
        Message callbackmessage = new Message();
        callbackmessage.what = 4000;
        handler.sendMessage(callbackmessage);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        keyVerifyBean = gson.fromJson(json, SetKeyBean.class);
        Message message = new Message();
        message.what = 2000;
        handler.sendMessage(message);
    }

    public void verifyKey(String taiId, String tip) {
        Call<ResponseInfo> callVerifyKey = responseInfoApi.verifykey(taiId, tip);
        callVerifyKey.enqueue(new CallBackAdapter());
    }


    /**
     * Null until a success reply has been parsed; a later failure leaves the last bean in place.
     */
    public SetKeyBean getKeyVerifyBean() {
        return keyVerifyBean;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
