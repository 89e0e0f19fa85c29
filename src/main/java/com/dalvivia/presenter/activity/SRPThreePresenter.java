/*
 * Finishes the SRP exchange. srpThree sends the client proof, and on a successful reply parseJson
 * writes the value stored by getCkey into the ckey column of the ckeyacount table.
 */
package com.dalvivia.presenter.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalvivia.golbal.MyApplication;
import com.dalvivia.model.dao.DBHelper;
import com.dalvivia.presenter.base.BasePresenter;

public class SRPThreePresenter extends BasePresenter {
    String ckey;
    @Override
    protected void showError(String json) {
    }

    @Override
    protected void parseJson(JsonObject data) {
        Log.i("Constraints", "parseJson: srp验证成功");
        insertCkey(ckey);
    }
    public void srpThree(String proof,String phones){
        responseInfoApi.srpthree(proof,phones).enqueue(new CallBackAdapter());
    }
    /**
     * Stores the key that insertCkey later writes; if this is not called before the reply arrives,
     * ckey is still null.
     */
    public void getCkey(String ckey){
        this.ckey=ckey;
    }
    private void insertCkey(String ckey){
        SQLiteDatabase db = DBHelper.getInstance(MyApplication.getContext()).getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("ckey",ckey);
        // With a null where-clause, update changes every row, so each existing row gets the same
        // ckey; an empty table is left unchanged.
        db.update("ckeyacount",values,null,null);
    }
}
