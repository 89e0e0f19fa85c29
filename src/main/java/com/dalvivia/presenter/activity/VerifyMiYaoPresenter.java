/*
 * Checks a user-entered key through the VerifyMiYao screen and stores the salt returned on
 * success. verifyMiyao enqueues the request. On failure, showError re-enables the button and
 * counts the failure in attemptCount. On success, parseJson reads the salt from the JSON, writes
 * it to the salt table and sends a message with what 100 to the handler given by setHandler.
 */
package com.dalvivia.presenter.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SRPSaltBean;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.VerifyMiYao;

import retrofit2.Call;

public class VerifyMiYaoPresenter extends BasePresenter {


    private VerifyMiYao verifyMiYao;
    /**
     * This must be set through setHandler before a successful reply, since parseJson sends to it
     * without a null check.
     */
    private Handler handler;


    /**
     * It starts at 1 and rises by one on each failed reply, so after two failures it holds 3.
     */
    public int attemptCount = 1;

    public VerifyMiYaoPresenter(VerifyMiYao verifyMiYao) {
        this.verifyMiYao = verifyMiYao;
    }

    @Override
    protected void showError(String message) {
        // Re-enabling the button lets the user submit another key after a failure.
        verifyMiYao.setbtnClickable(true);
        attemptCount++;
        Toast.makeText(verifyMiYao, "密钥错误,错误三次将返回", Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void parseJson(JsonObject json) {
        Toast.makeText(verifyMiYao, "验证成功", Toast.LENGTH_SHORT).show();
        Gson gson = new Gson();
        SRPSaltBean srpSaltBean =gson.fromJson(json,SRPSaltBean.class);
        insertsalt(srpSaltBean.getSalt());
        Message message = new Message();
        message.what = 100;
        handler.sendMessage(message);

    }

    private void insertTokenDB(String token){
        DBHelper dbHelper =DBHelper.getInstance(verifyMiYao);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values =new ContentValues();
        values.put("token",token);
        db.update("tokenacount",values,null,null);
    }
    private void insertsalt(String salt){
        DBHelper dbHelper = DBHelper.getInstance(verifyMiYao);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values =new ContentValues();
        values.put("salt",salt);
        // Only existing rows change, so if the salt table has no row the salt is not saved.
        db.update("salt",values,null,null);
    }

    public void verifyMiyao(String cid, String key, String token) {
        // The token argument goes out as the phone form field, per the API declaration.
        Call<ResponseInfo> verifyMiyaoToken = responseInfoApi.verifyMiyao(cid, key, token);
        verifyMiyaoToken.enqueue(new CallBackAdapter());
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

}
