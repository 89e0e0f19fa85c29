/*
 * Deletes a saved account on the server and updates the UaP_Protect screen afterwards.
 * acountDelete enqueues the request. parseJson never changes acountList itself: it only refreshes
 * the adapter, toasts and checks the list size. Any removal from acountList therefore has to
 * happen in the activity.
 */
package com.dalvivia.presenter.activity;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.UaP_Protect;

import retrofit2.Call;

public class UapPresenter extends BasePresenter{
    UaP_Protect uaP_protect;
    public UapPresenter(UaP_Protect uaP_protect){
        this.uaP_protect=uaP_protect;
    }
    @Override
    protected void showError(String message) {
        Toast.makeText(uaP_protect, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        uaP_protect.getAdapter().notifyDataSetChanged();
        Toast.makeText(uaP_protect, "删除成功", Toast.LENGTH_SHORT).show();
        Log.i("789", "parseJson: "+uaP_protect.acountList.size());
        // A size of 0 means the last account is gone, and that is the only case where deleteTip is
        // called.
        if(uaP_protect.acountList.size() == 0){
            uaP_protect.deleteTip();
        }
    }

    public void acountDelete(String token,String acountName){
        Call<ResponseInfo> deleteInfo=responseInfoApi.acountdelete(token,acountName);
        deleteInfo.enqueue(new CallBackAdapter());
    }



}
