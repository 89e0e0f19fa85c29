/*
 * Registers an SRP verifier for a phone. register derives x from k and the salt in Constant, then
 * v from x. It keeps v both in SRPRegisterData and as the decimal string V, and sends phone, q and
 * v. The reply posts message 200, an error posts 600.
 */
package com.dalvivia.presenter.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SRPRegisterData;
import com.dalvivia.presenter.base.SRPPresenter;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.TtaiSrp;

import java.math.BigInteger;

import retrofit2.Call;

public class SRPRegisterPresenter extends SRPPresenter {
    private TtaiSrp ttaiSrp;
    private SRPRegisterData srpRegisterData;
    private Context register;
    private volatile boolean srpregisterover;
    private Handler handler;
    private static final String TAG = "SRPRegisterPresenter";
    /**
     * Filled by register before the request is sent, so it holds v even if the request then fails.
     */
    public String V;

    public SRPRegisterPresenter(Context register, Handler handler) {
        this.register = register;
        srpregisterover = false;
        ttaiSrp = new TtaiSrp();
        this.handler = handler;
        srpRegisterData = new SRPRegisterData();
    }

    @Override
    protected void showError(String message) {
        Log.d(TAG, "showError: SRP注册错误：" + message);
        Message msg = new Message();
        msg.what = 600;
        handler.sendMessage(msg);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Message msg = new Message();
        // The reply body is not read.
        msg.what = 200;
        handler.sendMessage(msg);
    }

    public void register(String k, String phone, String q) {
        String s = Constant.getSalt();
        // SRPVerifyPresenter derives x with the same getX and the same Constant salt, so login
        // only matches when k and the salt here equal the p and salt used there.
        BigInteger x = ttaiSrp.getX(k, s);
        BigInteger v = ttaiSrp.getV(x);
        srpRegisterData.setV(v);
        V=v.toString();
        Call<ResponseInfo> srpregister = responseInfoApi.srp_register(phone, q, v.toString());
        srpregister.enqueue(new CallBackAdapter());
    }

    public SRPRegisterData getSrpRegisterData() {
        return srpRegisterData;
    }
}
