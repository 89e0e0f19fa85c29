/*
 * Deletes an id account for the LoginId screen. idDelete enqueues the request, a success reply
 * refreshes the screen's adapter and shows a success toast, and a failure shows the server message
 * as a toast.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.LoginId;

import retrofit2.Call;

public class LoginIdPresenter extends BasePresenter {
    LoginId loginId;

    public LoginIdPresenter(LoginId loginId) {
        this.loginId = loginId;
    }

    @Override
    protected void showError(String WrongMessage) {
        Toast.makeText(loginId, WrongMessage, Toast.LENGTH_SHORT).show();


    }

    @Override
    protected void parseJson(JsonObject json) {
        // This only redraws what the adapter already holds; nothing here removes the deleted item
        // from its data.
        loginId.getLoginIdRecycleViewAdapter().notifyDataSetChanged();
        Toast.makeText(loginId, "删除成功", Toast.LENGTH_SHORT).show();

    }


    public void idDelete(String taiId, String appId, String accountFlag) {
        Call<ResponseInfo> callIdDelete = responseInfoApi.iddelete(taiId, appId, accountFlag);
        callIdDelete.enqueue(new CallBackAdapter());
    }
}
