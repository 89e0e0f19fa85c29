/*
 * Abstract presenter base that judges a reply only by its ResponseInfo body. Logical code 200
 * sends the data object to parseJson, and any other code, or a missing body, reaches showError.
 * Each instance builds its own Retrofit and ResponseInfoApi. Subclasses enqueue calls with new
 * CallBackAdapter instances, inner classes that call the enclosing presenter's hooks. Failures
 * found in onResponse are wrapped in a RuntimeException and sent through onFailure, which is the
 * only place that calls showError.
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

public abstract class test {
    public Retrofit retrofit = null;
    public ResponseInfoApi responseInfoApi;
    private static final String TAG = "test";
    /**
     * 解析服务器返回的数据Data中的JsonObject部分的参数
     * @param jsonObject
     */
    protected abstract void parseJson(JsonObject jsonObject);
    public test(){
        // The field has no initializer, so it is null here on every construction and a new
        // Retrofit is always built; the if without braces controls just this statement.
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

                // The body is used whatever the HTTP status; only its logical code is checked. A
                // reply without one (any non-2xx status) is a network error.
                ResponseInfo responseInfo = response.body();
                // The early return keeps the logging and the code check from running on a null
                // body.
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
                    // Example: body code 404 with info "missing" becomes showError("missing")
                    // through onFailure's RuntimeException branch.
                    onFailure(call, new RuntimeException(errorInfo));
                } else {
                    JsonObject jsonObject = responseInfo.getData();
                    // Nothing catches an exception thrown by parseJson, so it leaves onResponse.
                    parseJson(jsonObject);
                }

        }

        /**
         * A RuntimeException brings its message to showError. Other Throwables report a fixed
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
                showError("网络连接错误");
            }

        }
    }

}
