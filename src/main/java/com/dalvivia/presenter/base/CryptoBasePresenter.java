/*
 * Base presenter for requests whose outcome is judged only by the ResponseInfo body, never by the
 * HTTP status. A body with logical code 200 passes its data object to parseJson, and everything
 * else reaches showError. Each instance builds its own Retrofit and ResponseInfoApi. Subclasses
 * enqueue calls with a new CallBackAdapter, an inner class that invokes the enclosing presenter's
 * abstract hooks. Error branches in onResponse wrap their text in a RuntimeException and pass it
 * to onFailure, so onFailure is the single place that picks the message shown.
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
 * 与@BasePresenter基本一致，但不检查HTTP状态码
 */
public abstract class CryptoBasePresenter {
    public ResponseInfoApi responseInfoApi;
    public Retrofit retrofit = null;

    /**
     * 解析服务器返回的数据Data中的JsonObject部分的参数
     * @param jsonObject
     */
    protected abstract void parseJson(JsonObject jsonObject);
    //构造方法
    public CryptoBasePresenter(){
        // responseInfoApi holds no value yet at this point, so this condition always holds and
        // each presenter gets a fresh Retrofit; the create call below runs unconditionally.
        if (responseInfoApi == null)
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.getServerUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        responseInfoApi = retrofit.create(ResponseInfoApi.class);
    }

    private static final String TAG = "CryptoBasePresenter";

    /**
     * 显示网络错误
     */
    protected abstract void showError(String string);

    /**
     * 内部类，实现retrofit中的Callback接口，重写其中onResponse,onFailure两个方法
     */
    public class CallBackAdapter implements Callback<ResponseInfo> {

        @Override
        public void onResponse(Call<ResponseInfo> call, Response<ResponseInfo> response) {
            // Unlike BasePresenter, the HTTP status is not checked. The body alone decides the
            // outcome; a reply without one (any non-2xx status) is a network error.
            ResponseInfo responseInfo = response.body();
            // Returning here keeps the logging below from calling toString on a null body.
            if (responseInfo == null) {
                onFailure(call, new RuntimeException("网络连接错误"));
                return;
            }

                Log.d(TAG, "onResponse: 返回的json是" + responseInfo.toString());
                Log.d(TAG, "onResponse: 返回的code是：" + responseInfo.getCode());
                //如果返回的logic信息不是200就表明错误所在
                if (responseInfo.getCode() != 200) {
                    String errorInfo = responseInfo.getInfo();
                    Log.d(TAG, "onResponse: 错误" + errorInfo);
                    // Example: a body with code 403 and info "denied" ends as showError("denied").
                    onFailure(call, new RuntimeException(errorInfo));
                } else {
                    JsonObject jsonObject = responseInfo.getData();
                    // The data object is passed as is; whatever parseJson throws is not caught in
                    // this method.
                    parseJson(jsonObject);
                }


        }

        /**
         * A RuntimeException brings its message to showError. Others, such as a connection
         * IOException, report a fixed network error.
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
