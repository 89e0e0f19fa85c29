/*
 * Base for presenters that send requests through a ResponseInfoApi and turn each ResponseInfo
 * reply into a call to a subclass hook: parseJson receives the data object on success, and
 * showError receives a message otherwise. A subclass issues a call on responseInfoApi and enqueues
 * it with a new CallBackAdapter. The adapter is an inner class, so it reaches the enclosing
 * presenter's parseJson and showError. Every error path ends in onFailure, which alone calls
 * showError: a bad HTTP status, a logical code other than 200, or a transport failure.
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

/**
 * 这个Presenter的回调中使用JsonObject
 */
public abstract class AddIdPresenter {
    public Retrofit retrofit = null;
    public ResponseInfoApi responseInfoApi;
    private static final String TAG = "AddIdPresenter";
    /**
     * 解析服务器返回的数据Data中的JsonObject部分的参数
     */
    protected abstract void parseJson(JsonObject jsonObject);
    public AddIdPresenter(){
        // responseInfoApi has no initializer, so it is still null here and every instance builds
        // its own Retrofit; the unbraced if covers only this assignment.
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
            // Only status 200 exactly counts as success; any other status, 201 or 404 alike,
            // becomes a RuntimeException with a fixed network-error text.
            if (response.code() == 200){
                ResponseInfo responseInfo = response.body();
                Log.d(TAG, "onResponse: 返回的json是" + responseInfo.toString());
                Log.d(TAG, "onResponse: 返回的code是：" + responseInfo.getCode());
                //如果返回的logic信息不是200就表明错误所在
                if (responseInfo.getCode() != 200){
                    String errorInfo = responseInfo.getInfo();
                    Log.d(TAG, "onResponse: 错误" + errorInfo);
                    // For example, HTTP 200 with body code 500 and info "busy" ends as
                    // showError("busy") through onFailure's RuntimeException branch.
                    onFailure(call,new RuntimeException(errorInfo));
                }else {
                    JsonObject jsonObject = responseInfo.getData();
                    // Exceptions thrown by parseJson are not caught and leave onResponse.
                    parseJson(jsonObject);
                }
            }else {
                onFailure(call,new RuntimeException("网络连接错误"));
            }
        }

        /**
         * A RuntimeException brings its message to showError. Other Throwables, such as an
         * IOException from a failed connection, report a fixed network error.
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
