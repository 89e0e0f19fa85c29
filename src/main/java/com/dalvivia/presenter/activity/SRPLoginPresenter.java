/*
 * Runs the first SRP login step. login draws a private a, derives the public A, keeps both in a
 * new SRPLoginData and sends A with p and phone. The reply's B is added to that same object and
 * message 300 is posted, or 600 on error. SRPVerifyPresenter takes this filled SRPLoginData in its
 * constructor for the next step.
 */
package com.dalvivia.presenter.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SRPLoginBean;
import com.dalvivia.model.net.SRPLoginData;
import com.dalvivia.presenter.base.SRPPresenter;
import com.dalvivia.untils.TtaiSrp;

import java.math.BigInteger;

import retrofit2.Call;

public class SRPLoginPresenter extends SRPPresenter {
    private static final String TAG = "SRPLoginPresenter";
    private TtaiSrp ttaiSrp;
    private SRPLoginData srpLoginData;
    private Handler handler;
    private SRPLoginBean srpLoginBean;
    private BigInteger a;
    private BigInteger A;


    public SRPLoginPresenter(Handler handler) {
        ttaiSrp = new TtaiSrp();
        this.handler = handler;
        srpLoginBean = new SRPLoginBean();
    }

    @Override
    protected void showError(String message) {
        Log.d(TAG, "showError: SRP登录错误：" + message);
        Message msg = new Message();
        msg.what = 600;
        handler.sendMessage(msg);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Log.d(TAG, "parseJson: ");
        Gson gson = new Gson();
        srpLoginBean = gson.fromJson(json, SRPLoginBean.class);
        // B arrives as a decimal string, so "12345" becomes 12345, and text that is not a number
        // throws NumberFormatException. srpLoginData is created by login, so a reply is only
        // handled after login ran.
        srpLoginData.setB(new BigInteger(srpLoginBean.getB()));
        Message msg = new Message();
        msg.what = 300;
        handler.sendMessage(msg);
    }


    /**
     * Each call draws a fresh a and replaces srpLoginData, dropping earlier values.
     */
    public void login(String p, String phone) {
        a = ttaiSrp.getPrivateA();
        A = ttaiSrp.getPublicA(a);
        srpLoginData = new SRPLoginData(A);
        srpLoginData.seta(a);
        // A is sent as its decimal string.
        Call<ResponseInfo> srplogin = responseInfoApi.srp_login(A.toString(), p, phone);
        srplogin.enqueue(new CallBackAdapter());
    }

    public SRPLoginData getSrpLoginData() {
        return srpLoginData;
    }

    public SRPLoginBean getSrpLoginBean() {
        return srpLoginBean;
    }

}
