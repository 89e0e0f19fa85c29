/*
 * Fetches the stored tip for a token. storeTipAcount enqueues the request, and parseJson reads the
 * reply as TipAcountBean and keeps its tip, which callers read back with getTip. Errors show as a
 * toast.
 */
package com.dalvivia.presenter.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.golbal.MyApplication;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.TipAcountBean;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.VerifyLogin;
import com.dalvivia.ui.activity.VerifyMiYao;

import retrofit2.Call;

public class InsertTipAcountPresenter extends BasePresenter {
    private String tip;
    EnterPage enterPage;
    VerifyLogin verifyLogin;
    VerifyMiYao verifyMiYao;

    @Override
    protected void showError(String WrongMessage) {
        // Nothing hands this presenter a screen, so the toast takes the application's context.
        Toast.makeText(MyApplication.getContext(), WrongMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Log.i("123", "parseJson: 查询tip成功");
        Gson gson = new Gson();
        TipAcountBean tipAcountBean = gson.fromJson(json, TipAcountBean.class);
        tipAcountBean.getTaiAccount();
        tip = tipAcountBean.getTip();
        System.out.println("tip :" + tip);

    }

    /**
     * Returns null until a successful reply has been parsed, because the Retrofit request runs
     * asynchronously and tip is only set in parseJson.
     */
    public String getTip() {
        return tip;
    }

    public void storeTipAcount(String token) {
        Call<ResponseInfo> callTipToken = responseInfoApi.restoreTipAcount(token);
        callTipToken.enqueue(new CallBackAdapter());
    }


}
