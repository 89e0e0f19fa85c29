/*
 * Sends a key tip for a token; the reply is only logged and its body is not read.
 */
package com.dalvivia.presenter.activity;

import android.util.Log;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.UaP_Protect;

import retrofit2.Call;

public class SetKeyTipPresenter extends BasePresenter {
    UaP_Protect uaP_protect;

    public SetKeyTipPresenter(UaP_Protect uaP_protect) {
        this.uaP_protect = uaP_protect;
    }

    @Override
    protected void showError(String message) {
    }

    @Override
    protected void parseJson(JsonObject json) {
        Log.i("4444","parseJson: 密钥清空");
    }
    /**
     * It forwards the token and tip unchanged.
     */
    public void setKeyTip(String token,String keyTip){
        // enqueue returns at once, so setKeyTip returns before the server answers.
        Call<ResponseInfo> setKeyTipInfo=responseInfoApi.setkeytip(token,keyTip);
        setKeyTipInfo.enqueue(new CallBackAdapter());
    }
}
