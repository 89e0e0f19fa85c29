/*
 * Asks the server for a one-time password for the TaiId screen. crateOTP enqueues the request with
 * the id, cid, id flag and app id. A success reply is read as OTPBean and its otp is passed to
 * taiId.getOTP, and a failure shows as a toast.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.OTPBean;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.TaiId;

import retrofit2.Call;

public class OTPCreatePresenter extends BasePresenter {
    TaiId taiId;

    public OTPCreatePresenter(TaiId taiId) {
        this.taiId = taiId;
    }

    @Override
    protected void showError(String WrongMessage) {
        Toast.makeText(taiId, WrongMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        OTPBean otpBean = gson.fromJson(json, OTPBean.class);
        taiId.getOTP(otpBean.getOtp());

    }

    /**
     * The taiId parameter is the id string sent to the server; it shadows the field that holds the
     * screen.
     */
    public void crateOTP(String taiId, String cid, String idFlag, String appId) {
        Call<ResponseInfo> crateOTPInfo = responseInfoApi.crateOTP(taiId, cid, idFlag, appId);
        crateOTPInfo.enqueue(new CallBackAdapter());

    }
}
