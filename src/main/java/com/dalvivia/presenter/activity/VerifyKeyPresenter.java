/*
 * Checks a phone number and tip with the server for the ResetKey screen. verifyKey sends the
 * request, and showError displays the given text as a toast. On success it shows a toast and calls
 * startButton on the screen.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.ResetKey;

public class VerifyKeyPresenter extends BasePresenter {
    ResetKey  resetKey;
    public VerifyKeyPresenter(ResetKey resetKey){
        this.resetKey=resetKey;
    }
    @Override
    protected void showError(String json) {
        // The screen serves as the toast's Context, so the constructor must receive a live
        // ResetKey.
        Toast.makeText(resetKey,json,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject data) {
        Toast.makeText(resetKey,"验证成功",Toast.LENGTH_SHORT).show();
        resetKey.startButton();
    }
    public void  verifyKey(String  phone,String tip){
        responseInfoApi.verifykey(phone,tip).enqueue(new CallBackAdapter());
    }
}
