/*
 * Sends a token and key to the server and reports through the Handler. Message 1000 is posted once
 * the reply is parsed into setKeyBean, and 7000 on error.
 */
package com.dalvivia.presenter.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.base.BasePresenter;

import retrofit2.Call;

public class SetKeyPresenter extends BasePresenter {
    private Handler handler;
    private static final String TAG = "SetKeyPresenter";
    /**
     * Null until the first successful reply, so getSetKeyBean is only meaningful after message
     * 1000.
     */
    private SetKeyBean setKeyBean;
    public SetKeyPresenter(Handler handler) {
        this.handler=handler;
    }

    @Override
    protected void showError(String message) {
        Log.d(TAG, "showError: setKey请求错误："+message);
        Message msg=new Message();
        msg.what=7000;
        handler.sendMessage(msg);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson=new Gson();
        setKeyBean=gson.fromJson(json,SetKeyBean.class);
        Message msg=new Message();
        msg.what=1000;
        handler.sendMessage(msg);
    }

    public void setKey(String token,String key){
        // enqueue returns at once; the result arrives later as a message.
        Call<ResponseInfo> setKey=responseInfoApi.setkey(token,key);
        setKey.enqueue(new CallBackAdapter());
    }

    public SetKeyBean getSetKeyBean() {
        return setKeyBean;
    }
}
