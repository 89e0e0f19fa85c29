/*
 * Saves a key tip for an id. setKeyTip enqueues the request, and a success reply posts message
 * 6000 to the handler given at construction. Failures are dropped without any signal.
 */
package com.dalvivia.presenter.activity;

import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;

import retrofit2.Call;

public class KeyTipPreseenter extends BasePresenter {
    private Handler handler;

    public KeyTipPreseenter(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected void showError(String WrongMessage) {

    }

    @Override
    protected void parseJson(JsonObject json) {
        // The receiving handler can tell this reply apart from others only by the what value 6000.
        Message callbackMessage = new Message();
        callbackMessage.what = 6000;
        handler.sendMessage(callbackMessage);
    }

    public void setKeyTip(String taiId, String keyTip) {
        Call<ResponseInfo> callSetKeyTip = responseInfoApi.setkeytip(taiId, keyTip);
        callSetKeyTip.enqueue(new CallBackAdapter());
    }
}
