/*
 * Fetches one stored account's credentials from the server and shows them decrypted on the
 * AcountItem screen. deCode sends the token and the account name and queues the call with
 * CallBackAdapter. parseJson decrypts the reply, and showError shows a dialog instead; both
 * re-enable the screen's button. setSetKeyBean must run before the reply arrives, because
 * parseJson passes the stored SetKeyBean, together with the screen's secretKey, to
 * AesAndroid.decrypt for both the account and the password.
 */
package com.dalvivia.presenter.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.AcountUse;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.AcountItem;
import com.dalvivia.untils.AesAndroid;

import retrofit2.Call;

public class AcountItemPresenter extends BasePresenter {
    private static final String TAG = "AcountItemPresenter";
    private String value;
    private String xorAcount,xorPassword;
    private String phonenumber;
    private SetKeyBean setKeyBean;
    public String getXorAcount() {
        return xorAcount;
    }
    public String getXorPassword() {
        return xorPassword;
    }
    AcountItem acountItem = null;

    public AcountItemPresenter(AcountItem acountItem) {
        this.acountItem = acountItem;
    }

    @Override
    protected void showError(String message) {
        acountItem.showDialog();
        acountItem.setbtnClickable(true);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson=new Gson();
        AcountUse acountUse=gson.fromJson(json,AcountUse.class);
        String account=acountUse.getAccount();
        String password=acountUse.getPassWord();
        Log.d(TAG, "接收到的解密前的account的e是："+account);
        Log.d(TAG, "接收到的解密前的password是："+password);
        // The decrypted values are kept in fields so that AcountItem can read them through the
        // getters when setText runs.
        xorAcount= AesAndroid.decrypt(acountItem.secretKey,account,setKeyBean);
        xorPassword=AesAndroid.decrypt(acountItem.secretKey,password,setKeyBean);
        acountItem.setText();
        acountItem.setbtnClickable(true);
    }

    public void deCode(String token, String accountName) {
        Call<ResponseInfo> deCodeInfo = responseInfoApi.getAcountUser(token, accountName);
        deCodeInfo.enqueue(new CallBackAdapter());
    }

    public void setSetKeyBean(SetKeyBean setKeyBean) {
        this.setKeyBean=setKeyBean;
    }
}
