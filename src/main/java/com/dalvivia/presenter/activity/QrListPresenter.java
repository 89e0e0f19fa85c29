/*
 * Builds the list of accounts that a QR login may use, for the ChooseId screen. storeIdAcount
 * sends the token. The reply is parsed into IdAcountBean, and each account whose appid matches the
 * screen's real app id becomes an Id_Item. The collected list is then handed to the screen's
 * adapter.
 */
package com.dalvivia.presenter.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dalvivia.model.dao.bean.Id_Item;
import com.dalvivia.model.net.IdAcountBean;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.base.BasePresenter;
import com.dalvivia.ui.activity.ChooseId;

import java.util.ArrayList;

import retrofit2.Call;

public class QrListPresenter extends BasePresenter {
    ChooseId chooseId;
    /**
     * Never cleared here, so each reply appends to the items kept from earlier replies; getIdList
     * returns this same live list.
     */
    ArrayList<Id_Item> idList=new ArrayList<>();
    public QrListPresenter(ChooseId chooseId) {
        this.chooseId = chooseId;
    }

        public ArrayList<Id_Item> getIdList(){
            return idList;
        }




    @Override
    protected void showError(String message) {
        Toast.makeText(chooseId,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void parseJson(JsonObject json) {
        Gson gson=new Gson();
        IdAcountBean idAcountBean=gson.fromJson(json,IdAcountBean.class);
        ArrayList<IdAcountBean.AccountBean> idAcountList= (ArrayList<IdAcountBean.AccountBean>) idAcountBean.getAccount();
        for(int i=0;i<idAcountList.size();i++){
            String nameNumber=idAcountList.get(i).getAppName();
            String img=idAcountList.get(i).getIcon();
            String appid= String.valueOf(idAcountList.get(i).getAppid());
            String mynumber=idAcountList.get(i).getUseraccount();
            String logo=idAcountList.get(i).getAccountflag();
            // appid is the number turned into a string, so an appid of 7 is kept only when
            // getRealAppId() returns "7".
            if (chooseId.getRealAppId().equals(appid)){
                Id_Item id_item=new Id_Item(img,nameNumber,mynumber,logo,appid);
                idList.add(id_item);
            }
        }
        // The adapter gets the whole accumulated list, even when no account matched.
        chooseId.getLoginIdRecycleViewAdapter().setData(idList);
    }

    public void storeIdAcount(String token){
        // enqueue returns at once; the reply is handled later through the inherited
        // CallBackAdapter.
        Call<ResponseInfo> idTokenInfo=responseInfoApi.restoreIdAcount(token);
        idTokenInfo.enqueue(new CallBackAdapter());
    }
}
