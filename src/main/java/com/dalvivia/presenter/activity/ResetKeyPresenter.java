/*
 * Sends a key change request with the old and new key, the account list JSON and a tip. On success
 * it toasts, closes the ResetKey screen and opens UaP_Protect; errors only show the server message
 * and leave the screen open.
 */
package com.dalvivia.presenter.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.ResetKey;
import com.dalvivia.ui.activity.UaP_Protect;

import retrofit2.Call;

public class ResetKeyPresenter extends BasePresenter {
    ResetKey resetKey;

    public ResetKeyPresenter(ResetKey resetKey) {
        this.resetKey = resetKey;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(resetKey,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Toast.makeText(resetKey,"密钥修改成功",Toast.LENGTH_SHORT).show();
        // finish() only schedules the close, so startActivity from the same activity below still
        // works, and ResetKey is gone from the back stack.
        resetKey.finish();
        Intent intent=new Intent(resetKey,UaP_Protect.class);
        resetKey.startActivity(intent);
    }

    public void resetEncrypt(String token,String oldKey,String key,String accountListJson,String encryptiontip){
        Call<ResponseInfo> encryptInfo=responseInfoApi.newEncrypt(token,oldKey,key,accountListJson,encryptiontip);
        encryptInfo.enqueue(new CallBackAdapter());
    }
}
