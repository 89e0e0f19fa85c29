/*
 * Drives the login step for EnterPage. getLoginInfo sends the phone number, type and SRP A value,
 * and parseJsonDataCode branches on the reply code. Code 200 stores the returned salt in the local
 * salt table and posts message 100. Codes 203 and 202 open VerifyLogin with a flag and a list of
 * ids or accounts to choose from, and close EnterPage. Any other code does nothing, and a failure
 * posts message 600 to the same handler.
 */
package com.dalvivia.presenter.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.model.net.SRPSaltBean;
import com.dalvivia.model.net.VerifyAccountBean;
import com.dalvivia.model.net.VerifyIdBean;
import com.dalvivia.presenter.base.AllBasePresenter;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.VerifyLogin;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;

public class LoginPresenter extends AllBasePresenter {

    private Handler handler;
    private EnterPage enterPage;
    private int flag;
    private String loginOrotp;
    public String myToken = "";
    private static final String TAG = "LoginPresenter";
    public static String newAcountValue = "";
    public static String tipAcountValue = "";
    public static String idAcountValue = "";

    public LoginPresenter(EnterPage enterPage, Handler handler) {
        this.enterPage = enterPage;
        this.handler = handler;
    }

    @Override
    protected void showError(String WrongMessage) {
        Log.d(TAG, "showError: 登录失败：" + WrongMessage);
        Message message = new Message();
        message.what = 600;
        handler.sendMessage(message);

    }

    @Override
    protected void parseJsonDataCode(Integer code, JsonObject json) {

        Gson gson = new Gson();
        // code is an Integer, so each comparison unboxes it; a null code would throw
        // NullPointerException before any branch is taken.
        if (code == 200) {
            SRPSaltBean srpSaltBean = gson.fromJson(json, SRPSaltBean.class);
            Log.d(TAG, "parseJson: 登录时服务器返回的salt是：" + srpSaltBean.getSalt());
            insertsalt(srpSaltBean.getSalt());


        } else if (code == 203) {
            VerifyIdBean verifyIdBean = gson.fromJson(json, VerifyIdBean.class);
            List<VerifyIdBean.SellectListBean> idList = verifyIdBean.getSellectList();
            flag = verifyIdBean.getFlag();
            Intent intent = new Intent(enterPage, VerifyLogin.class);
            // index tells VerifyLogin which list came with the intent: "1" for the id list here,
            // "0" for the account list in the 202 branch.
            intent.putExtra("index", "1");
            intent.putExtra("flag", String.valueOf(flag));
            // Gson fills a List field with an ArrayList, which is Serializable, so this cast
            // holds. The elements must be serializable too for the extra to be delivered.
            intent.putExtra("idList", (Serializable) idList);
            enterPage.startActivity(intent);
            enterPage.finish();

        } else if (code == 202) {
            VerifyAccountBean verifyAccountBean = gson.fromJson(json, VerifyAccountBean.class);
            List<VerifyAccountBean.SellectListBean> accountList = verifyAccountBean.getSellectList();
            flag = verifyAccountBean.getFlag();
            // In this branch EnterPage finishes before VerifyLogin starts, the reverse of the 203
            // branch. The list goes under the key accoutnList, and the receiver must look it up by
            // exactly that name.
            enterPage.finish();
            Intent intent = new Intent(enterPage, VerifyLogin.class);
            intent.putExtra("index", "0");
            intent.putExtra("flag", String.valueOf(flag));
            intent.putExtra("accoutnList", (Serializable) accountList);
            enterPage.startActivity(intent);

        }

    }


    public void getLoginInfo(String phoneNumber, String type, String srpA) {
        Call<ResponseInfo> callLoginInfo = responseInfoApi.login(phoneNumber, type, srpA);
        callLoginInfo.enqueue(new CallBackAllAdapter());
    }

    private void insertsalt(String salt) {
        Log.d(TAG, "insertsalt: 登录时服务器返回的salt是：" + salt);
        DBHelper dbHelper = DBHelper.getInstance(enterPage);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("salt", salt);
        // With no where clause, the update rewrites the salt column in every row. If the table has
        // no rows, nothing is stored, yet message 100 is still sent.
        db.update("salt", values, null, null);
        Message message = new Message();
        message.what = 100;
        handler.sendMessage(message);           //将消息发送

    }


}
