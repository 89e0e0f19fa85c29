/*
 * Handles the second SRP step. srpTwo sends A and the phone number, and parseJson takes the
 * server's B from the reply. It derives the password from EnterPage.equipmentEnvir, computes the
 * session key and client proof, and sends the proof as hex through its SRPThreePresenter.
 * getClient must supply the SRPClient before any reply arrives.
 */
package com.dalvivia.presenter.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.SRPTwoBean;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.untils.SRPClient;
import com.dalvivia.untils.SRPUtil;

import java.util.List;

public class SRPTwoPresenter extends BasePresenter {
    SRPClient srpClient;
    SRPThreePresenter srpThreePresenter=new SRPThreePresenter();
    @Override
    protected void showError(String a) {
        System.out.println("请求失败 :"+a);
    }
    @Override
    protected void parseJson(JsonObject data) {
        SRPTwoBean srptwobean=new Gson().fromJson(data, SRPTwoBean.class);
        String paramB= srptwobean.getParamB();
        Log.i("Constraints", "parseJson: paramB"+paramB);
        // The environment string is split on colons, and each part's default-charset bytes are
        // base64-encoded in order.
        List<String> list=SRPUtil.spiString(EnterPage.equipmentEnvir,":");
        // The array has one slot per part, so index 2 below is the third part. For "a:b:c" it
        // holds the base64 of "c", and input with fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] strings= new String[list.size()];
        //将分割字符串变为base64编码
        for (int i=0;i<list.size();i++){
            String  list2=list.get(i);
            byte [] a =  list2.getBytes();
            String str= SRPUtil.tob64(a);
            strings[i]=str;
        }
        // the third part serves as the SRP password
        String userl=strings[2];
        srpClient.inputPassword(userl);
        // B is decoded from base64 before use.
        srpClient.getSessionKey( SRPUtil.fromb64(paramB));
        byte[] proofclient = srpClient.response();
        // The proof is sent as hex, while A was sent as base64.
        String proof = SRPUtil.tohex(proofclient);
        srpThreePresenter.srpThree(proof, EnterPage.enterphonenumber);
    }
    public  void   srpTwo(String pubKey,String ID){
        responseInfoApi.srptwo(pubKey,ID).enqueue(new CallBackAdapter());
    }
    public void getClient(SRPClient client){
        this.srpClient =client;
    }
}
