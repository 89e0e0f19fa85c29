/*
 * Base presenter whose CallBackAdapter dispatches on the body's logical code once the HTTP status
 * is exactly 200. Code 200 passes the data object to the subclass's parseJson. Codes 400 and 300
 * go to static hooks on SRPVerifyPresenter. Any other code, or any other HTTP status, reaches
 * showError through onFailure. Requests are sent through a Retrofit-built ResponseInfoApi owned by
 * each instance. The adapter is an inner class, so subclasses enqueue calls with a new instance of
 * it and it calls the enclosing presenter's abstract hooks.
 */
package com.dalvivia.presenter.base;

import android.util.Log;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.activity.SRPVerifyPresenter;
import com.dalvivia.presenter.api.ResponseInfoApi;
import com.dalvivia.untils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class SRPPresenter {
    public Retrofit retrofit = null;
    public ResponseInfoApi responseInfoApi;
    private static final String TAG = "SRPPresenter";
    /**
     * 解析服务器返回的数据Data中的JsonObject部分的参数
     * @param jsonObject
     */
    protected abstract void parseJson(JsonObject jsonObject);
    public SRPPresenter(){
        // No initializer sets responseInfoApi, so this test always passes and a Retrofit is built
        // per instance; only the builder statement is inside the if.
        if (responseInfoApi == null)
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.getServerUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        responseInfoApi = retrofit.create(ResponseInfoApi.class);

    }

    /**
     * 显示网络错误
     * @param string
     */
    protected abstract void showError(String string);

    public class CallBackAdapter implements Callback<ResponseInfo>{
        @Override
        public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
            if (response.code() == 200){
                ResponseInfo responseInfo = response.body();
                Log.d(TAG, "onResponse: 返回的json是" + responseInfo.toString());
                Log.d(TAG, "onResponse: 返回的code是：" + responseInfo.getCode());
                //如果返回的logic信息不是200就表明错误所在
                switch (responseInfo.getCode()){
                    case 200:{
                        JsonObject jsonObject = responseInfo.getData();
                        parseJson(jsonObject);
                        break;
                    }
                    // Codes 400 and 300 call only their SRPVerifyPresenter hook: neither parseJson
                    // nor showError runs for them.
                    case 400:{  //错误
                        SRPVerifyPresenter.SRPFailed();
                        break;
                    }
                    case 300:{
                        SRPVerifyPresenter.backtoLogin();
                        break;
                    }
                    // Example: code 500 with info "busy" goes through onFailure and ends as
                    // showError("busy").
                    default:{
                        String errorInfo = responseInfo.getInfo();
                        Log.d(TAG, "onResponse: 错误" + errorInfo);
                        onFailure(call, new RuntimeException(errorInfo));
                        break;
                    }
                }



            }else {
                // Any status other than 200, including other 2xx values, lands here with a fixed
                // message.
                onFailure(call,new RuntimeException("网络错误"));
            }
        }

        /**
         * A RuntimeException brings its message to showError; any other failure reports a fixed
         * network error.
         */
        @Override
        public void onFailure(Call<ResponseInfo> call, Throwable t) {
            /**
             * t is RuntimeException
             */
            if (t instanceof RuntimeException){
                String errorInfo = t.getMessage();
                showError(errorInfo);
            } else {
                showError("网络错误");
            }

        }
    }

}
