/*
 * Runs the SRP proof step once SRPLoginPresenter has filled in B. srp_verify rebuilds x from p and
 * the salt, then computes u, the shared S, the key K and the proof M. It keeps M, S and K in
 * srpVerifyData and sends only M. The reply becomes srpVerifyBean and posts 400; errors post 600.
 */
package com.dalvivia.presenter.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SRPLoginData;
import com.dalvivia.model.net.SRPVerifyBean;
import com.dalvivia.model.net.SRPVerifyData;
import com.dalvivia.presenter.base.SRPPresenter;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.TtaiSrp;

import java.math.BigInteger;

import retrofit2.Call;

public class SRPVerifyPresenter extends SRPPresenter {
    private static final String TAG = "SRPVerifyPresenter";
    private SRPLoginData srpLoginData;
    private String p;
    private String phone;
    private TtaiSrp ttaiSrp;
    private SRPVerifyBean srpVerifyBean;
    private SRPVerifyData srpVerifyData;
    /**
     * Static, so it holds the Handler of the most recently built instance; every instance and both
     * static methods post to that one.
     */
    private static Handler handler;

    public SRPVerifyPresenter(SRPLoginData srpLoginData, String phone, String p, Handler handler) {
        this.srpLoginData = srpLoginData;
        this.phone = phone;
        ttaiSrp = new TtaiSrp();
        this.p = p;
        srpVerifyBean = new SRPVerifyBean();
        // Until a reply arrives, getSrpVerifyBean returns this bean with H "0".
        srpVerifyBean.setH("0");
        srpVerifyData = new SRPVerifyData();
        SRPVerifyPresenter.handler = handler;
    }

    @Override
    protected void showError(String message) {
        Log.d(TAG, "showError: SRP校验错误：" + message);
        Message msg = new Message();
        msg.what = 600;
        handler.sendMessage(msg);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        srpVerifyBean = gson.fromJson(json, SRPVerifyBean.class);
        Message msg = new Message();
        msg.what = 400;
        handler.sendMessage(msg);
    }

    public void srp_verify() {
        BigInteger x = ttaiSrp.getX(p, Constant.getSalt());
        // Needs the B from the login reply; a and A come from the same SRPLoginData that the login
        // step built.
        BigInteger s = ttaiSrp.getAppS(srpLoginData.getB(), x, srpLoginData.geta(), ttaiSrp.getU(srpLoginData.getA(), srpLoginData.getB()));
        BigInteger k = ttaiSrp.getAppK(s);
        // Uses the salt again, so x and M agree only if Constant.getSalt() returns the same value
        // in both calls.
        BigInteger m = ttaiSrp.getM(phone, Constant.getSalt(), srpLoginData.getA(), srpLoginData.getB(), k);
        Log.d(TAG, "srp_verify: srpverify取出的salt" + Constant.getSalt());
        srpVerifyData.setM(m);
        srpVerifyData.setS(s);
        srpVerifyData.setK(k);
        Call<ResponseInfo> srpVerify = responseInfoApi.srp_verify(phone, m.toString());
        srpVerify.enqueue(new CallBackAdapter());
    }

    /**
     * Posts 200 without any request; at least one instance must have been built first so that
     * handler is set.
     */
    public static void backtoLogin() {
        Message msg = new Message();
        msg.what = 200;
        handler.sendMessage(msg);
    }
    public static void SRPFailed(){
        Message msg=new Message();
        msg.what=600;
        handler.sendMessage(msg);
    }
    public SRPVerifyBean getSrpVerifyBean() {
        return srpVerifyBean;
    }

    public SRPVerifyData getSrpVerifyData() {
        return srpVerifyData;
    }
}
