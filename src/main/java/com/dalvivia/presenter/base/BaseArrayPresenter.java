package com.dalvivia.presenter.base;

import android.util.Log;

import com.google.gson.JsonArray;
import com.dalvivia.model.net.ArrayInfo;
import com.dalvivia.presenter.api.ResponseInfoApi;
import com.dalvivia.untils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 这个Presenter的回调中使用JsonArray
 * 与@BasePresenter的区别在于，BasePresenter的onResponse中使用了JsonObject作为参数
 */
public abstract class BaseArrayPresenter {
    public Retrofit retrofit = null;
    public ResponseInfoApi responseInfoApi;
    private static final String TAG = "BaseArrayPresenter";
    /**
     * 解析服务器返回的数据Data中的JsonArray
     */
    protected abstract void parseArray(JsonArray jsonArray);
    /**
     * responseInfoApi is null here, so every instance builds its own Retrofit.
     */
    public BaseArrayPresenter(){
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

    public class CallBackArrayAdapter implements Callback<ArrayInfo>{
        @Override
        public void onResponse(Call<ArrayInfo> call, Response<ArrayInfo> response) {
            // The HTTP status is not checked; only the logical code in ArrayInfo decides.
            ArrayInfo arrayInfo = response.body();
            try {
                // Any code other than 200 brings the server's info text to showError.
                if (arrayInfo.getCode() == 200){
                    JsonArray jsonArray = arrayInfo.getData();
                    parseArray(jsonArray);
                } else {
                    showError(arrayInfo.getInfo());
                }
            }catch (Exception e){
                // Exceptions, including a missing body (any non-2xx status) and those from
                // parseArray, are logged and reported to showError.
                Log.d(TAG, "onResponse: 错误的原因是：" + e.getMessage());
                showError("网络连接错误");
            }

        }

        /**
         * A RuntimeException brings its message to showError; any other failure reports a fixed
         * network error.
         */
        @Override
        public void onFailure(Call<ArrayInfo> call, Throwable t) {
            /**
             * t is RuntimeException
             */
            if (t instanceof RuntimeException){
                String errorInfo = t.getMessage();
                showError(errorInfo);
            } else {
                showError("网络连接错误");
            }

        }
    }

}
