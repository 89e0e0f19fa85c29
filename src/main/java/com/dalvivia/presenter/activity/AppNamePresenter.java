/*
 * Keeps the local appacount table in step with the app list the server returns. getAppName queues
 * the request with the stored token. parseArray decodes the array into AppNameBean objects and
 * compares it with the table, first by row count and then name by name in cursor order. The table
 * is emptied and refilled with every server entry only when something differs, so an unchanged
 * list causes no writes.
 */
package com.dalvivia.presenter.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.model.net.AppNameBean;
import com.dalvivia.model.net.ArrayInfo;
import com.dalvivia.presenter.base.BaseArrayPresenter;
import com.dalvivia.ui.activity.LoginId;
import com.dalvivia.untils.Constant;

import java.util.ArrayList;

import retrofit2.Call;

public class AppNamePresenter extends BaseArrayPresenter {
    LoginId loginId;
    private static final String TAG = "AppNamePresenter";
    private ArrayList<AppNameBean> list = new ArrayList<AppNameBean>();
    private String id;
    private String productName;
    private String appName;
    public AppNamePresenter(LoginId loginId) {
        this.loginId = loginId;
    }
    @Override
    protected void showError(String message) {
        Toast.makeText(loginId, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseArray(JsonArray json) {
        Log.i("12", "parseArray: 执行成功");
        String mJson = json.toString();
        Gson gson = new Gson();
        list = gson.fromJson(mJson, new TypeToken<ArrayList<AppNameBean>>() {}.getType());
        Log.i("777", "parseArray: size"+list.size());
        boolean shouldchange=false;
        DBHelper dbHelper=DBHelper.getInstance(loginId);
        SQLiteDatabase sql = dbHelper.getWritableDatabase();
        Cursor appAcountCursor = sql.rawQuery("select count(*) from appacount", null);
       int dbcount=0;
       appAcountCursor.moveToFirst();
        long dbsize = appAcountCursor.getLong(0);
        // Example: with three rows stored and four entries received, shouldchange becomes true
        // without any names being read.
        if (dbsize!=list.size())
        {
            shouldchange=true;
        }
        appAcountCursor.close();
        // 条数一致时逐条比较名称，判断是否需要更新本地表
        if (!shouldchange)
        {
            appAcountCursor=sql.rawQuery("select * from appacount",null);
            // The counts are equal at this point, so dbcount stays within the list's bounds. The
            // comparison is by position, so the same names in a different order still count as a
            // change. TextUtils.equals treats two nulls as equal.
            while (appAcountCursor.moveToNext())
            {
                appName = appAcountCursor.getString(appAcountCursor.getColumnIndex("appname"));
                if (!TextUtils.equals(appName, list.get(dbcount).getProductName()))
                {
                    shouldchange=true;
                    break;
                }
                dbcount++;
            }
            appAcountCursor.close();
        }
        Log.d(TAG, "parseArray: 是否进行修改:"+shouldchange);
        if (shouldchange) {
            // Clearing first means the table ends up holding exactly the server's list, including
            // when that list is shorter than before.
            deleteDBData();
            insertDBappacount();
        }
    }

    private void insertDBappacount() {
            try {
                DBHelper dbHelper = DBHelper.getInstance(loginId);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                // One ContentValues object is reused and cleared after each insert. When an insert
                // fails, such as on a duplicate appid, db.insert returns -1 rather than throwing,
                // so that row is missing and the loop carries on.
                for (int i = 0; i < list.size(); i++) {
                    id = list.get(i).getId();
                    productName = list.get(i).getProductName();
                    values.put("appid", id);
                    values.put("appname", productName);
                    Log.d(TAG, "insertDBappacount: APPname是：" + productName);
                    db.insert("appacount", null, values);
                    values.clear();
                }
            }catch (Exception e){
                System.out.println("不可重复插入");
            }
    }

    private void deleteDBData() {
            /*清空全部表内容*/
            String sql = "delete from appacount";
            DBHelper dbHelper = DBHelper.getInstance(loginId);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(sql);
    }

    public void getAppName(){
        // The token is read from Constant, so it has to be stored there before this method runs.
        String token= Constant.getToken();
        Call<ArrayInfo> appNameArray = responseInfoApi.appName(token);
        appNameArray.enqueue(new CallBackArrayAdapter());
    }
}
