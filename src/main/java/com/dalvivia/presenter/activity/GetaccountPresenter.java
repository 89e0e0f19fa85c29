/*
 * Re-keys a list of stored accounts for the ResetKey screen. getAccount requests the account array
 * for one id, and parseArray turns the returned JSON array into AccountBean objects. Each account
 * number and password goes through AesAndroid.decrypt with the key from resetKey.getMiYao(), then
 * through AesAndroid.encrypt with resetKey.getNewMiYao(), both using the SetKeyBean given at
 * construction. The Base64 result replaces the old value, and the rebuilt entries go back to the
 * screen as {"data": [...]} JSON through getJson. Failures show as a toast on that same screen.
 */
package com.dalvivia.presenter.activity;

import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.dalvivia.model.net.AccountBean;
import com.dalvivia.model.net.ArrayInfo;
import com.dalvivia.model.net.SetKeyBean;
import com.dalvivia.presenter.base.BaseArrayPresenter;
import com.dalvivia.ui.activity.ResetKey;
import com.dalvivia.untils.AesAndroid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class GetaccountPresenter extends BaseArrayPresenter {
    ResetKey resetKey;
    private ArrayList<AccountBean> accountBeansList;
    private String parmJson;
    private SetKeyBean setKeyBean;
    private static final String TAG = "GetaccountPresenter";

    public GetaccountPresenter(ResetKey resetKey, SetKeyBean setKeyBean) {
        this.resetKey = resetKey;
        this.setKeyBean = setKeyBean;
    }


    @Override
    protected void parseArray(JsonArray data) {
        Gson gson = new Gson();
        String mJson = data.toString();
        // The anonymous TypeToken subclass keeps the generic ArrayList<AccountBean> type at
        // runtime, so Gson builds AccountBean elements rather than maps.
        accountBeansList = gson.fromJson(mJson, new TypeToken<ArrayList<AccountBean>>() {
        }.getType());
        List<HashMap<String, Object>> jsonHashMap = new ArrayList<>();

        for (int i = 0; i < accountBeansList.size(); i++) {
            String number = accountBeansList.get(i).getAccount();
            String password = accountBeansList.get(i).getPassWord();
            String name = accountBeansList.get(i).getAccountName();
            String en = accountBeansList.get(i).getEncryption();
            System.out.println("number:" + number + " password:" + password);
            String xorAcount = AesAndroid.decrypt(resetKey.getMiYao(), number, setKeyBean);
            String xorPassword = AesAndroid.decrypt(resetKey.getMiYao(), password, setKeyBean);
            // NO_WRAP leaves out line breaks, so the Base64 text stays on one line inside the
            // JSON.
            String lastNumber = Base64.encodeToString(AesAndroid.encrypt(resetKey.getNewMiYao(), xorAcount, setKeyBean), Base64.NO_WRAP);
            String lastPassword = Base64.encodeToString(AesAndroid.encrypt(resetKey.getNewMiYao(), xorPassword, setKeyBean), Base64.NO_WRAP);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("account", lastNumber);
            // The account name is copied as it came, without the decrypt and encrypt pass.
            hashMap.put("accountName", name);
            hashMap.put("passWord", lastPassword);
            jsonHashMap.add(hashMap);
            // The wrapper is rebuilt on every pass around the growing list. For three accounts,
            // getJson is called three times: with one entry, then two, then all three. Only the
            // last call carries the full set.
            HashMap<String, Object> param = new HashMap<>();
            param.put("data", jsonHashMap);
            parmJson = gson.toJson(param).toString();
            Log.i("123", "parseArray: " + parmJson);
            resetKey.getJson(parmJson);
        }
    }

    @Override
    protected void showError(String message) {
        Toast.makeText(resetKey, message, Toast.LENGTH_SHORT).show();
    }

    public void getAccount(String taiId) {
        Call<ArrayInfo> callTaiAccount = responseInfoApi.taiaccount(taiId);
        callTaiAccount.enqueue(new CallBackArrayAdapter());
    }
}
