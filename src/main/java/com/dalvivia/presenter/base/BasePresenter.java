/*
 * Base presenter that sends requests through a ResponseInfoApi built per instance and hands each
 * ResponseInfo reply to subclass hooks. parseJson receives the data object when both the HTTP
 * status and the body's logical code are 200; showError receives a message in every other case.
 * Subclasses enqueue calls with new CallBackAdapter instances, which as inner classes call the
 * enclosing presenter's hooks. Error branches in onResponse wrap their text in a RuntimeException
 * and route it through onFailure, so one method chooses the message shown.
 */
package com.dalvivia.presenter.base;

import android.util.Log;

import com.google.gson.JsonObject;
import com.dalvivia.model.net.ResponseInfo;
import com.dalvivia.presenter.api.ResponseInfoApi;
import com.dalvivia.untils.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BasePresenter {
    public Retrofit retrofit = null;
    public ResponseInfoApi responseInfoApi;
    private static final String TAG = "BasePresenter";
    /**
     * 解析服务器返回的数据Data中的JsonObject部分的参数
     * @param jsonObject
     */
    protected abstract void parseJson(JsonObject jsonObject);
    public BasePresenter(){
        // The field is always null when this runs because it has no initializer, so a new Retrofit
        // is built each time; the if without braces governs only the builder statement.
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
            // A status such as 204 or 500 is treated as a network error here, whatever the body
            // holds.
            if (response.code() == 200){
                ResponseInfo responseInfo = response.body();
                Log.d(TAG, "onResponse: 返回的json是" + responseInfo.toString());
                Log.d(TAG, "onResponse: 返回的code是：" + responseInfo.getCode());
                //如果返回的logic信息不是200就表明错误所在
                if (responseInfo.getCode() != 200){
                    String errorInfo = responseInfo.getInfo();
                    Log.d(TAG, "onResponse: 错误" + errorInfo);
                    // Example: HTTP 200 with body code 401 and info "expired" reaches
                    // showError("expired").
                    onFailure(call,new RuntimeException(errorInfo));
                }else {
                    JsonObject jsonObject = responseInfo.getData();
                    // parseJson runs only on the doubly successful path, and nothing here catches
                    // what it throws.
                    parseJson(jsonObject);
                }
            }else {
                onFailure(call,new RuntimeException("网络连接错误"));
            }
        }

        /**
         * A RuntimeException brings its message to showError. Anything else, such as a connection
         * IOException, reports a fixed network error.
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
                showError("网络连接错误");
            }

        }
    }

}
