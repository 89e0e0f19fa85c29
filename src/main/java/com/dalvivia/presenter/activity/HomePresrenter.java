/*
 * Checks a saved login token for the MainActivity screen. getBeanToken reads the token from the
 * local tokenacount table, and getTokenData sends it to the server. The result comes back through
 * parseJson, which posts message 200 to the handler given by setHandler, or through showError,
 * which closes MainActivity and opens EnterPage. setHandler has to run before a success reply
 * arrives, because parseJson uses the handler directly.
 */
package com.dalvivia.presenter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.MainActivity;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;

public class HomePresrenter extends BasePresenter {
    MainActivity mainActivity;
    public static String myPhone = "";
    DBHelper dbHelper;
    private String token;
    private HashMap<String, String> errorMap;
    private static final String TAG = "HomePresrenter";
    private Handler handler;

    @Inject
    public HomePresrenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;

    }

    @Override
    protected void parseJson(JsonObject json) {
        Log.d(TAG, "parseJson: token校验通过");
        Message message = new Message();
        message.what = 200;
        handler.sendMessage(message);
    }

    /**
     * Any failure reply, whatever its message, finishes this screen and sends the user back to
     * EnterPage.
     */
    @Override
    protected void showError(String WrongMessage) {
        mainActivity.finish();
        Intent intent = new Intent();
        intent.setClass(mainActivity, EnterPage.class);
        mainActivity.startActivity(intent);
    }

    public void getTokenData(String token) {
        Call<ResponseInfo> callToken = responseInfoApi.tokenLogin(token);
        callToken.enqueue(new CallBackAdapter());
    }

    /**
     * Every row is read in turn and each one overwrites token, so the last row's value is
     * returned; an empty table gives "".
     */
    public String getBeanToken() {
        token = "";
        dbHelper = DBHelper.getInstance(mainActivity);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from tokenacount", null);
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            //按照下标（列名对应的值）去获取字段对应的值
            token = cursor.getString(cursor.getColumnIndex("token"));
        }
        cursor.close();
        return token;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

}
