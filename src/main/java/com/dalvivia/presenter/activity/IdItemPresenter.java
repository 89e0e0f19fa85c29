/*
 * Asks the server for a one-time password for the IdItem screen. crateOTP enqueues the request, a
 * success reply is parsed as OTPBean and its otp is handed to idItem.getOTP, and a failure calls
 * idItem.initOTP.
 */
package com.dalvivia.presenter.activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.OTPBean;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.IdItem;

import retrofit2.Call;

public class IdItemPresenter extends BasePresenter {
    /**
     * The field is static, so every instance shares one IdItem. Each new presenter's constructor
     * replaces it, and getIdItem returns the most recent one.
     */
    public static IdItem idItem;

    public IdItemPresenter(IdItem idItem) {
        this.idItem = idItem;
    }

    public static IdItem getIdItem() {
        return idItem;
    }

    @Override
    protected void showError(String WrongMessage) {
        idItem.initOTP();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        OTPBean otpBean = gson.fromJson(json, OTPBean.class);
        idItem.getOTP(otpBean.getOtp());
    }

    public void crateOTP(String taiId, String cid, String idFlag, String appId) {
        Call<ResponseInfo> crateOTPInfo = responseInfoApi.crateOTP(taiId, cid, idFlag, appId);
        crateOTPInfo.enqueue(new CallBackAdapter());
    }
}
