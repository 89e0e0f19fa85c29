/*
 * Loads new accounts for the UaP_Protect screen. storeNewAcount sends the token, and parseJson
 * reads the reply as NewAcountBean and keeps it in newAcountBean. For each account it adds one
 * Acount_Item, made of the name and icon URL, to the list shown by the screen's adapter. Failure
 * replies are ignored.
 */
package com.dalvivia.presenter.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.bean.Acount_Item;
import com.dalvivia.model.net.NewAcountBean;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.UaP_Protect;
import com.dalvivia.ui.activity.VerifyLogin;
import com.dalvivia.ui.activity.VerifyMiYao;

import java.util.ArrayList;

import retrofit2.Call;

public class InsertNewAcountPresenter extends BasePresenter {

    /**
     * Shared with the adapter through getList and setData; it is never cleared, so later replies
     * add their items after earlier ones.
     */
    private ArrayList<Acount_Item> list = new ArrayList<>();
    private static final String TAG = "InsertNewAcountPresente";

    public ArrayList<Acount_Item> getList() {
        return list;
    }

    UaP_Protect uaP_protect;
    VerifyMiYao verifyMiYao;
    VerifyLogin verifyLogin;

    public InsertNewAcountPresenter(UaP_Protect uaP_protect) {
        this.uaP_protect = uaP_protect;
    }


    @Override
    protected void showError(String WrongMessage) {


    }


    public NewAcountBean newAcountBean;

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        newAcountBean = gson.fromJson(json, NewAcountBean.class);
        for (int i = 0; i < newAcountBean.getAccount().size(); i++) {
            String acountName = newAcountBean.getAccount().get(i).getAccountName();
            String imgUrl = newAcountBean.getAccount().get(i).getIcon();
            Log.d(TAG, "parseJson: imageUrl:" + imgUrl);

            Acount_Item acount_item = new Acount_Item(acountName, imgUrl);
            list.add(acount_item);

            // setData runs inside the loop with the growing list, so for n accounts it is called n
            // times and the last call holds them all. When the reply has no accounts, the adapter
            // is not touched.
            uaP_protect.getAdapter().setData(list);
        }


    }

    public void storeNewAcount(String token) {
        Call<ResponseInfo> callNewToken = responseInfoApi.restoreNewAcount(token);
        callNewToken.enqueue(new CallBackAdapter());

    }


}
