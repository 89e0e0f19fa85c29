/*
 * Loads the linked app accounts for a token and shows them in the TaiId screen's list.
 * storeIdAcount enqueues the request. parseJson, an override of a BasePresenter hook, maps each
 * account entry to an Id_Item, appends it to idList and hands that list to the activity's adapter.
 * showError only toasts the message.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.bean.Id_Item;
import com.dalvivia.model.net.IdAcountBean;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.TaiId;

import java.util.ArrayList;

import retrofit2.Call;

public class TaiIdPresenter extends BasePresenter {
    TaiId taiId;
    ArrayList<Id_Item> idList=new ArrayList<>();


    public TaiIdPresenter(TaiId taiId) {
        this.taiId = taiId;
    }

    /**
     * Returns idList itself, the same object later passed to the adapter's setData.
     */
    public ArrayList<Id_Item> getList(){return idList;}


    @Override
    protected void showError(String message) {
        Toast.makeText(taiId, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        IdAcountBean idAcountBean = gson.fromJson(json, IdAcountBean.class);
        // The cast throws ClassCastException unless getAccount returns an ArrayList instance.
        ArrayList<IdAcountBean.AccountBean> idAcountList = (ArrayList<IdAcountBean.AccountBean>) idAcountBean.getAccount();
        for (int i = 0; i < idAcountList.size(); i++) {
            String nameNumber = idAcountList.get(i).getAppName();
            String img = idAcountList.get(i).getIcon();
            String appid = String.valueOf(idAcountList.get(i).getAppid());
            String mynumber = idAcountList.get(i).getUseraccount();
            String logo = idAcountList.get(i).getAccountflag();
            Id_Item id_item = new Id_Item(img, nameNumber, mynumber, logo,appid);
            // Entries are only appended and idList is never cleared, so a second reply adds its
            // items after those already present.
            idList.add(id_item);
        }
        taiId.getLoginIdRecycleViewAdapter().setData(idList);
    }
    public void storeIdAcount(String token) {
        Call<ResponseInfo> idTokenInfo = responseInfoApi.restoreIdAcount(token);
        idTokenInfo.enqueue(new CallBackAdapter());
    }
}
