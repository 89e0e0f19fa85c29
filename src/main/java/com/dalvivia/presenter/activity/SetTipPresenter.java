/*
 * Sends a key and its tip through setKeyTip, but both reply handlers are empty, so the result is
 * discarded. The SetMiyao screen passed in is only stored.
 */
package com.dalvivia.presenter.activity;

import com.google.gson.JsonObject;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.SetMiyao;

public class SetTipPresenter extends BasePresenter {
    SetMiyao setMiyao;
    public SetTipPresenter(SetMiyao setmiyao){
        setMiyao=setmiyao;
    }
    @Override
    protected void showError(String json) {

    }

    @Override
    protected void parseJson(JsonObject data) {

    }
    public void setKeyTip(String key,String tip){
        responseInfoApi.setkeytip(key,tip).enqueue(new CallBackAdapter());
    }
}
