/*
 * Handles logout for the User screen and reads or clears the token stored locally in the
 * tokenacount table. logOut enqueues the server request. On a reply, parseJson toasts and finishes
 * the activity, while showError only toasts. getToken and clearTokenAcount work directly on the
 * SQLite database obtained from DBHelper's shared instance.
 */
package com.dalvivia.presenter.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.User;

import retrofit2.Call;

public class UserPresenter extends BasePresenter {
    User user;

    public UserPresenter(User user) {
        this.user = user;
    }


    @Override
    protected void showError(String message) {
        Toast.makeText(user, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Toast.makeText(user, "注销成功", Toast.LENGTH_SHORT).show();
        user.finish();
    }


    public void clearTokenAcount() {
        DBHelper dbHelper = DBHelper.getInstance(user);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("token", "");
        // The null where-clause updates every row of tokenacount, so all stored tokens become
        // empty strings. With no rows, nothing is written.
        db.update("tokenacount", values, null, null);
    }

    public void logOut(String token) {
        Call<ResponseInfo> logoutInfo = responseInfoApi.logout(token);
        logoutInfo.enqueue(new CallBackAdapter());
    }

    public String getToken() {
        String myToken = "";
        DBHelper dbHelper = DBHelper.getInstance(user);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursorToken = db.rawQuery("select * from tokenacount", null);
        // Each row overwrites myToken, so the last row's token wins. With no rows, the method
        // returns the empty string it started with.
        while (cursorToken.moveToNext()) {
            myToken = cursorToken.getString(cursorToken.getColumnIndex("token"));
        }
        cursorToken.close();
        return myToken;
    }

}
