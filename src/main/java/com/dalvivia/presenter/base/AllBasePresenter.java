package com.dalvivia.presenter.base;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.api.ResponseInfoApi;
import com.dalvivia.untils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  这个 presenter 将 code 也传了回去
 */
public abstract class AllBasePresenter {
    public ResponseInfoApi responseInfoApi;
    public Retrofit retrofit = null;

    /**
     * 解析服务器返回的数据Data中的JsonObject部分的参数
     * @param code 返回服务器参数
     */
    protected abstract void parseJsonDataCode(Integer code, JsonObject jsonObject);

    //构造方法
    public AllBasePresenter(){

        // responseInfoApi is still null at this point, so each presenter builds its own Retrofit.
        if (responseInfoApi == null)
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.getServerUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        responseInfoApi = retrofit.create(ResponseInfoApi.class);
    }



    /**
     * 显示网络错误
     */
    protected abstract void showError(String string);

    /**
     * 内部类，实现retrofit中的Callback接口，重写其中onResponse,onFailure两个方法
     */
    public class CallBackAllAdapter implements Callback<ResponseInfo> {

        @Override
        public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
            // Neither the HTTP status nor the logical code is checked. The subclass gets code and
            // data as they arrive.
            try {
                ResponseInfo responseInfo = response.body();
                JsonObject jsonObject = responseInfo.getData();
                int code = responseInfo.getCode();

                // Any exception from here, including one thrown inside parseJsonDataCode or a
                // missing body (any non-2xx status), goes to showError.
                parseJsonDataCode(code,jsonObject);

            } catch (Exception e) {
                showError("网络连接错误");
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
            if (t instanceof RuntimeException) {
                String errorInfo = t.getMessage();
                showError(errorInfo);
            } else {
                showError("网络连接错误");
            }

        }
    }


}
