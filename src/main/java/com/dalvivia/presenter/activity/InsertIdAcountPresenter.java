/*
 * Loads the id accounts for the LoginId screen. storeIdAcount sends the token, parseJson turns the
 * reply into Id_Item rows and gives them to the screen's RecyclerView adapter, and errors show as
 * a toast on that screen.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.bean.Id_Item;
import com.dalvivia.model.net.IdAcountBean;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.LoginId;

import java.util.ArrayList;

import retrofit2.Call;

public class InsertIdAcountPresenter extends BasePresenter {
    LoginId loginId;
    /**
     * The list is only added to, never cleared, so each successful reply appends its items after
     * those of earlier replies. getList returns this same instance that the adapter receives.
     */
    ArrayList<Id_Item> idList = new ArrayList<>();


    public InsertIdAcountPresenter(LoginId loginId) {
        this.loginId = loginId;
    }

    public ArrayList<Id_Item> getList() {
        return idList;
    }

    @Override
    protected void showError(String WrongMessage) {

        Toast.makeText(loginId, WrongMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson = new Gson();
        IdAcountBean idAcountBean = gson.fromJson(json, IdAcountBean.class);
        ArrayList<IdAcountBean.AccountBean> idAcountList = (ArrayList<IdAcountBean.AccountBean>) idAcountBean.getAccount();
        for (int i = 0; i < idAcountList.size(); i++) {
            String nameNumber = idAcountList.get(i).getAppName();
            String img = idAcountList.get(i).getIcon();
            String appid = String.valueOf(idAcountList.get(i).getAppid());
            String mynumber = idAcountList.get(i).getUseraccount();
            String logo = idAcountList.get(i).getAccountflag();

            // Argument order here is icon, app name, user account, account flag, app id.
            Id_Item id_item = new Id_Item(img, nameNumber, mynumber, logo, appid);
            idList.add(id_item);
        }
        // The adapter is updated once, after the loop, so a reply with no accounts still hands it
        // the list as it stands.
        loginId.getLoginIdRecycleViewAdapter().setData(idList);
    }

    public void storeIdAcount(String token) {
        Call<ResponseInfo> callIdToken = responseInfoApi.restoreIdAcount(token);
        callIdToken.enqueue(new CallBackAdapter());
    }
}
