/*
 * Handles the reply to a security verification request sent from VerifyLogin and decides where the
 * user goes next. verifyLogin enqueues the request. On failure, showError ignores the server
 * message, toasts a fixed text and sends the user back to EnterPage. On success, parseJson
 * branches on the activity's flag field: "1" moves on to VerifyMiYao, and "2" stores the returned
 * salt and signals the activity through the Handler set by setHandler.
 */
package com.dalvivia.presenter.activity;

import android.content.ContentValues;
import android.content.Intent;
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
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.VerifyLogin;
import com.dalvivia.ui.activity.VerifyMiYao;

import retrofit2.Call;

public class VerifyAccountPresenter extends BasePresenter {
    private VerifyLogin verifyLogin;
    /**
     * This stays null until setHandler is called. The flag "2" branch sends to it without a check,
     * so setHandler must run before such a reply arrives.
     */
    private Handler handler;

    public VerifyAccountPresenter(VerifyLogin verifyLogin) {
        this.verifyLogin = verifyLogin;
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(verifyLogin, "验证失败", Toast.LENGTH_SHORT).show();
        verifyLogin.finish();
        Intent intent = new Intent(verifyLogin, EnterPage.class);
        verifyLogin.startActivity(intent);

    }

    @Override
    protected void parseJson(JsonObject json) {
        Toast.makeText(verifyLogin, "验证成功", Toast.LENGTH_SHORT).show();
        // flag is read from the activity when the reply arrives, and it must be non-null for
        // equals to be called on it. Any flag other than "1" or "2" gets only the toast.
        if (verifyLogin.flag.equals("1")) {
            verifyLogin.finish();
            Intent intent = new Intent(verifyLogin, VerifyMiYao.class);
            verifyLogin.startActivity(intent);
        } else if (verifyLogin.flag.equals("2")) {
            Gson gson = new Gson();
            SRPSaltBean srpSaltBean = gson.fromJson(json, SRPSaltBean.class);
            insertsalt(srpSaltBean.getSalt());
            Message message = new Message();
            // The handler given to setHandler receives this message with what equal to 100, so
            // that handler must test for this value.
            message.what = 100;
            handler.sendMessage(message);
        }
    }

    private void insertTokenDB(String token) {
        DBHelper dbHelper = DBHelper.getInstance(verifyLogin);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("token", token);
        db.update("tokenacount", values, null, null);
    }

    public void verifyLogin(String flag, String data, String token, String cid) {
        // The token argument is sent under the form field phone, as ResponseInfoApi.verifyLogin
        // declares.
        Call<ResponseInfo> verifyLoginToken = responseInfoApi.verifyLogin(flag, data, token, cid);
        verifyLoginToken.enqueue(new CallBackAdapter());
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
    private void insertsalt(String salt){
        DBHelper dbHelper = DBHelper.getInstance(verifyLogin);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values =new ContentValues();
        values.put("salt",salt);
        // An update with no where-clause rewrites salt in every existing row but inserts none, so
        // an empty salt table stays empty.
        db.update("salt",values,null,null);
    }

}
