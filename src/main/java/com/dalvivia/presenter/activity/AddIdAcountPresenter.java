/*
 * Backs the AddIdAcount screen: it reads app names and ids from the local appacount table and
 * sends a new app account to the server for checking. getListData supplies the names, getAPPId
 * turns a chosen name into its id, and check posts the id, token, account and password. On
 * success, parseJson stores the reply's flag in a static field, closes the screen and returns to
 * LoginId; on failure, showError shows a dialog and re-enables the button.
 */
package com.dalvivia.presenter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.FlagBean;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.AddIdPresenter;
import com.dalvivia.ui.activity.AddIdAcount;
import com.dalvivia.ui.activity.EnterPage;
import com.dalvivia.ui.activity.LoginId;
import com.dalvivia.ui.activity.Register;

import java.util.ArrayList;

import retrofit2.Call;

public class AddIdAcountPresenter extends AddIdPresenter {


    private ArrayList<String> appList = new ArrayList<String>();
    private AddIdAcount addIdAcount;

    public AddIdAcountPresenter(AddIdAcount addIdAcount) {
        this.addIdAcount = addIdAcount;
    }

    private String phonenumber;
    private String appNumber;
    private String appId;
    public static String flag;

    @Override
    protected void showError(String message) {
        addIdAcount.showMessageDialog(message);
        addIdAcount.setbtnClickable(true);
    }

    @Override
    protected void parseJson(JsonObject json) {
        // Takes the phone number from the first non-empty static source, in this order:
        // HomePresrenter, then Register, then EnterPage, whose value is used even if it is empty.
        if (HomePresrenter.myPhone != null && !HomePresrenter.myPhone.isEmpty()) {
            phonenumber=HomePresrenter.myPhone;
        } else if (Register.phonenumber != null && !Register.phonenumber.isEmpty()) {
            phonenumber = Register.phonenumber;
        } else {
            phonenumber=EnterPage.enterphonenumber;
        }
        Gson gson=new Gson();
        FlagBean flagBean=gson.fromJson(json,FlagBean.class);
        // The field is static, so the flag can be read without this presenter and is still there
        // after the screen finishes.
        flag = flagBean.getFlag();
        Toast.makeText(addIdAcount,"校验成功",Toast.LENGTH_SHORT).show();
        addIdAcount.setbtnClickable(true);
        addIdAcount.finish();
        Intent intent=new Intent();
        intent.setClass(addIdAcount,LoginId.class);
        // If LoginId is already in the task, CLEAR_TOP closes every activity above it, so the user
        // lands back on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        addIdAcount.startActivity(intent);
    }



    public ArrayList<String> getListData()
    {
        DBHelper dbHelper=DBHelper.getInstance(addIdAcount);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("appacount", new String[]{"appname"},
              null,null,null,null,null);

        // Rows with a null name are skipped. Names are appended to the appList field, which this
        // method does not clear.
        while (cursor.moveToNext()) {
            String productName = cursor.getString(cursor.getColumnIndex("appname"));
            if (productName!=null)
            {
                appList.add(productName);
            }
        }
        cursor.close();
        return appList;
    }
    public void check(String appId, String token, String account, String passWord) {
        Call<ResponseInfo> checkInfo = responseInfoApi.addapp(appId,token,account,passWord);
        checkInfo.enqueue(new CallBackAdapter());
    }

    public String getAPPId(String nameNumber) {
        this.appNumber=nameNumber;
        String id = null;
        DBHelper dbHelper=DBHelper.getInstance(addIdAcount);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("appacount", new String[]{"appid"},
                "appname= ?",new String[]{String.valueOf(nameNumber)},null,null,null);

        // If several rows share the name, id ends up holding the last one; if no row matches, id
        // stays null.
        while (cursor.moveToNext()) {
            id = cursor.getString(cursor.getColumnIndex("appid"));
        }
        cursor.close();
        appId = id;
        return id;
    }
}
