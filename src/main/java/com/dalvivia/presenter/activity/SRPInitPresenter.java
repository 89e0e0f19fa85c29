/*
 * Fetches an SRP value for a phone from the server and stores it in the app's private file "Q". It
 * reports to the caller through its Handler: message 500 once the file is written, 600 on any
 * request or write error.
 */
package com.dalvivia.presenter.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SRPInitBean;
import com.dalvivia.presenter.base.SRPPresenter;

import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;

public class SRPInitPresenter extends SRPPresenter {
    private static final String TAG = "SRPInitPresenter";
    private Handler handler;
    private Context context;

    public SRPInitPresenter(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    protected void showError(String message) {
        Log.d(TAG, "showError: " + message);
        Message msg = new Message();
        // This is the same failure code that the other SRP presenters post.
        msg.what = 600;
        handler.sendMessage(msg);
    }

    @Override
    protected void parseJson(JsonObject json) {

        Gson gson = new Gson();
        SRPInitBean srpInitBean = gson.fromJson(json, SRPInitBean.class);
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier contents, so only the latest value is kept.
            out = context.openFileOutput("Q", Context.MODE_PRIVATE);
            // ISO8859-1 turns each char up to 0xFF into one byte; an UnsupportedEncodingException
            // is an IOException and lands in the catch below.
            out.write(srpInitBean.getSrpP().getBytes("ISO8859-1"));
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Without a stored Q the next step cannot go on: report the failure, not success.
            showError(e.getMessage());
            return;
        }
        Log.d(TAG, "parseJson: 从服务器获取的Q的值是：" + srpInitBean.getSrpP());
        Message msg=new Message();
        msg.what=500;
        handler.sendMessage(msg);
    }

    public void pInit(String k,String phone){
        // The API takes the phone first, so the two arguments go in the reverse of pInit's order.
        Call<ResponseInfo> srpInit = responseInfoApi.pInit(phone, k);
        srpInit.enqueue(new CallBackAdapter());
    }


}
