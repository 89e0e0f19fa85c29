/*
 * Registers a phone with the server and stores the salt it returns. register sends s, phone and
 * cid. The reply becomes an SRPSaltBean, its salt is written to the local "salt" table and message
 * 100 is posted. On error the Register button is made clickable again and no message is posted.
 */
package com.dalvivia.presenter.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SRPSaltBean;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.Register;

import java.io.IOException;

import retrofit2.Call;

public class SigninPresenter extends BasePresenter {

    private Register register;
    private static final String TAG = "SigninPresenter";
    private Handler handler;
    private SRPSaltBean srpSaltBean;

    public SigninPresenter(Register register, Handler handler) {
        this.register = register;
        srpSaltBean = new SRPSaltBean();
        this.handler = handler;
    }


    @Override
    protected void showError(String message) {
        register.setbtnClickable(true);
      System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+message);
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        srpSaltBean = gson.fromJson(json, SRPSaltBean.class);
        insertsalt(srpSaltBean.getSalt());
    }
    private void insertsalt(String salt) {
        Log.d(TAG, "insertsalt: 注册时服务器返回的salt是：" + salt);
        DBHelper dbHelper = DBHelper.getInstance(register);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The salt is stored as the exact string the server sent.
        values.put("salt", salt);
        // A null where clause updates every row; if the table has no row, nothing is written, yet
        // message 100 is still sent.
        db.update("salt", values, null, null);
        Message message = new Message();
        message.what = 100;
        handler.sendMessage(message);
    }
    public void register( String s, String phone, String cid) throws IOException {
        Call<ResponseInfo> register = responseInfoApi.register(s, phone, cid);
        register.enqueue(new CallBackAdapter());

    }

}
