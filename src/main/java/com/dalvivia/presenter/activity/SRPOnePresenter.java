/*
 * Runs the first SRP step. srpOne sends the request, and parseJson reads n, g and s from the
 * reply. It builds an SRPClient for the phone number held in EnterPage and computes the client
 * value A. It then passes both the client and A to its own SRPTwoPresenter.
 */
package com.dalvivia.presenter.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.SRPOneBean;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.untils.SRPClient;
import com.dalvivia.untils.SRPUtil;

public class SRPOnePresenter extends BasePresenter {
    private SRPClient cli;
    SRPTwoPresenter srpTwoPresenter=new SRPTwoPresenter();
    @Override
    protected void showError(String json) {

    }


    @Override
    protected void parseJson(JsonObject data)
    {
        SRPOneBean srpOneBean =new Gson().fromJson(data, SRPOneBean.class);
        String g =srpOneBean.getG();
        String  n=srpOneBean.getN();
        String  s= srpOneBean.getS();
        Log.i("12", "parseJson: g:"+g+" n:"+n+" s:"+s);
        // n, g and s arrive base64-encoded and are decoded to bytes here, and
        // EnterPage.enterphonenumber must already be set when the reply arrives.
        cli=new SRPClient(EnterPage.enterphonenumber, SRPUtil.fromb64(n), SRPUtil.fromb64(g), SRPUtil.fromb64(s));
        byte[] paramA = cli.generateExponential();
        String srpparamA = SRPUtil.tob64(paramA);
        Log.i("90", "parseJson: A:"+srpparamA+" phone:"+EnterPage.enterphonenumber);
        // getClient comes before srpTwo, because step two's reply handler uses the stored client
        // without checking it.
        srpTwoPresenter.getClient(cli);
        srpTwoPresenter.srpTwo(srpparamA,EnterPage.enterphonenumber);
    }
    public  void srpOne(String k,String ID){
        responseInfoApi.srpone(k,ID).enqueue(new CallBackAdapter());
    }

}
