/*
 * Sends an IP error report to the server, built from the id, time, address, app name and account
 * name. A success reply needs no handling, so parseJson is empty. A failure shows as a toast on
 * the IpError screen.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.IpError;

import retrofit2.Call;

public class IpErrorPresenter extends BasePresenter {
    IpError ipError;

    public IpErrorPresenter(IpError ipError) {
        this.ipError = ipError;
    }

    @Override
    protected void showError(String WrongMessage) {
        Toast.makeText(ipError, WrongMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {

    }

    public void ipError(String taiId, String time, String address, String appName, String accounName) {
        Call<ResponseInfo> crateOTPInfo = responseInfoApi.iperror(taiId, time, address, appName, accounName);
        crateOTPInfo.enqueue(new CallBackAdapter());
    }
}
